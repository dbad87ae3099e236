// Stand-in for the host connection core that loads this action: it would send a report to the
// server; here it prints what it is given.
package cn.jiguang.api;

import android.content.Context;

public class JCore {
	public static void sendReport(Context context, String report) {
		System.out.println("host sends report: " + report);
	}
}
