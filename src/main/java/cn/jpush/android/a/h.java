package cn.jpush.android.a;

import android.content.Context;

import cn.jiguang.api.JResponse;

public class h {
	/** Hands a pushed message to the app; returns the reply's rid. */
	public static long a(Context context, long jmsgId, JResponse response) {
		// Any response that is not a cn.jpush.a.a throws ClassCastException here.
		cn.jpush.a.a reply = (cn.jpush.a.a) response;
		cn.jpush.android.data.a message = new cn.jpush.android.data.a();
		message.id = jmsgId;
		message.packageName = context.getPackageName();
		message.type = reply.a();
		message.text = reply.b();
		f.a(context, message);
		// The rid comes from the head, not the body.
		return response.getRid();
	}
}
