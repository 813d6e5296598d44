package com.syralor.wechathelper.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// 加载出错时显示本地的无网络页面
		view.loadUrl(Constant.ERROR_URL);
	}
}
