package com.syralor.wechathelper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Method;

/** Calls a method of the object a screen registered as window.android as a page would: on the bridge's own thread. */
final class Bridge {

	static void call(WebView web, String name, Object... args) throws Exception {
		Object bridge = shadowOf(web).getJavascriptInterface("android");
		for (Method m : bridge.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name)) {
				m.setAccessible(true);
				Throwable[] error = new Throwable[1];
				Thread thread = new Thread(() -> {
					try {
						m.invoke(bridge, args);
					} catch (Throwable e) {
						error[0] = e;
					}
				});
				thread.start();
				thread.join();
				if (error[0] instanceof Exception) throw (Exception) error[0];
				if (error[0] != null) throw new AssertionError(error[0]);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new NoSuchMethodException(name);
	}
}
