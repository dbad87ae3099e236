package cn.jpush.a;

import cn.jiguang.api.JResponse;

import java.nio.ByteBuffer;

/** The reply to command 10, the answer to a request of the SDK: a result code (an int). */
public class c extends JResponse {
	private final int code;

	public c(Object head, ByteBuffer body) {
		super(head, body);
		// A body with fewer than four bytes left throws BufferUnderflowException.
		code = body.getInt();
	}

	@Override
	public String toString() {
		return super.toString() + ", code=" + code;
	}
}
