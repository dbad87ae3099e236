package cn.jpush.a;

import cn.jiguang.api.JResponse;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** The reply to command 3, a pushed message: its type (an int), then its text in UTF-8. */
public class a extends JResponse {
	private final int type;
	private final String text;

	public a(Object head, ByteBuffer body) {
		super(head, body);
		// The type is read from the body's current position; every byte left after it becomes the
		// text, so none left gives an empty text.
		type = body.getInt();
		byte[] bytes = new byte[body.remaining()];
		body.get(bytes);
		text = new String(bytes, StandardCharsets.UTF_8);
	}

	/** The message type. */
	public int a() {
		return type;
	}

	/** The message text. */
	public String b() {
		return text;
	}

	@Override
	public String toString() {
		return super.toString() + ", type=" + type + ", text=" + text;
	}
}
