/*
 * Robolectric tests of the action's entry points. Each test drives the action and then checks the
 * broadcasts recorded for the Application, or the captured log. The stop state lives in shared
 * preferences, so a stop command changes what later calls in the same test send.
 */
package cn.jpush.android.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final a action = new a();

	private long push(int type, long rid) {
		// Six bytes: a 4-byte type, then the two bytes of "hi". flip sets position 0 and limit 6,
		// so the reply reads from the start.
		ByteBuffer body = ByteBuffer.allocate(6).putInt(type).put("hi".getBytes());
		// The jmsgId 50 becomes the message id checked below. The head's rid is what the call is
		// expected to return.
		return action.dispatchMessage(app, 50, 3, new JResponse.Head(3, rid), body.flip());
	}

	private Bundle command(String command) {
		Bundle bundle = new Bundle();
		bundle.putString(cn.jpush.android.service.e.KEY_COMMAND, command);
		return bundle;
	}

	private List<Intent> sent() {
		return shadowOf(app).getBroadcastIntents();
	}

	@Test
	public void pushedMessageReachesTheApp() {
		assertEquals(7L, push(1, 7));
		Intent message = sent().get(0);
		assertTrue(message.hasCategory(app.getPackageName()));
		assertEquals("hi", message.getStringExtra("text"));
		assertEquals(50L, message.getLongExtra("id", 0));
	}

	@Test
	public void stopAndResumeGateMessagesAndEvents() {
		// After stop, a type 1 push is expected to return -1, and event 19 to send nothing.
		action.handleMessage(app, 1, command("stop"));
		assertEquals(-1L, push(1, 8));
		action.onEvent(app, 1, 19);
		assertTrue(sent().isEmpty());
		// A type 20 push still passes while stopped, returns its rid 9, and adds the broadcast at
		// index 0.
		assertEquals(9L, push(20, 9));
		action.handleMessage(app, 1, command("resume"));
		action.onEvent(app, 1, 19);
		// Index 1, because the type 20 push already holds index 0.
		assertEquals(cn.jpush.android.service.e.ACTION_RUNNING, sent().get(1).getAction());
	}

	@Test
	public void requestReplyIsLoggedAndGivesItsRid() {
		// A command 10 body is only the int result code. Its reply's toString ends in "code=404",
		// which the log check matches.
		ByteBuffer body = ByteBuffer.allocate(4).putInt(404);
		assertEquals(12L, action.dispatchMessage(app, 2, 10, new JResponse.Head(10, 12), body.flip()));
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("code=404")));
	}

	@Test
	public void noContextOrOtherCodeReachesNothing() {
		// Each call here is expected to send nothing: a null context, event code 18 instead of 19,
		// a timeout for command 3, and a string that is neither a Bundle nor an Intent.
		assertEquals(-1L, action.dispatchMessage(null, 3, 3, new JResponse.Head(3, 1), ByteBuffer.allocate(4)));
		action.onEvent(null, 1, 19);
		action.onEvent(app, 1, 18);
		action.dispatchTimeOutMessage(app, 4, 33, 3);
		action.handleMessage(app, 6, "neither");
		assertTrue(sent().isEmpty());
	}

	@Test
	public void timeOutIsToldToTheApp() {
		// For command 10 the timeout reaches the app, carrying the request id 33 as "rid".
		action.dispatchTimeOutMessage(app, 4, 33, 10);
		assertEquals(33L, sent().get(0).getLongExtra("rid", 0));
	}

	@Test
	public void actionRunAppliesItsCommandOnTheHandler() {
		action.onActionRun(app, 5, command("stop"), new Handler(Looper.getMainLooper()));
		// idle runs the posted command. The silent event 19 that follows proves that stop was
		// applied.
		shadowOf(Looper.getMainLooper()).idle();
		action.onEvent(app, 1, 19);
		assertTrue(sent().isEmpty());
	}

	@Test
	public void binderIsOneAndCommandsAreThreeAndTen() {
		assertTrue(action.getBinderByType("any") instanceof e);
		assertSame(action.getBinderByType("any"), action.getBinderByType("other"));
		assertTrue(action.isSupportedCMD(3) && action.isSupportedCMD(10));
		assertFalse(action.isSupportedCMD(4));
		assertEquals("", action.getSdkVersion());
	}

	@Test
	public void triggeredMessageGoesToAnInstalledPackageOnly() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.app";
		shadowOf(app.getPackageManager()).installPackage(info);
		// The package name rides under the empty extra key.
		action.handleMessage(app, 6, new Intent("trigger").putExtra("", "com.example.app"));
		assertTrue(sent().get(0).hasCategory("com.example.app"));
		assertTrue(sent().get(0).getBooleanExtra("triggered", false));
		// A missing package, an empty name and a trigger after stop each add nothing, so the count
		// stays 1.
		action.handleMessage(app, 6, new Intent("trigger").putExtra("", "com.example.missing"));
		action.handleMessage(app, 6, new Intent("trigger").putExtra("", ""));
		action.handleMessage(app, 6, command("stop"));
		action.handleMessage(app, 6, new Intent("trigger").putExtra("", "com.example.app"));
		assertEquals(1, sent().size());
	}
}
