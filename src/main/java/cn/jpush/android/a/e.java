package cn.jpush.android.a;

import android.os.Binder;

/** The binder that the action hands out. */
public class e extends Binder {
}
