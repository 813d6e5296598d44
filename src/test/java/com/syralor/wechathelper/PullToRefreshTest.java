package com.syralor.wechathelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.syralor.wechathelper.utils.NetWorkType;
import com.syralor.wechathelper.view.PullToRefreshWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
	private static final String HOT = "http://wx.portal.example/app/article-index.html";
	private MainActivity a;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		a = Robolectric.buildActivity(MainActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		MyApplication.getInstance().netWorkType = NetWorkType.TYPE_WIFI;
	}

	private PullToRefreshWebView tab(int btn, int web) {
		a.findViewById(btn).performClick();
		return (PullToRefreshWebView) a.findViewById(web);
	}

	// DOWN at the first y, MOVE through the middle ones, UP at the last; gives the url loaded by it
	private String drag(PullToRefreshWebView p, int... ys) {
		p.getRefreshableView().loadUrl("about:blank");
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			p.dispatchTouchEvent(MotionEvent.obtain(0, i, action, 10, ys[i], 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(p.getRefreshableView()).getLastLoadedUrl();
	}

	private String text(PullToRefreshWebView p, int id) {
		return ((TextView) p.findViewById(id)).getText().toString();
	}

	@Test
	public void longDragOnHotRefreshesUntilPageFinished() {
		PullToRefreshWebView p = tab(R.id.btn_2, R.id.web_content1);
		assertEquals(HOT, drag(p, 100, 200, 400, 400));
		assertTrue(p.isPullRefreshing());
		assertEquals("正在加载...", text(p, R.id.pull_to_refresh_header_hint_textview));
		WebView w = p.getRefreshableView();
		shadowOf(w).getWebViewClient().onPageFinished(w, HOT);
		assertFalse(p.isPullRefreshing());
		assertTrue(text(p, R.id.pull_to_refresh_header_time).length() > 0);
		assertEquals("about:blank", drag(p, 100, 200, 200));
		assertFalse(p.isPullRefreshing());
	}

	@Test
	public void homeTabDoesNotPull() {
		PullToRefreshWebView p = tab(R.id.btn_3, R.id.web_content2);
		assertEquals("about:blank", drag(p, 100, 200, 400, 400));
		assertFalse(p.isPullRefreshing());
	}
}
