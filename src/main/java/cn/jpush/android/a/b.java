package cn.jpush.android.a;

import android.content.Context;

import cn.jiguang.api.JCore;

public class b {
	/** Reports the code for the package to the server. */
	public static void a(String pkg, int code, Context context) {
		// The report is one string, as "pkg=com.example.app, code=3".
		JCore.sendReport(context, "pkg=" + pkg + ", code=" + code);
	}
}
