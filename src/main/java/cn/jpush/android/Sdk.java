package cn.jpush.android;

import android.content.Context;

/** The gate of the SDK's jobs: it keeps the application context. */
public class Sdk {
	public static Context appContext;

	public static boolean init(Context context) {
		if (null == context) {
			return false;
		}
		// Stores the application context, so a passed activity is not kept alive.
		appContext = context.getApplicationContext();
		return true;
	}
}
