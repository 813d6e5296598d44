/*
 * Hosts one web page in a WebView and lets the page's JavaScript drive the app through a bridge
 * object registered under the name "android". onCreate reads the TITLE, URL and HIDE extras, then
 * setupWebView configures the view, seeds the shared shareContent and loads the URL. Bridge calls
 * and toolbar clicks fill in shareContent, or build a new ShareContent, and then open one of
 * several share dialogs. Each dialog button passes the content to a per-platform ShareSDK method,
 * which uses APP_NAME as the title. Bridge methods that touch views hop onto the UI thread with
 * runOnUiThread.
 */
package com.syralor.wechathelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.syralor.wechathelper.utils.Constant;
import com.syralor.wechathelper.utils.MyWebViewClient;
import com.syralor.wechathelper.utils.ShareContent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screens are opened only through an Intent that carries the string extras TITLE, URL and HIDE.
 * Bridge methods and toolbar handlers change the same share fields, so whichever wrote last
 * decides what gets shared.
 */
public class NewsActivity extends BaseActivity {
	@ViewInject(R.id.bottom_1)
	private LinearLayout bottom_1;
	@ViewInject(R.id.bottom_2)
	private LinearLayout bottom_2;
	@ViewInject(R.id.web_news)
	private WebView webView;
	@ViewInject(R.id.text_title)
	private TextView text_title;
	@ViewInject(R.id.image_share)
	private ImageView image_share;
	@ViewInject(R.id.linear_bottom)
	private LinearLayout linear_bottom;
	/**
	 * Copied from the launching Intent in onCreate; onCreate and setupWebView call equals on
	 * mTitle and mHide, so they must not be null.
	 */
	private String mTitle = null;
	private String mUrl = null;
	private String mHide = null;

	@ViewInject(R.id.text_title_2)
	private TextView text_title_2;

	/**
	 * Title for WeChat friends, QQ and Qzone shares. onCreate can replace it, and so can the page
	 * through the bridge's setTitle.
	 */
	private String APP_NAME = "示例应用";

	@ViewInject(R.id.image_back)
	private ImageView image_back;

	/**
	 * Single mutable share payload: seeded in setupWebView, overwritten piecemeal by bridge
	 * setters and read when any share dialog or bottom button fires.
	 */
	private ShareContent shareContent = new ShareContent();

	private JsObject object = new JsObject();

	/**
	 * Promotional text that replaces the page title as share text on the two special title
	 * screens.
	 */
	private String shareText = "我在玩示例应用，玩微信必备的神器，你快装个试试。。。";

	/**
	 * WebView calls these methods on its own background thread rather than the UI thread, which is
	 * why every method that touches views or dialogs posts to runOnUiThread.
	 */
	private class JsObject {
		@JavascriptInterface
		public void openNewWindow(String title, String url, String hide) {
			Intent intent = new Intent(context, NewsActivity.class);
			if (url.contains("365mo")) {
				intent.putExtra("URL", url);
			} else {
				intent.putExtra("URL", "http://wx.example".concat(url));
			}
			intent.putExtra("TITLE", title);
			intent.putExtra("HIDE", hide);

			startActivity(intent);
		}

