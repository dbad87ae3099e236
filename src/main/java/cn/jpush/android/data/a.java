package cn.jpush.android.data;

/** A message for an app. */
public class a {
	public long id;
	/**
	 * Also used as the category and permission prefix of the broadcast that f sends.
	 */
	public String packageName;
	public String appKey;
	public String level;
	public String tag;
	public int type;
	public String text;
	/** Triggered by an intent, not pushed by the server. */
	public boolean h;
}
