/*
 * Receives callbacks from the core messaging layer through the JAction interface and routes them
 * into this package's push handling. dispatchMessage turns raw commands 3 and 10 into response
 * objects and hands command 3 to h.a. onEvent, onActionRun and dispatchTimeOutMessage forward
 * events, payloads and timeouts to the e and c helpers, while handleMessage sorts Bundles and
 * Intents by type and by intent action. onEvent, dispatchMessage and the Intent branch of
 * handleMessage return early when Sdk.init fails. Log tags, intent keys, actions and most messages
 * come by index from the static table z, filled once when the class loads.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jiguang.api.JAction;
import cn.jiguang.api.JResponse;
import cn.jpush.android.Sdk;
import cn.jpush.android.c.f;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.service.d;
import cn.jpush.android.service.e;

import java.nio.ByteBuffer;

/**
 * The bare f.c, f.d, f.g, f.h and f.i calls go to the imported cn.jpush.android.c.f, not to
 * cn.jpush.android.a.f, which is always written out in full below.
 */
public class a implements JAction {
	
	/**
	 * Only event code 19 does anything, calling e.a(context).a(); every other code is ignored once
	 * Sdk.init has succeeded.
	 */
	@Override
	public void onEvent(Context context, long event, int code) {
		if (!Sdk.init(context)) {
			f.g(z[0], z[1]);
			return;
		}

		switch (code) {
		case 19:
			e.a(context).a();
		}
	}

	/**
	 * Returns -1 when Sdk.init fails or when a filtered command-3 response is dropped. A command-3
	 * response returns whatever h.a returns, and a command-10 response returns its own rid.
	 */
	@Override
	public long dispatchMessage(Context context, long jmsgId, int cmd, Object obj, ByteBuffer data) {
		f.c(z[0], z[6]);
		if (!Sdk.init(context)) {
			f.g(z[0], z[5]);
			return -1L;
		}
		
		JResponse response = null;
		
		// The command picks the response class: 10 builds cn.jpush.a.c and 3 builds cn.jpush.a.a,
		// the same two values isSupportedCMD accepts.
		switch (cmd) {
		case 10: {
			response = new cn.jpush.a.c(obj, data);
			break;
		}
		case 3: {
			response = new cn.jpush.a.a(obj, data);
			break;
		}
		default : {
			f.g(z[7], z[4]);
			break;
		}
		}
		
		// While ServiceInterface.c(context) is true, a command-3 response goes further only if its
		// a() equals 20. For example, a() of 20 continues to h.a, while any other value returns -1
		// at once.
		if (ServiceInterface.c(context)) {
			f.c(z[0], z[10]);
			if (null != response) {
				if (response instanceof cn.jpush.a.a) {
					if (((cn.jpush.a.a)response).a() != 20) {
						return -1L;
					}
				}
			}
		}
		
		if (response != null) {
			f.d(z[0], z[9] + response.toString());
			switch (response.getCommand()) {
				case 3: {
					// Sdk.appContext is passed here rather than the incoming context, together
					// with the message id, so h.a receives both.
					return h.a(Sdk.appContext, jmsgId, response);
				}
				case 10: {
					// Command 10 is only logged here, then breaks out to the return of its rid
					// below.
					f.g(z[0], z[3]);
					break;
				}
				default: {
					f.g(z[0], z[8] + response.getCommand());
					break;
				}
			}
		}
		
		return response.getRid();
	}

	/**
	 * The extra object is cast to Handler, so it must be a Handler or null; any other type throws
	 * ClassCastException before the payload reaches e.
	 */
	@Override
	public void onActionRun(Context context, long jmsgId, Bundle payload, Object extra) {
		
		f.d(z[0], z[2]);
		e.a(context).a(payload, (Handler)extra);
		
	}

	@Override
	public void dispatchTimeOutMessage(Context context, long jmsgId, long requestId,int cmd) {
		// Only command-10 timeouts are forwarded, to c.a(context).a with the request id.
		switch (cmd) {
		case 10:
			c.a(context).a(requestId);
			break;
		default:
			//不处理
			break;
		}
	}

