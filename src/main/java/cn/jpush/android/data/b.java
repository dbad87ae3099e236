package cn.jpush.android.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class b {
	/**
	 * The record of an installed app: its package, its version and, where there is one, the
	 * package that installed it, split by ","; null when it isn't installed.
	 */
	public static String a(Context context, String pkg) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(pkg, 0);
			String installer = pm.getInstallerPackageName(pkg);
			// For example "com.example.app,1.0,com.android.vending". A null versionName prints as
			// "null", and with no installer there are only two fields.
			return info.packageName + "," + info.versionName + (null == installer ? "" : "," + installer);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
