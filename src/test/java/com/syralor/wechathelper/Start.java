/*
 * Walks through start-up as the device would. It launches the launcher activity, creates and runs
 * each service that was asked for, posts a connectivity change, and idles the main looper until a
 * dialog appears or about five seconds pass. It then prints the title, each tab with the picked
 * one marked, the url of the visible page and the texts of any open dialog, before drawing the
 * window into the PNG.
 */
package com.syralor.wechathelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.syralor.wechathelper.utils.MyButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start on Robolectric: does the device's part, then prints the screen and saves it as target/screen.png.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Intent service;
		// Robolectric only records startService calls. This loop creates each recorded service and
		// gives it one start command, and it keeps going, so services started by those services
		// run as well.
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			ResolveInfo info = app.getPackageManager().resolveService(service, 0);
			Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(android.app.Service.class), service)
					.create().startCommand(0, 1);
		}
		// Tells the registered receivers that connectivity changed, as the system would.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Runs at most 50 rounds of 100 ms. The real sleep gives background threads time to finish
		// and post their results to the main looper.
		for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// One more idle runs whatever was posted after the dialog appeared.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("title: " + ((TextView) activity.findViewById(R.id.text_title)).getText());
		int[] tabs = { R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5 };
		int[] webs = { R.id.web_content, R.id.web_content1, R.id.web_content2, R.id.web_content3, R.id.web_content4 };
		for (int i = 0; i < tabs.length; i++) {
			// The label is the tab button's second child.
			TextView label = (TextView) ((MyButton) activity.findViewById(tabs[i])).getChildAt(1);
			// A tab counts as picked only when its label has exactly this opaque ARGB text color.
			boolean picked = label.getCurrentTextColor() == 0xfffee13f;
			System.out.println("tab: " + label.getText() + (picked ? " (picked)" : ""));
			View web = activity.findViewById(webs[i]);
			// Only a visible page has its last loaded url printed.
			if (web.getVisibility() == View.VISIBLE) {
				WebView webView = ((com.syralor.wechathelper.view.PullToRefreshWebView) web).getRefreshableView();
				System.out.println("page: " + shadowOf(webView).getLastLoadedUrl());
			}
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			StringBuilder texts = new StringBuilder();
			collect(dialog.getWindow().getDecorView(), texts);
			System.out.println("dialog:" + texts);
		}

		View screen = activity.getWindow().getDecorView();
		// The decor view must already be laid out: a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Native graphics mode makes this draw produce real pixels.
		screen.draw(new Canvas(bitmap));
		// This fails if the target folder does not exist.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: target/screen.png");
	}

	/**
	 * Walks the tree depth first and appends each non-empty text as " [text]" in layout order. For
	 * example, a title and two buttons give " [title] [ok] [cancel]".
	 */
	private static void collect(View view, StringBuilder texts) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append("]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
