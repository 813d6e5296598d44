package com.syralor.wechathelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syralor.wechathelper.utils.MyButton;
import com.syralor.wechathelper.utils.NetWorkType;
import com.syralor.wechathelper.utils.NetworkService;
import com.syralor.wechathelper.utils.UpdateService;
import com.syralor.wechathelper.view.PullToRefreshWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String HOME = "http://wx.portal.example/";
	private static final String HOT = HOME + "app/article-index.html";
	private static final String NO_WIFI = "file:///android_asset/no-wifi.html";
	private static final int[] TABS = { R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5 };
	private static final int[] WEBS = { R.id.web_content, R.id.web_content1, R.id.web_content2, R.id.web_content3, R.id.web_content4 };
	private Application app;
	private MainActivity a;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		a = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private WebView web(int i) {
		return ((PullToRefreshWebView) a.findViewById(WEBS[i])).getRefreshableView();
	}

	private String url(int i) {
		return shadowOf(web(i)).getLastLoadedUrl();
	}

	private TextView label(int i) {
		return (TextView) ((MyButton) a.findViewById(TABS[i])).getChildAt(1);
	}

	private void assertTab(int i, String url, String title) {
		for (int k = 0; k < 5; k++) {
			assertEquals(k == i ? View.VISIBLE : View.GONE, a.findViewById(WEBS[k]).getVisibility());
			assertEquals(k == i ? 0xfffee13f : 0xffe8e8e8, label(k).getCurrentTextColor());
		}
		assertEquals(url, url(i));
		assertEquals(title, title());
	}

	private String title() {
		return ((TextView) a.findViewById(R.id.text_title)).getText().toString();
	}

	private Intent call(String name, Object... args) throws Exception {
		Bridge.call(web(2), name, args);
		idle();
		return shadowOf(a).getNextStartedActivity();
	}

	private void assertNews(Intent i, String url, String title, String hide) {
		assertEquals(NewsActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(url, i.getStringExtra("URL"));
		assertEquals(title, i.getStringExtra("TITLE"));
		assertEquals(hide, i.getStringExtra("HIDE"));
	}

	private String service() {
		Intent s = shadowOf(app).getNextStartedService();
		return app.getPackageManager().resolveService(s, 0).serviceInfo.name;
	}

	private void connectivity() {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
	}

	@Test
	public void startLoadsHomeWhenNetworkUp() {
		String[] names = { "表情", "精选", "首页", "贺卡", "笑话" };
		for (int k = 0; k < 5; k++) {
			assertEquals(names[k], label(k).getText().toString());
		}
		String start = title();
		assertTab(2, null, start);
		assertEquals(UpdateService.class.getName(), service());
		assertEquals(NetworkService.class.getName(), service());
		Robolectric.buildService(NetworkService.class).create();
		connectivity();
		assertTab(2, HOME, start);
		a.findViewById(R.id.btn_1).performClick();
		a.findViewById(R.id.btn_3).performClick();
		assertEquals(start, title());
	}

	@Test
	public void tabSwitchLoadsOnlineOrNoWifiPage() {
		MyApplication.getInstance().netWorkType = NetWorkType.TYPE_WIFI;
		a.findViewById(R.id.btn_2).performClick();
		assertTab(1, HOT, "精选热点");
		MyApplication.getInstance().netWorkType = NetWorkType.TYPE_NONE;
		a.findViewById(R.id.btn_2).performClick();
		assertEquals(NO_WIFI, url(1));
	}

	@Test
	public void linksOffThePortalOpenInTheBrowser() {
		MyApplication.getInstance().netWorkType = NetWorkType.TYPE_WIFI;
		WebViewClient client = shadowOf(web(2)).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(web(2), HOT));
		assertTrue(client.shouldOverrideUrlLoading(web(2), "http://other.example/x.html"));
		assertEquals(HOT, url(2));
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://other.example/x.html", view.getDataString());
	}

	private int overlays() {
		ViewGroup g = (ViewGroup) a.findViewById(R.id.RelativeLayout);
		int n = 0;
		for (int k = 0; k < g.getChildCount(); k++) {
			n += g.getChildAt(k).getId() == -23333 ? 1 : 0;
		}
		return n;
	}

	@Test
	public void progressShowsOneOverlayUntilDone() {
		WebChromeClient c = shadowOf(web(2)).getWebChromeClient();
		c.onProgressChanged(web(2), 50);
		c.onProgressChanged(web(2), 50);
		assertEquals(1, overlays());
		c.onProgressChanged(web(2), 100);
		assertEquals(0, overlays());
	}

	@Test
	public void bridgeOpensPagesAndSwitchesTabs() throws Exception {
		assertNews(call("openNewWindow", "t", "app/a.html", "0"), HOME + "app/a.html", "t", "0");
		assertNews(call("openNewWindow", "u", HOME + "app/b.html", "1"), HOME + "app/b.html", "u", "1");
		assertNews(call("setTabIndex", 10), HOME + "app/test-index.html", "趣味测试", "1");
		assertNull(call("setTabIndex", 1));
		assertTab(1, HOT, "精选热点");
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, call("setAccessNetwork").getAction());
	}

	@Test
	public void backTwiceClearsCacheAndFinishes() throws Exception {
		File cache = new File(a.getFilesDir(), "webcache");
		cache.mkdirs();
		new File(cache, "x").createNewFile();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertTrue(cache.exists());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
		assertFalse(cache.exists());
	}

	@Test
	public void titleTappedTwiceScrollsToTop() {
		web(2).scrollTo(0, 300);
		View title = a.findViewById(R.id.text_title);
		title.performClick();
		assertEquals(300, web(2).getScrollY());
		title.performClick();
		assertEquals(0, web(2).getScrollY());
	}

	@Test
	public void networkWatchSetsTypeAndPage() {
		Robolectric.buildService(NetworkService.class).create();
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE));
		cm.setActiveNetworkInfo(null);
		connectivity();
		assertEquals(NO_WIFI, url(2));
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		cm.setActiveNetworkInfo(wifi);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		connectivity();
		assertEquals(NetWorkType.TYPE_WIFI, MyApplication.getInstance().netWorkType);
		assertEquals(HOME, url(2));
		cm.setActiveNetworkInfo(null);
		connectivity();
		assertEquals(NetWorkType.TYPE_NONE, MyApplication.getInstance().netWorkType);
		assertEquals(HOME, url(2));
	}
}
