package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

public class d {
	private static final d instance = new d();

	public static d a() {
		return instance;
	}

	/** Hands the intent's extras to the service as a command bundle. */
	public static void a(Context context, Intent intent) {
		// Must come first, because e.a(Bundle) uses the instance that this call creates.
		e.a(context);
		e.a(intent.getExtras());
	}
}
