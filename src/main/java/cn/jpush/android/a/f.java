/*
 * Builds a message for an app package and delivers it by broadcast. The first a fills only the
 * routing fields (package, key, level, tag) after checking that the package is installed. The
 * second copies every field into extras, so a caller sets id, type, text and h first.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class f {
	public static final String ACTION_MESSAGE = "cn.jpush.android.intent.MESSAGE";
	public static final String PERMISSION_SUFFIX = ".permission.PUSH_MESSAGE";

	/** The message of a triggered intent; null when the package isn't installed. */
	public static cn.jpush.android.data.a a(Context context, String pkg, String appKey, String level, String appTag) {
		try {
			// An uninstalled package makes this throw NameNotFoundException, which becomes the
			// null return.
			context.getPackageManager().getPackageInfo(pkg, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		cn.jpush.android.data.a message = new cn.jpush.android.data.a();
		message.packageName = pkg;
		message.appKey = appKey;
		message.level = level;
		message.tag = appTag;
		return message;
	}

	/** Delivers the message to its package by broadcast. */
	public static void a(Context context, cn.jpush.android.data.a message) {
		Intent intent = new Intent(ACTION_MESSAGE);
		intent.putExtra("id", message.id);
		intent.putExtra("appKey", message.appKey);
		intent.putExtra("level", message.level);
		intent.putExtra("tag", message.tag);
		intent.putExtra("type", message.type);
		intent.putExtra("text", message.text);
		intent.putExtra("triggered", message.h);
		// The package name as a category lets that package's receivers match only their own
		// messages.
		intent.addCategory(message.packageName);
		// Only holders of the package's permission receive it, for example
		// com.example.app.permission.PUSH_MESSAGE.
		context.sendBroadcast(intent, message.packageName + PERMISSION_SUFFIX);
	}
}
