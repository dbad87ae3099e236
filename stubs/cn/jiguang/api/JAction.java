// Stand-in for the host connection core that loads this action: the interface that it calls.
package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import java.nio.ByteBuffer;

public interface JAction {
	void onEvent(Context context, long event, int code);

	long dispatchMessage(Context context, long jmsgId, int cmd, Object obj, ByteBuffer data);

	void onActionRun(Context context, long jmsgId, Bundle payload, Object extra);

	void dispatchTimeOutMessage(Context context, long jmsgId, long requestId, int cmd);

	void handleMessage(Context context, long jmsgId, Object obj);

	IBinder getBinderByType(String type);

	boolean isSupportedCMD(int cmd);

	String getSdkVersion();
}