	@Override
	public void handleMessage(Context context, long jmsgId, Object obj) {
		// A Bundle goes to e and an Intent is dispatched by its action; any other non-null object
		// is only logged, and null is ignored.
		if (obj != null) {
			if (obj instanceof Bundle) {
				// The instance lookup e.a(context) runs before the static e.a(Bundle), and its
				// result is discarded.
				e.a(context);
				e.a((Bundle)obj);
				return;
			}
			
			if (obj instanceof Intent) {
				d.a();
				Intent it = (Intent) obj;
				if (it != null) {
					String action;
					// A NullPointerException while reading the action is logged and ends handling.
					try {
						action = it.getAction();
						f.d(z[35], z[24] + action);
					} catch (NullPointerException e) {
						f.h(z[35], z[41]);
						return;
					}
					Context appContext = context.getApplicationContext();
					// Initialisation uses the application context, and a null action stops here
					// before any action comparison.
					if (!Sdk.init(appContext) || null == action)
						return;

					// The action tests form one else-if chain, so an action matching several
					// prefixes is handled only by the first branch it matches.
					if (action.startsWith(z[11])) {
						if (ServiceInterface.d(context)) {
							f.g(z[35], z[26]);
							return;
						}
						
						// A missing id reads as 0. Only the package name is required; level, app
						// key and tag may be null when passed to cn.jpush.android.a.f.a.
						int triggeredID = it.getIntExtra(z[25], 0);
						f.c(z[35], z[40] + triggeredID);
						String pkgName = it.getStringExtra(z[16]);
						if (TextUtils.isEmpty(pkgName)) {
							f.h(z[35], z[17]);
							return;
						}

						String level = it.getStringExtra(z[36]);
						String appKey = it.getStringExtra(z[44]);
						String appTag = it.getStringExtra(z[31]);
						
						cn.jpush.android.data.a tmi = cn.jpush.android.a.f.a(context, pkgName, appKey, level, appTag);
						if (null != tmi) {
							// The h flag is set on the returned object before it is handed back to
							// cn.jpush.android.a.f.a.
							tmi.h = true;
							cn.jpush.android.a.f.a(context, tmi);
						} else {
							f.g(z[35], z[34]);
						}
					} else if (action.equals(z[19])) {
						String appProxyData = it.getDataString();
						if (null != appProxyData) {
							// The trim applies only to the length test; substring(8) cuts the
							// untrimmed string. For example, a 12-character data string passes and
							// its last 4 characters are looked up.
							if (appProxyData.trim().length() > 8 
									&& appProxyData.startsWith(z[18])) {
								String appProxyName = cn.jpush.android.data.b.a(context
										, appProxyData.substring(8));
								try {
									if (!TextUtils.isEmpty(appProxyName)) {
										// The first comma field is the package name and the third,
										// if present, the proxy name. For "p,x,q" the api call
										// gets "q", and for "p,x" the proxy name stays empty so it
										// gets "p".
										String[] appProxyArr = appProxyName.split(",");
										if (appProxyArr.length > 0) {
											String pkgName = appProxyArr[0];
											b.a(pkgName, 1002, context);
											String proxyName = "";
											if (appProxyArr.length >= 3) {
												proxyName = appProxyArr[2];
											}
											
											f.i(z[35], proxyName);
											cn.jpush.android.api.c.a(context,
													!TextUtils.isEmpty(proxyName) ? proxyName : pkgName);
										}
									}
								} catch (Exception e) {
									// Any exception from the lookup, split or calls is logged by
									// message only and not rethrown.
									f.i(z[35], e.getMessage());
								}
								
							} else {
								f.h(z[35], z[42] + appProxyData);
							}
						} else {
							f.h(z[35], action + z[27]);
						}
					} else if (action.equalsIgnoreCase(z[32])) {
						NetworkInfo ni = it.getParcelableExtra(z[37]);
						if (ni != null) {
							f.c(z[35], z[30] + ni.toString());
							// MMS and SUPL mobile connections end handling. The rest of this
							// branch only logs and changes no state.
							if (ConnectivityManager.TYPE_MOBILE_MMS == ni.getType() || 
									ConnectivityManager.TYPE_MOBILE_SUPL == ni.getType())
							{
								f.c(z[35], z[20]);
								return;
							}
							
							if (it.getBooleanExtra(z[43], false)) {
								f.c(z[35], z[28]);
							} else {
								if (NetworkInfo.State.CONNECTED == ni.getState()) {
									f.c(z[35], z[39]);
								} else if (NetworkInfo.State.DISCONNECTED == ni.getState()) {
									f.c(z[35], z[45]);
								} else {
									// Every state other than CONNECTED and DISCONNECTED is logged
									// with its name.
									f.c(z[35], z[15] + ni.getState() 
											+ z[14]);
								}
							}
						} else {
							f.g(z[35], z[29]);
						}
					} else if (action.startsWith(z[23])) {
						d.a(context, it);
					} else if (action.startsWith(z[38])){
						// The extras are copied into a new broadcast under action z[12], with the
						// app package as category and a receiver permission built from the package
						// name plus z[33].
						f.e(z[35], z[13] + it.getExtras().getString(z[46]));
						Intent sIntent = new Intent(z[12]);
						sIntent.putExtras(it.getExtras());
						sIntent.addCategory(context.getPackageName());
						context.sendBroadcast(sIntent, context.getPackageName() + z[33]);
					}
				} else {
					f.h(z[35], z[21]);
				}
			} else {
				// Objects that are neither Bundle nor Intent end up here with a log line.
				f.d(z[0], z[22]);
			}
		}
	}
	
