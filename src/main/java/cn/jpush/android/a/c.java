package cn.jpush.android.a;

import android.content.Context;
import android.content.Intent;

/** Tells the app of its requests that timed out; one per app. */
public class c {
	public static final String ACTION_TIMEOUT = "cn.jpush.android.intent.REQUEST_TIMEOUT";

	private static c instance;

	private Context context;

	/** The one instance, which keeps the application context. */
	public static synchronized c a(Context context) {
		if (null == instance) {
			instance = new c();
		}
		// Replaced on every call, so the last caller's application context is used.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void a(long rid) {
		// setPackage limits the broadcast to this app, and the rid extra is a long.
		context.sendBroadcast(new Intent(ACTION_TIMEOUT).setPackage(context.getPackageName()).putExtra("rid", rid));
	}
}
