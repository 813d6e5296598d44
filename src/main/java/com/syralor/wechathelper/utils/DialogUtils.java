package com.syralor.wechathelper.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syralor.wechathelper.MyApplication;
import com.syralor.wechathelper.R;

import java.io.File;

/**
 * Describe:版本更新对话框
 */
public class DialogUtils {

	public static void showUpdateDialog(final Context context, final AlertDialog dialog, final String path) {
		final MyApplication application = MyApplication.getInstance();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.layout_dialog_2);
		((TextView) window.findViewById(R.id.text_title_msg)).setText("发现新版本" + application.version);
		LinearLayout message = (LinearLayout) window.findViewById(R.id.linear_message_1);
		for (String line : application.updateText) {
			TextView text = new TextView(context);
			text.setText(line);
			text.setTextColor(0xff333333);
			message.addView(text);
		}
		window.findViewById(R.id.btn_0).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		window.findViewById(R.id.btn_2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				if (path != null) {
					intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
				} else {
					intent.setData(Uri.parse(application.updateUrl));
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				dialog.dismiss();
			}
		});
	}
}
