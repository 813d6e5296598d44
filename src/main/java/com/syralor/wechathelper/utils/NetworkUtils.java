package com.syralor.wechathelper.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetworkUtils {

	/**
	 * 打开系统的网络设置
	 */
	public static void setNetworkMethod(Context context) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
