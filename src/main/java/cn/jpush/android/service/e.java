package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

/** The SDK's service, one per app. */
public class e {
	public static final String KEY_COMMAND = "command";
	public static final String COMMAND_STOP = "stop";
	public static final String COMMAND_RESUME = "resume";
	public static final String ACTION_RUNNING = "cn.jpush.android.intent.PUSH_RUNNING";

	public static IBinder binder;

	private static e instance;

	private Context context;

	/** The one instance, which keeps the application context. */
	public static synchronized e a(Context context) {
		if (null == instance) {
			instance = new e();
		}
		// Replaced on every call with the application context.
		instance.context = context.getApplicationContext();
		return instance;
	}

	/** Applies the command that the bundle carries: stop or resume push. */
	public static void a(Bundle bundle) {
		// A null bundle or a missing command does nothing, and any other command is ignored.
		String command = null == bundle ? null : bundle.getString(KEY_COMMAND);
		if (COMMAND_STOP.equals(command) || COMMAND_RESUME.equals(command)) {
			// Needs a(Context) to have run first, or instance is null and this throws
			// NullPointerException. Stop stores true and resume stores false; apply writes
			// asynchronously.
			instance.context.getSharedPreferences(ServiceInterface.PREFS, Context.MODE_PRIVATE).edit()
					.putBoolean(ServiceInterface.KEY_STOPPED, COMMAND_STOP.equals(command)).apply();
		}
	}

	public void a(final Bundle payload, Handler handler) {
		// The command runs later on the handler's thread, not on the caller's.
		handler.post(() -> a(payload));
	}

	/** Tells the app that push runs, unless it is stopped. */
	public void a() {
		// A stored stop also silences the running broadcast.
		if (ServiceInterface.c(context)) {
			return;
		}
		context.sendBroadcast(new Intent(ACTION_RUNNING).setPackage(context.getPackageName()));
	}
}
