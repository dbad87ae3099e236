/*
 * A runnable walkthrough that plays the host. It calls each action entry point once, with inputs
 * taken from -D system properties. After each call, print shows the return value, every broadcast
 * sent to the app and every log line, then clears both. Packages listed in -Dinstalled are
 * registered first, so triggered messages can find them.
 */
package cn.jpush.android.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jiguang.api.JResponse;

import java.nio.ByteBuffer;

/** The start: plays the host, runs each job once with the -D values, prints what comes back and what the app was sent. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void run() {
		String pkg = System.getProperty("pkg", app.getPackageName());
		// -Dinstalled is a comma list that defaults to pkg. Each entry gets a bare PackageInfo in
		// the shadow package manager.
		for (String installed : System.getProperty("installed", pkg).split(",")) {
			PackageInfo info = new PackageInfo();
			info.packageName = installed;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		// Long.getLong falls back to 1 when the property is absent or not a number.
		// Integer.getInteger below works the same way.
		long rid = Long.getLong("rid", 1);
		Bundle command = new Bundle();
		command.putString(cn.jpush.android.service.e.KEY_COMMAND, System.getProperty("command", "resume"));
		byte[] text = System.getProperty("text", "hello").getBytes();
		a action = new a();

		action.onEvent(app, 1, Integer.getInteger("event", 19));
		print("onEvent", null);
		// The body is sized as 4 type bytes plus the text, for example 9 bytes for "hello".
		ByteBuffer body = ByteBuffer.allocate(4 + text.length).putInt(Integer.getInteger("type", 1)).put(text);
		print("dispatchMessage 3", action.dispatchMessage(app, 2, 3, new JResponse.Head(3, rid), body.flip()));
		body = ByteBuffer.allocate(4).putInt(Integer.getInteger("code", 0));
		print("dispatchMessage 10", action.dispatchMessage(app, 3, 10, new JResponse.Head(10, rid), body.flip()));
		// The same rid serves as the timed-out request id. The command defaults to 10.
		action.dispatchTimeOutMessage(app, 4, rid, Integer.getInteger("timeoutCmd", 10));
		print("dispatchTimeOutMessage", null);
		action.onActionRun(app, 5, command, new Handler(Looper.getMainLooper()));
		// Runs the command posted to the main looper, so its effect shows before print.
		shadowOf(Looper.getMainLooper()).idle();
		print("onActionRun", null);
		action.handleMessage(app, 6, command);
		print("handleMessage bundle", null);
		action.handleMessage(app, 7, new Intent("trigger").putExtra("", pkg));
		print("handleMessage intent", null);
		print("getBinderByType", action.getBinderByType(System.getProperty("binder", "")));
		print("isSupportedCMD", action.isSupportedCMD(Integer.getInteger("cmd", 3)));
		print("getSdkVersion", "\"" + action.getSdkVersion() + "\"");
	}

	private void print(String call, Object returned) {
		System.out.println("== " + call + (null == returned ? "" : " returned " + returned));
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			System.out.println("   app was sent " + sent + " " + sent.getExtras());
		}
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			// Log priorities run from VERBOSE 2 to ASSERT 7, so subtracting 2 indexes the letters.
			// For example, INFO 4 gives 'I'.
			System.out.println("   log " + "VDIWEA".charAt(log.type - 2) + "/" + log.tag + ": " + log.msg);
		}
		// Clearing keeps each printed step to its own broadcasts and logs.
		shadowOf(app).clearBroadcastIntents();
		ShadowLog.clear();
	}
}
