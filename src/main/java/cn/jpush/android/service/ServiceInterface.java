package cn.jpush.android.service;

import android.content.Context;

public class ServiceInterface {
	static final String PREFS = "cn.jpush.android.service";
	static final String KEY_STOPPED = "push_stopped";

	/** Whether push is stopped. */
	public static boolean c(Context context) {
		// Defaults to false, so push runs until e stores a stop command.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_STOPPED, false);
	}

	/** Whether a triggered message has to wait: while push is stopped. */
	public static boolean d(Context context) {
		return c(context);
	}
}
