package com.syralor.wechathelper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class BaseActivity extends Activity {
	protected static final int CURRENT_SDK_INT = Build.VERSION.SDK_INT;

	protected MyApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = MyApplication.getInstance();
	}

	/**
	 * 可在任意线程调用：网页桥和分享回调都不在主线程
	 */
	public void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 设置标题栏：标题写入titleView，返回、分享等按钮只在给出时显示
	 */
	protected void setTitle(Context context, String title, TextView titleView,
			View backView, View shareView, View last) {
		if (titleView != null) {
			titleView.setText(title);
		}
		View[] views = { backView, shareView, last };
		for (View view : views) {
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}
}
