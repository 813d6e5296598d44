package com.syralor.wechathelper.utils;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

	/**
	 * 只有门户自己的页面在应用内打开，别的链接交给浏览器，不能调用window.android
	 */
	public static boolean isPortal(String url) {
		String host = Uri.parse(url).getHost();
		return "wx.portal.example".equals(host) || "wx.example".equals(host);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// 加载出错时显示本地的无网络页面
		view.loadUrl(Constant.ERROR_URL);
	}
}