	@Override
	public IBinder getBinderByType(String type) {
		// The type argument is ignored. One cn.jpush.android.a.e is created lazily in the static
		// e.binder field and returned on every later call.
		if (null == e.binder) {
			e.binder = new cn.jpush.android.a.e();
		}
		return e.binder;
	}
	
	@Override
	public boolean isSupportedCMD(int cmd) {
		return (cmd == 3 || cmd == 10);
	}
	
	@Override
	public String getSdkVersion() {
		// The version string is the last table slot, index 47.
		return z[47];
	}
		
	/**
	 * Holds 48 strings referenced by index throughout the class, so slot order must not change.
	 */
	private static final String[] z;
	
	// Decodes the string table: each char is XORed with a 5-byte repeating key.
	static {
		String encoded = "";
		String[] strings = new String[48];
		// The step starts at -1, so the first pass takes the default case and fills slot 0. Each
		// later case keeps slot equal to step plus one.
		int step = -1;
		int slot = 0;
	decode:
		while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int index = 0;
			while (index < length) {
				char current = chars[index];
				int key;
				// The key depends only on the character's position modulo 5, so positions 0 and 5
				// share a key.
				switch(index % 5) {
					case 0: {
						key = 48;
						break;
					}
					case 1: {
						key = 125;
						break;
					}
					case 2: {
						key = 13;
						break;
					}
					case 3: {
						key = 24;
						break;
					}
					default: {
						key = 83;
						break;
					}
				}
		
				// XOR with the same key is its own inverse, so encoding and decoding use this one
				// loop.
				chars[index] = ((char)(current ^ key));
				++index;
			}

			// Interning makes equal table strings share one instance.
			String decoded = new String(chars).intern();
			// Pass by pass: step -1 stores slot 0 and moves to step 0, slot 1; step 0 stores slot
			// 1 and moves to step 1, slot 2. This continues until step 46 stores slot 47, 48
			// passes in all.
			switch(step) {
				case 0: {
					strings[slot] = decoded;
					encoded = "";
					step = 1;
					slot = 2;
					continue decode;
				}
				case 1: {
					strings[slot] = decoded;
					encoded = "";
					step = 2;
					slot = 3;
					continue decode;
				}
				case 2: {
					strings[slot] = decoded;
					encoded = "";
					step = 3;
					slot = 4;
					continue decode;
				}
				case 3: {
					strings[slot] = decoded;
					encoded = "";
					step = 4;
					slot = 5;
					continue decode;
				}
				case 4: {
					strings[slot] = decoded;
					encoded = "";
					step = 5;
					slot = 6;
					continue decode;
				}
				case 5: {
					strings[slot] = decoded;
					encoded = "";
					step = 6;
					slot = 7;
					continue decode;
				}
				case 6: {
					strings[slot] = decoded;
					encoded = "";
					step = 7;
					slot = 8;
					continue decode;
				}
				case 7: {
					strings[slot] = decoded;
					encoded = "";
					step = 8;
					slot = 9;
					continue decode;
				}
				case 8: {
					strings[slot] = decoded;
					encoded = "";
					step = 9;
					slot = 10;
					continue decode;
				}
				case 9: {
					strings[slot] = decoded;
					encoded = "";
					step = 10;
					slot = 11;
					continue decode;
				}
				case 10: {
					strings[slot] = decoded;
					encoded = "";
					step = 11;
					slot = 12;
					continue decode;
				}
				case 11: {
					strings[slot] = decoded;
					encoded = "";
					step = 12;
					slot = 13;
					continue decode;
				}
				case 12: {
					strings[slot] = decoded;
					encoded = "";
					step = 13;
					slot = 14;
					continue decode;
				}
				case 13: {
					strings[slot] = decoded;
					encoded = "";
					step = 14;
					slot = 15;
					continue decode;
				}
				case 14: {
					strings[slot] = decoded;
					encoded = "";
					step = 15;
					slot = 16;
					continue decode;
				}
				case 15: {
					strings[slot] = decoded;
					encoded = "";
					step = 16;
					slot = 17;
					continue decode;
				}
				case 16: {
					strings[slot] = decoded;
					encoded = "";
					step = 17;
					slot = 18;
					continue decode;
				}
				case 17: {
					strings[slot] = decoded;
					encoded = "";
					step = 18;
					slot = 19;
					continue decode;
				}
				case 18: {
					strings[slot] = decoded;
					encoded = "";
					step = 19;
					slot = 20;
					continue decode;
				}
				case 19: {
					strings[slot] = decoded;
					encoded = "";
					step = 20;
					slot = 21;
					continue decode;
				}
				case 20: {
					strings[slot] = decoded;
					encoded = "";
					step = 21;
					slot = 22;
					continue decode;
				}
				case 21: {
					strings[slot] = decoded;
					encoded = "";
					step = 22;
					slot = 23;
					continue decode;
				}
				case 22: {
					strings[slot] = decoded;
					encoded = "";
					step = 23;
					slot = 24;
					continue decode;
				}
				case 23: {
					strings[slot] = decoded;
					encoded = "";
					step = 24;
					slot = 25;
					continue decode;
				}
				case 24: {
					strings[slot] = decoded;
					encoded = "";
					step = 25;
					slot = 26;
					continue decode;
				}
				case 25: {
					strings[slot] = decoded;
					encoded = "";
					step = 26;
					slot = 27;
					continue decode;
				}
				case 26: {
					strings[slot] = decoded;
					encoded = "";
					step = 27;
					slot = 28;
					continue decode;
				}
				case 27: {
					strings[slot] = decoded;
					encoded = "";
					step = 28;
					slot = 29;
					continue decode;
				}
				case 28: {
					strings[slot] = decoded;
					encoded = "";
					step = 29;
					slot = 30;
					continue decode;
				}
				case 29: {
					strings[slot] = decoded;
					encoded = "";
					step = 30;
					slot = 31;
					continue decode;
				}
				case 30: {
					strings[slot] = decoded;
					encoded = "";
					step = 31;
					slot = 32;
					continue decode;
				}
				case 31: {
					strings[slot] = decoded;
					encoded = "";
					step = 32;
					slot = 33;
					continue decode;
				}
				case 32: {
					strings[slot] = decoded;
					encoded = "";
					step = 33;
					slot = 34;
					continue decode;
				}
				case 33: {
					strings[slot] = decoded;
					encoded = "";
					step = 34;
					slot = 35;
					continue decode;
				}
				case 34: {
					strings[slot] = decoded;
					encoded = "";
					step = 35;
					slot = 36;
					continue decode;
				}
				case 35: {
					strings[slot] = decoded;
					encoded = "";
					step = 36;
					slot = 37;
					continue decode;
				}
				case 36: {
					strings[slot] = decoded;
					encoded = "";
					step = 37;
					slot = 38;
					continue decode;
				}
				case 37: {
					strings[slot] = decoded;
					encoded = "";
					step = 38;
					slot = 39;
					continue decode;
				}
				case 38: {
					strings[slot] = decoded;
					encoded = "";
					step = 39;
					slot = 40;
					continue decode;
				}
				case 39: {
					strings[slot] = decoded;
					encoded = "";
					step = 40;
					slot = 41;
					continue decode;
				}
				case 40: {
					strings[slot] = decoded;
					encoded = "";
					step = 41;
					slot = 42;
					continue decode;
				}
				case 41: {
					strings[slot] = decoded;
					encoded = "";
					step = 42;
					slot = 43;
					continue decode;
				}
				case 42: {
					strings[slot] = decoded;
					encoded = "";
					step = 43;
					slot = 44;
					continue decode;
				}
				case 43: {
					strings[slot] = decoded;
					encoded = "";
					step = 44;
					slot = 45;
					continue decode;
				}
				case 44: {
					strings[slot] = decoded;
					encoded = "";
					step = 45;
					slot = 46;
					continue decode;
				}
				case 45: {
					strings[slot] = decoded;
					encoded = "";
					step = 46;
					slot = 47;
					continue decode;
				}
				case 46: {
					strings[slot] = decoded;
					// This is the only exit from the decode loop, and it comes after the final
					// slot is written.
					break decode;
				}
				default: {
					strings[slot] = decoded;
					encoded = "";
					step = 0;
					slot = 1;
					continue decode;
				}
			}
		}

		// The field is assigned only once every slot has been filled.
		z = strings;
	}
}
