// Stand-in for the outside sharing SDK (cn.sharesdk), which no registry serves:
// gives one Platform per name in each app.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.WeakHashMap;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
	private static final WeakHashMap<Context, HashMap<String, Platform>> apps = new WeakHashMap<Context, HashMap<String, Platform>>();

	/**
	 * initSDK, closeDebug and setConnTimeout do nothing in this stub, while the SDK sets itself
	 * up, turns off its logging and sets its network timeout.
	 */
	public static void initSDK(Context context) {
	}

	public static void closeDebug() {
	}

	public static void setConnTimeout(int timeout) {
	}

	public static Platform getPlatform(Context context, String name) {
		HashMap<String, Platform> platforms = apps.get(context.getApplicationContext());
		if (platforms == null) {
			platforms = new HashMap<String, Platform>();
			apps.put(context.getApplicationContext(), platforms);
		}
		Platform p = platforms.get(name);
		if (p == null) {
			p = Wechat.NAME.equals(name) ? new Wechat() : WechatMoments.NAME.equals(name) ? new WechatMoments()
					: QQ.NAME.equals(name) ? new QQ() : QZone.NAME.equals(name) ? new QZone() : null;
			if (p == null) return null;
			platforms.put(name, p);
		}
		p.context = context;
		return p;
	}
}
