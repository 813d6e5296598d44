package com.syralor.wechathelper;

import android.app.Application;

import com.syralor.wechathelper.utils.NetWorkType;

public class MyApplication extends Application {
	private static MyApplication instance;

	public NetWorkType netWorkType = NetWorkType.TYPE_NONE;
	public String version;
	public String updateUrl;
	public String[] updateText;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
