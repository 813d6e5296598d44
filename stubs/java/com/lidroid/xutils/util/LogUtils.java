// Stand-in for the outside Android utility library (com.lidroid.xutils), which no registry serves:
// debug log to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static void d(String msg) {
		Log.d("LogUtils", msg);
	}
}
