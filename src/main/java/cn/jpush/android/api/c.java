package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class c {
	public static final String ACTION_WAKE = "cn.jpush.android.intent.WAKE";

	/** Wakes the app so named: a broadcast to that package. */
	public static void a(Context context, String name) {
		// setPackage limits delivery to receivers inside the named package.
		context.sendBroadcast(new Intent(ACTION_WAKE).setPackage(name));
	}
}
