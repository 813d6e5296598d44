/*
 * Drives the share flows of MainActivity and NewsActivity under Robolectric and checks what leaves
 * the app. Each test starts the launcher activity and opens the share dialog, either by a tap or
 * by a call into the page through Bridge.call on the inner WebView. It then picks a target with
 * click() and reads the resulting send intent with shared(). With the stub sharing SDK a share is
 * a started activity aimed at the platform's package, and QQ first goes through its authorize
 * page.
 */
package com.syralor.wechathelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syralor.wechathelper.view.PullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Launches whatever activity the manifest marks as launcher, as the device would, and takes it
	 * through create, start and resume.
	 */
	private MainActivity main() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/**
	 * The bridge calls need the WebView held inside the pull-to-refresh wrapper, not the wrapper
	 * itself.
	 */
	private static WebView mainWeb(Activity a) {
		return ((PullToRefreshWebView) a.findViewById(R.id.web_content2)).getRefreshableView();
	}

	/**
	 * Taps a button in the newest alert dialog, then drains the main looper so that posted work
	 * runs. Every choice, cancel included, must leave the dialog closed.
	 */
	private AlertDialog click(int id) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		return d;
	}

	/**
	 * Takes the next activity the app started, which must be a send intent for pkg, and returns
	 * its text. If nothing was started, sent is null and the first assert throws.
	 */
	private String shared(String pkg) {
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(pkg, sent.getPackage());
		return sent.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void shareAppToWechatFriends() throws Exception {
		MainActivity a = main();
		Bridge.call(mainWeb(a), "showShareDialog");
		click(R.id.btn_cancel);
		// Cancel must start nothing.
		assertNull(shadowOf(app).getNextStartedActivity());

		a.findViewById(R.id.image_share).performClick();
		click(R.id.share_to_wechat_1);
		String text = shared("com.tencent.mm");
		assertTrue(text, text.startsWith("我在玩") && text.contains("，玩微信必备的神器，你快装个试试。。。") && text.endsWith("http://wx.portal.example/"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// The progress dialog shown while sharing must be closed again once success was reported.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
	}

	@Test
	public void qqAuthorizesOnItsPageFirst() {
		main().findViewById(R.id.image_share).performClick();
		click(R.id.share_to_qq_1);
		// QQ is not valid yet, so choosing it opens the authorize page instead of sending.
		assertNull(shadowOf(app).getNextStartedActivity());
		Dialog page = ShadowDialog.getLatestDialog();
		// The page's root is the stub's vertical layout: child 0 is the title bar, which must end
		// up hidden, and child 1 is the body whose first child is the 授权 button.
		ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(View.GONE, root.getChildAt(0).getVisibility());

		((ViewGroup) root.getChildAt(1)).getChildAt(0).performClick();
		// The tap dismisses the page, and idling runs its stop callback. After that the share must
		// have gone to QQ.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shared("com.tencent.mobileqq").endsWith("http://wx.portal.example/"));
	}

	@Test
	public void bridgeShareMediaEscapesUrls() throws Exception {
		// Non-ASCII characters in the page url must arrive percent-encoded as UTF-8 in the shared
		// text, e.g. 分享 becomes %E5%88%86%E4%BA%AB.
		Bridge.call(mainWeb(main()), "showShareMedia", "表情", "http://img/x.png", "http://m/声音.mp3", "http://s/分享.html");
		click(R.id.share_to_wechat_1);
		assertTrue(shared("com.tencent.mm").contains("http://s/%E5%88%86%E4%BA%AB.html"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newsCardSharesToWechat() throws Exception {
		MainActivity a = main();
		Bridge.call(mainWeb(a), "openNewWindow", "新闻", "app/n.html", "0");
		// Robolectric only records the start of NewsActivity, so the test builds it from that
		// recorded intent.
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		Bridge.call((WebView) news.findViewById(R.id.web_news), "sendHeka", "贺卡", "/img/k.png", "http://wx.example/k.html");
		click(R.id.share_to_wechat_1);
		assertTrue(shared("com.tencent.mm").endsWith("http://wx.example/k.html"));
	}
}
