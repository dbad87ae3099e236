package cn.jpush.android;

import android.content.Context;

/** The gate of the SDK's jobs: it keeps the application context. */
public class d_2 {
	public static Context e;

	public static boolean a(Context context) {
		if (null == context) {
			return false;
		}
		e = context.getApplicationContext();
		return true;
	}
}
