// Stand-in for the host connection core that loads this action: the base of a server's reply.
package cn.jiguang.api;

import java.nio.ByteBuffer;

public abstract class JResponse {

	/** The head that the host reads off the wire: the command and the request id. */
	public static class Head {
		public final int command;
		public final long rid;

		public Head(int command, long rid) {
			this.command = command;
			this.rid = rid;
		}
	}

	protected final Object head;
	protected final ByteBuffer body;

	public JResponse(Object head, ByteBuffer body) {
		this.head = head;
		this.body = body;
	}

	public int getCommand() {
		return ((Head) head).command;
	}

	public long getRid() {
		return ((Head) head).rid;
	}

	@Override
	public String toString() {
		return "command=" + getCommand() + ", rid=" + getRid();
	}
}
