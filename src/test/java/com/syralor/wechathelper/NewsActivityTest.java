package com.syralor.wechathelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syralor.wechathelper.utils.Constant;
import com.syralor.wechathelper.view.PullToRefreshWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	@After
	public void tearDown() {
		Constant.INDEX = -1;
	}

	private static NewsActivity news(String method, Object... args) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Bridge.call(((PullToRefreshWebView) main.findViewById(R.id.web_content2)).getRefreshableView(), method, args);
		return Robolectric.buildActivity(NewsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static NewsActivity news() throws Exception {
		return news("openNewWindow", "新闻", "app/n.html", "0");
	}

	private static WebView web(Activity a) {
		return (WebView) a.findViewById(R.id.web_news);
	}

	private static String loaded(Activity a) {
		return shadowOf(web(a)).getLastLoadedUrl();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int shown(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void page() throws Exception {
		NewsActivity news = news();
		assertEquals("http://wx.portal.example/app/n.html", loaded(news));
		assertEquals("新闻", ((TextView) news.findViewById(R.id.text_title)).getText().toString());
		assertEquals(View.VISIBLE, shown(news, R.id.image_back));
		assertEquals(View.VISIBLE, shown(news, R.id.image_share));
		assertEquals(View.VISIBLE, shown(news, R.id.linear_bottom));
		WebViewClient client = shadowOf(web(news)).getWebViewClient();
		client.shouldOverrideUrlLoading(web(news), "http://wx.example/game-index.html");
		assertEquals("http://wx.example/game-index.html", loaded(news));
		assertEquals("更多游戏", ((TextView) news.findViewById(R.id.text_title)).getText().toString());
		client.shouldOverrideUrlLoading(web(news), "http://other.example/x.html");
		assertEquals("http://wx.example/game-index.html", loaded(news));
		assertEquals("http://other.example/x.html", shadowOf(news).getNextStartedActivity().getDataString());
		client.onReceivedError(web(news), -2, "x", loaded(news));
		assertEquals("file:///android_asset/no-wifi.html", loaded(news));
		news.findViewById(R.id.image_back).performClick();
		assertTrue(news.isFinishing());

		NewsActivity card = news("setTabIndex", 20);
		assertEquals("制作贺卡", ((TextView) card.findViewById(R.id.text_title_2)).getText().toString());
		assertNotEquals(View.VISIBLE, shown(card, R.id.image_back));
		assertEquals(View.GONE, shown(card, R.id.linear_bottom));
	}

	@Test
	public void bottomBar() throws Exception {
		NewsActivity news = news();
		String url = loaded(news);
		news.findViewById(R.id.bottom_2).performClick();
		Intent sent = shadowOf(news).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("示例应用", sent.getStringExtra(Intent.EXTRA_TITLE));
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(url));
		assertEquals(url, loaded(news));

		Constant.INDEX = 0;
		news.findViewById(R.id.bottom_1).performClick();
		idle();
		sent = shadowOf(news).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("新闻", sent.getStringExtra(Intent.EXTRA_TITLE));
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(url));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals("javascript:share_count()", loaded(news));
	}

	@Test
	public void bridge() throws Exception {
		NewsActivity news = news();
		WebView web = web(news);
		Bridge.call(web, "showdialog", "msg");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("msg", ((TextView) dialog.findViewById(R.id.textView1_)).getText().toString());
		dialog.findViewById(R.id.aaaa).performClick();
		assertFalse(dialog.isShowing());
		Object[][] shares = { { "setShareContent_" }, { "red_packet", "n" }, { "showShareDialog2", "t", "/i.png" },
				{ "sendHong", "t", "/i.png", "http://wx.example/h.html" } };
		for (Object[] share : shares) {
			Bridge.call(web, (String) share[0], Arrays.copyOfRange(share, 1, share.length));
			dialog = ShadowDialog.getLatestDialog();
			assertTrue((String) share[0], dialog.isShowing() && dialog.findViewById(R.id.share_to_wechat_1) != null);
			dialog.dismiss();
		}
		Bridge.call(web, "showMsg", "hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		Bridge.call(web, "result");
		assertEquals("你已经点过赞了", ShadowToast.getTextOfLatestToast());

		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("123");
		Bridge.call(web, "count_", "7");
		idle();
		assertEquals("javascript:good(7,123)", shadowOf(web).getLastLoadedUrl());

		Intent pics = browse(news);
		assertEquals(ImageBrowserActivity.class.getName(), pics.getComponent().getClassName());
		assertEquals("file:///p/2.jpg", pics.getStringExtra("url"));
		assertEquals(Arrays.asList("file:///p/1.jpg", "file:///p/2.jpg"), pics.getStringArrayListExtra("list"));

		Bridge.call(web, "openNewWindow", "t", "/a.html", "0");
		assertEquals("http://wx.example/a.html", shadowOf(news).getNextStartedActivity().getStringExtra("URL"));
		Bridge.call(web, "openNewWindow2", "t", "http://m.365mo.example/b.html", "0");
		Intent next = shadowOf(news).getNextStartedActivity();
		assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://m.365mo.example/b.html", next.getStringExtra("URL"));
		assertTrue(news.isFinishing());
	}

	private static Intent browse(NewsActivity news) throws Exception {
		Bridge.call(web(news), "browserPic", "file:///p/2.jpg", new String[] { "file:///p/1.jpg", "file:///p/2.jpg" });
		return shadowOf(news).getNextStartedActivity();
	}

	@Test
	public void pictureBrowser() throws Exception {
		Activity pics = Robolectric.buildActivity(ImageBrowserActivity.class, browse(news())).setup().get();
		idle();
		Gallery vp = (Gallery) pics.findViewById(R.id.vp);
		LinearLayout dots = (LinearLayout) pics.findViewById(R.id.v_dot);
		assertEquals(2, vp.getCount());
		assertEquals(1, vp.getSelectedItemPosition());
		assertEquals(2, dots.getChildCount());
		assertDots(dots, R.drawable.dot_normal, R.drawable.dot_focused);
		vp.setSelection(0);
		idle();
		assertDots(dots, R.drawable.dot_focused, R.drawable.dot_normal);
	}

	private static void assertDots(LinearLayout dots, int... ids) {
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
	}
}