		/**
		 * Opens the four-target share dialog with whatever shareContent holds at that moment.
		 */
		@JavascriptInterface
		public void setShareContent_() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showShareDialog(shareContent);
				}
			});
		}

		/**
		 * The message becomes the body of the custom dialog built in showDialog.
		 */
		@JavascriptInterface
		public void showdialog(final String msg) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showDialog(msg);
				}
			});
		}

		/**
		 * Same URL rule as openNewWindow, but afterwards it blanks and finishes this activity, so
		 * the new screen takes its place on the back stack instead of stacking on top.
		 */
		@JavascriptInterface
		public void openNewWindow2(String title, String url, String hide) {
			Intent intent = new Intent(context, NewsActivity.class);
			if (url.contains("365mo")) {
				intent.putExtra("URL", url);
			} else {
				intent.putExtra("URL", "http://wx.example".concat(url));
			}

			intent.putExtra("TITLE", title);
			intent.putExtra("HIDE", hide);

			startActivity(intent);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					webView.loadData("", "text/html; charset=UTF-8", null);
					finish();
				}
			});
		}

		/**
		 * Changes only the share title used by later shares, not the visible header.
		 */
		@JavascriptInterface
		public void setTitle(String title) {
			APP_NAME = title;
		}

		/**
		 * Calls the page's good() function with the id and the device id, both written into the
		 * script as raw text. A null device id is written as the word null.
		 */
		@JavascriptInterface
		public void count_(String id) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl("javascript:good(" + id + "," + getIMEI()
							+ ")");
				}
			});
		}

		@JavascriptInterface
		public void result() {
			showToast("你已经点过赞了");
		}

		/**
		 * Behaves the same as setShareContent_: it shows the four-target dialog for the current
		 * shareContent.
		 */
		@JavascriptInterface
		public void red_packet(String name) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showShareDialog(shareContent);
				}
			});
		}

		@JavascriptInterface
		public void playsound() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl("javascript:playsound()");
				}
			});
		}

		/**
		 * The array is copied into an ArrayList because Intent extras take string lists, not
		 * arrays; index travels under the "url" key. A null array would throw in the for loop.
		 */
		@JavascriptInterface
		public void browserPic(String index, String urls[]) {
			Intent intent = new Intent(context, ImageBrowserActivity.class);
			ArrayList<String> list = new ArrayList<String>();
			list.clear();
			for (String string : urls) {
				list.add(string);
			}
			intent.putExtra("url", index);
			intent.putStringArrayListExtra("list", list);
			startActivity(intent);
		}

		@JavascriptInterface
		public void setShareText(String text) {
			shareContent.text = text;
		}

		@JavascriptInterface
		public void showMsg(String msg) {
			showToast(msg);

		}

		/**
		 * Sets only the image, leaving text and url as they were.
		 */
		@JavascriptInterface
		public void setShareContent(String image_url) {
			shareContent.image_url = image_url;
		}

		/**
		 * Replaces text and image together and then opens the dialog, so the dialog always sees
		 * both new values.
		 */
		@JavascriptInterface
		public void showShareDialog2(String text, String image_url) {
			shareContent.text = text;
			shareContent.image_url = image_url;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showShareDialog(shareContent);
				}
			});
		}

		/**
		 * Stores the same fields as showShareDialog2 but opens no dialog; a later share reads
		 * them.
		 */
		@JavascriptInterface
		public void showShareDialogDone(String text, String image_url) {
			shareContent.text = text;
			shareContent.image_url = image_url;
		}

		@JavascriptInterface
		public void setUrl(String url) {
			shareContent.url = url;
		}

		/**
		 * Builds its own ShareContent so the shared one is untouched. The second argument is used
		 * as the image path, and showShareCard adds the host in front of it.
		 */
		@JavascriptInterface
		public void sendHeka(String title, String text, String url) {
			final ShareContent content = new ShareContent();
			content.text = title;
			content.url = url;
			content.image_url = text;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showShareCard(content);
				}
			});
		}

		/**
		 * Same field mapping as sendHeka, routed to the red-packet dialog instead.
		 */
		@JavascriptInterface
		public void sendHong(String title, String text, String url) {
			System.out.println("========="+text);
			final ShareContent content = new ShareContent();
			content.text = title;
			content.url = url;
			content.image_url = text;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showSharehongbao(content);
				}
			});
		}

	}

	/**
	 * Attached to the QQ share that runs after authorization and to Qzone shares; only success
	 * produces feedback.
	 */
	private PlatformActionListener actionListener = new PlatformActionListener() {
		@Override
		public void onError(Platform platform, int action, Throwable t) {
		}

		@Override
		public void onComplete(Platform platform, int action,
							   HashMap<String, Object> res) {
			showToast("分享成功");
		}

		@Override
		public void onCancel(Platform platform, int action) {
		}
	};

	/**
	 * Attached to both WeChat share paths. Success posts its toast to the UI thread; cancel shows
	 * a different toast and errors show nothing.
	 */
	private PlatformActionListener actionListener2 = new PlatformActionListener() {
		@Override
		public void onError(Platform platform, int action, Throwable t) {
		}

		@Override
		public void onComplete(Platform platform, int action,
							   HashMap<String, Object> res) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast("发送成功");

				}
			});
		}

		@Override
		public void onCancel(Platform platform, int action) {
			showToast("分享取消");
		}
	};

	/**
	 * Assigned in onCreate; bridge calls and dialogs made before that point would see null.
	 */
	private Context context;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_news);
		ViewUtils.inject(this);
		context = NewsActivity.this;
		Intent intent = getIntent();
		mTitle = intent.getStringExtra("TITLE");
		mUrl = intent.getStringExtra("URL");
		mHide = intent.getStringExtra("HIDE");
		// The two special titles pass null header views to the base setTitle and write the title
		// into text_title_2 instead of text_title.
		if (mTitle.equals("制作贺卡")) {
			setTitle(context, mTitle, null, null, image_share, null);

			text_title_2.setText("制作贺卡");
		} else if (mTitle.equals("趣味测试")) {
			setTitle(context, mTitle, null, null, image_share, null);
			text_title_2.setText("趣味测试");
		} else {
			setTitle(context, mTitle, text_title, image_back, image_share, null);
		}

		// Any title containing "红包" (red packet), wherever it appears, makes that word the share
		// title.
		if (mTitle.contains("红包")) {
			APP_NAME = "红包";
		}

		setupWebView();
	}

	/**
	 * Order matters: the bridge, UI settings, client callbacks and shareContent defaults are all
	 * set before loadUrl, so the first page already sees them.
	 */
	@SuppressLint("InlinedApi")
	public void setupWebView() {
		// Without JavaScript enabled the "android" bridge would never be called.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(object, "android");

		webView.getSettings().setSupportZoom(false);
		webView.setHorizontalScrollBarEnabled(false); // 禁用水平滚动条
		webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
		// 自适应屏幕
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.requestFocus();
		// The suffix is appended straight onto the stock user-agent string with no space, so pages
		// receive the default UA ending in "qiqi-client".
		String USER_AGENT_STRING = "qiqi-client";
		USER_AGENT_STRING = webView.getSettings().getUserAgentString() + USER_AGENT_STRING;
		webView.getSettings().setUserAgentString(USER_AGENT_STRING);

		// Only the exact string "0" shows the bottom share bar; any other value hides it.
		if (mHide.equals("0")) {
			linear_bottom.setVisibility(View.VISIBLE);
		} else {
			linear_bottom.setVisibility(View.GONE);
		}

		// Every navigation is intercepted. Portal URLs reload inside this view and all others go
		// to an external ACTION_VIEW handler. Returning true stops the WebView from loading the
		// URL on its own as well.
		webView.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only this exact games URL changes the header; other in-view navigations keep the
				// current title.
				if (url.equals("http://wx.example/game-index.html")) {
					setTitle(context, "更多游戏", text_title, image_back,
							image_share, null);
				}
				if (MyWebViewClient.isPortal(url)) {
					view.loadUrl(url);
				} else {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				return true;
			};

			// Replaces the failed page with the local error page from Constant.ERROR_URL.
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				// 加载出错时显示本地的无网络页面
				view.loadUrl(Constant.ERROR_URL);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

			}

		});

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

		});
		// Defaults: the page's own URL and title with a fixed icon. Bridge setters can override
		// them later.
		shareContent.url = mUrl;
		shareContent.image_url = "http://wx.example/app/Public/application_res/images/apple-touch-icon-512x512.png";
		shareContent.text = mTitle;

		// These two screens share the site root with the promotional text instead of the current
		// page.
		if (mTitle.equals("制作贺卡") || mTitle.equals("趣味测试")) {
			shareContent.image_url = "http://wx.example/app/Public/application_res/images/apple-touch-icon-512x512.png";
			shareContent.text = shareText;
			shareContent.url = "http://wx.example/";
		}

		webView.loadUrl(mUrl);
	}

	/**
	 * Toolbar share button: same four-target dialog the page can open through the bridge.
	 */
	@OnClick(R.id.image_share)
	public void share_news(View v) {

		showShareDialog(shareContent);

	}

	/**
	 * Blanking the page before finishing stops its content and scripts from running while the
	 * activity is torn down.
	 */
	@OnClick(R.id.image_back)
	public void back(View v) {
		webView.loadData("", "text/html; charset=UTF-8", null);
		finish();
	}

	/**
	 * Two-target dialog for greeting cards. A null content shows nothing.
	 */
	public void showShareCard(ShareContent shareContent) {

		if (shareContent == null) {
			return;
		}

		// ShareSDK is set up again each time a dialog opens, so the platform calls below never run
		// before initialization.
		ShareSDK.initSDK(this);
		ShareSDK.closeDebug();
		ShareSDK.setConnTimeout(10000);
		final ShareContent content = shareContent;

		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.layout_share_media_2);
		window.setBackgroundDrawableResource(R.color.background_1);
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		LinearLayout share_to_wechat_1 = (LinearLayout) window
				.findViewById(R.id.share_to_wechat_1);
		LinearLayout share_to_qq = (LinearLayout) window
				.findViewById(R.id.share_to_qq);

		share_to_wechat_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The host is prepended only after a target is picked. The dialog closes at the
				// same moment, so each content object is prefixed once.
				content.image_url = "http://wx.example".concat(content.image_url);
				shareToWechatFriends(content);
			}
		});
		share_to_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				content.image_url = "http://wx.example".concat(content.image_url);
				shareToQQ(content);
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
	
	/**
	 * Same construction as showShareCard with a different layout.
	 */
	public void showSharehongbao(ShareContent shareContent) {

		if (shareContent == null) {
			return;
		}

		ShareSDK.initSDK(this);
		ShareSDK.closeDebug();
		ShareSDK.setConnTimeout(10000);
		final ShareContent content = shareContent;

		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.layout_share_media_3);
		window.setBackgroundDrawableResource(R.color.background_1);
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		LinearLayout share_to_wechat_1 = (LinearLayout) window
				.findViewById(R.id.share_to_wechat_1);
		LinearLayout share_to_qq = (LinearLayout) window
				.findViewById(R.id.share_to_qq);

		share_to_wechat_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				content.image_url = "http://wx.example".concat(content.image_url);
				shareToWechatFriends(content);
			}
		});
		// In this layout the button with the share_to_qq id posts to WeChat Moments.
		share_to_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				content.image_url = "http://wx.example".concat(content.image_url);
				shareToWechatMoments(content);
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Web-page share to a WeChat chat. Title is APP_NAME, and the same url serves as both link and
	 * title link.
	 */
	protected void shareToWechatFriends(ShareContent shareContent) {
		if (shareContent == null) {
			return;
		}

		Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
		// 指定分享形式为分享网页
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(APP_NAME);
		sp.setTitleUrl(shareContent.url); // 标题的超链接
		sp.setImageUrl(shareContent.image_url);
		sp.setUrl(shareContent.url);
		sp.setText(shareContent.text);

		wechat.setPlatformActionListener(actionListener2);
		wechat.share(sp);
	}

	/**
	 * Web-page share to WeChat Moments with the same fields as the friends share.
	 */
	protected void shareToWechatMoments(ShareContent shareContent) {
		if (shareContent == null) {
			return;
		}

		Platform wxMoments = ShareSDK.getPlatform(context, WechatMoments.NAME);
		// 指定分享形式为分享网页
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(APP_NAME);
		sp.setTitleUrl(shareContent.url); // 标题的超链接
		sp.setImageUrl(shareContent.image_url);
		sp.setUrl(shareContent.url);
		sp.setText(shareContent.text);

		// This later setTitle replaces APP_NAME, so Moments posts use the share text as their
		// title.
		sp.setTitle(shareContent.text);
		wxMoments.setPlatformActionListener(actionListener2);
		wxMoments.share(sp);
	}

	/**
	 * The QQ share is built the same way but depends on authorization state.
	 */
	protected void shareToQQ(ShareContent shareContent) {
		if (shareContent == null) {
			return;
		}

		Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(APP_NAME);

		sp.setTitleUrl(shareContent.url); // 标题的超链接
		sp.setImageUrl(shareContent.image_url);
		sp.setUrl(shareContent.url);
		sp.setText(shareContent.text);

		// If already authorized it shares at once without attaching a listener here. Otherwise it
		// first calls authorize() and shares only from the authorize callback.
		if (qq.isValid()) { // 判断QQ是否已经授权
			qq.share(sp);
		} else {
			// Set on the platform before authorize() so the callback is registered in time. On
			// success it swaps in actionListener so the later share reports success; failure or
			// cancel drops the share silently.
			qq.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action,
									Throwable throwable) {
				}

				@Override
				public void onComplete(Platform platform, int action,
										HashMap<String, Object> stringObjectHashMap) {
					platform.setPlatformActionListener(actionListener);
					platform.share(sp);
				}

				@Override
				public void onCancel(Platform platform, int i) {
				}
			});
			qq.authorize();
		}
	}

	/**
	 * Qzone also needs site and site URL; APP_NAME and the page URL fill them.
	 */
	protected void shareToQzone(ShareContent shareContent) {
		if (shareContent == null) {
			return;
		}

		Platform qzone = ShareSDK.getPlatform(context, QZone.NAME);
		QZone.ShareParams sp = new QZone.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);

		sp.setTitle(APP_NAME);
		sp.setTitleUrl(shareContent.url); // 标题的超链接
		sp.setSite(APP_NAME);
		sp.setSiteUrl(shareContent.url);
		sp.setTitle(APP_NAME);
		sp.setTitleUrl(shareContent.url); // 标题的超链接
		sp.setImageUrl(shareContent.image_url);
		sp.setUrl(shareContent.url);
		sp.setText(shareContent.text);

		qzone.setPlatformActionListener(actionListener);
		qzone.share(sp);
	}

	/**
	 * Bottom-bar Moments button. After the share call, asks the page to count the share when
	 * Constant.INDEX is 0.
	 */
	@OnClick(R.id.bottom_1)
	public void share1(View v) {

		ShareSDK.initSDK(this);
		ShareSDK.closeDebug();
		ShareSDK.setConnTimeout(10000);
		shareToWechatMoments(shareContent);

		// share_count() runs when the share is started, not when the platform reports success.
		if (Constant.INDEX == 0) {
			webView.loadUrl("javascript:share_count()");
		}
	}

	/**
	 * Bottom-bar WeChat friends button; it mirrors share1.
	 */
	@OnClick(R.id.bottom_2)
	public void share2(View v) {
		ShareSDK.initSDK(this);
		ShareSDK.closeDebug();
		ShareSDK.setConnTimeout(10000);
		System.out.println("============分享微信好友");
		shareToWechatFriends(shareContent);

		if (Constant.INDEX == 0) {
			webView.loadUrl("javascript:share_count()");
		}
	}

	/**
	 * Does nothing when the bar is already hidden.
	 */
	public void hideBottom() {
		if (linear_bottom.getVisibility() == View.VISIBLE) {
			Animation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(200);
			alphaAnimation.setRepeatCount(0);
			alphaAnimation.setFillAfter(false);// ture表示不返回到初始位置
			linear_bottom.startAnimation(alphaAnimation);
			// GONE is set right after the fade starts, not when it ends. With fillAfter false the
			// view is not kept at alpha 0 afterwards.
			linear_bottom.setVisibility(View.GONE);
		}

	}

	/**
	 * Percent-encodes spaces and chars above 255 as UTF-8 and copies all other chars unchanged.
	 */
	public String toUtf8String(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// 空格和0xff以上的字符按UTF-8编码，其余原样保留
			if ((c >= 0 && c < ' ') || (c > ' ' && c <= 255)) {
				sb.append(c);
			} else {
				// Example: '中' (U+4E2D) encodes to bytes E4 B8 AD and is written as "%E4%B8%AD"; a
				// space gives "%20".
				byte[] b = null;
				try {
					b = Character.toString(c).getBytes("utf-8");
				} catch (Exception ex) {
					b = new byte[0];
				}
				for (int j = 0; j < b.length; j++) {
					// Java bytes are signed, so 0xE4 arrives as -28; adding 256 gives 228, which
					// prints as "E4". Bytes encoded here are either 0x20 or at least 0x80, so the
					// hex is always two digits.
					int k = b[j];
					if (k < 0)
						k += 256;
					sb.append("%" + Integer.toHexString(k).toUpperCase()); // UTF-8编码
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Four-target dialog: WeChat friends, Moments, QQ and Qzone, each of which closes the dialog
	 * before sharing.
	 */
	@JavascriptInterface
	public void showShareDialog(ShareContent shareContent) {

		// A null content skips the dialog, but the share_count check below still runs.
		if (shareContent != null) {
			ShareSDK.initSDK(this);
			ShareSDK.closeDebug();
			ShareSDK.setConnTimeout(10000);
			final ShareContent content = shareContent;

			final AlertDialog dialog = new AlertDialog.Builder(context).create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			Window window = dialog.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			window.setContentView(R.layout.layout_share_media_1);
			window.setBackgroundDrawableResource(R.color.background_1);
			Button cancel = (Button) window.findViewById(R.id.btn_cancel);
			LinearLayout share_to_wechat_1 = (LinearLayout) window
					.findViewById(R.id.share_to_wechat_1);

			LinearLayout share_to_wechat_2 = (LinearLayout) window
					.findViewById(R.id.share_to_wechat_2);

			LinearLayout share_to_qq_1 = (LinearLayout) window
					.findViewById(R.id.share_to_qq_1);
			LinearLayout share_to_qq_2 = (LinearLayout) window
					.findViewById(R.id.share_to_qq_2);
			share_to_wechat_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					shareToWechatFriends(content);
				}
			});
			share_to_wechat_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					shareToWechatMoments(content);
				}
			});
			share_to_qq_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					shareToQQ(content);
				}
			});
			share_to_qq_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					shareToQzone(content);
				}
			});

			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		// Runs when the dialog opens, before the user picks a target or cancels.
		if (Constant.INDEX == 0) {
			webView.loadUrl("javascript:share_count()");
		}
	}

	/**
	 * Setting Constant.INDEX to -1 turns off share_count calls until something sets it to 0 again.
	 * The page is blanked before the base teardown runs.
	 */
	@Override
	protected void onDestroy() {

		Constant.INDEX = -1;
		webView.loadData("", "text/html; charset=UTF-8", null);
		super.onDestroy();
	}

	/**
	 * TelephonyManager.getDeviceId needs phone-state permission and may return null, which then
	 * reaches count_ as the text null.
	 */
	public String getIMEI() {
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		return imei;
	}

	/**
	 * Time of the last counted tap in milliseconds; 0 means no tap is pending.
	 */
	private long lastClickTime = 0;

	/**
	 * Two taps within 1000 ms scroll the page to the top. Example: a tap at 5000 stores 5000; a
	 * tap at 5600 (gap 600) scrolls and resets the time to 0, so a third tap starts a new pair.
	 */
	public void onClick(View v) {
		if ((System.currentTimeMillis() - lastClickTime) > 1000) {
			lastClickTime = System.currentTimeMillis();
		} else {
			webView.scrollTo(0, 0);
			lastClickTime = 0;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Builds a fresh dialog on every call, so repeated calls stack dialogs. The title "温馨提示" means
	 * "friendly reminder", and the button with id aaaa closes the dialog.
	 */
	public void showDialog(String message) {
		final Dialog dialog1 = new Dialog(context,
				android.R.style.Theme_DeviceDefault_Light_Dialog);
		dialog1.setTitle("温馨提示");
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View v = layoutInflater.inflate(R.layout.layout_dialog, null);
		dialog1.setContentView(v);
		Button b = (Button) v.findViewById(R.id.aaaa);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});
		TextView tv = (TextView) v.findViewById(R.id.textView1_);
		tv.setText(message);
		dialog1.show();

	}
}
