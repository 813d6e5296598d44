/*
 * Hosts five pull-to-refresh web views, one per bottom tab, and keeps only the one matching
 * selectedTag visible. Tab clicks, JavaScript calls through JsObject, lifecycle callbacks and
 * broadcasts all reach a web view through getPullToRefreshWebViewByTag, which also hides every
 * other view, so any lookup switches what is shown. currentUrl is the shared page address used by
 * pull-to-refresh, script-driven reloads and network recovery. Sharing goes through ShareSDK in
 * two flavours: page links built from shareContent, and audio clips built from a ShareContent2
 * that page script supplies. onCreate registers two receivers and starts two services, and
 * onDestroy unregisters both receivers and stops the network service.
 */
package com.syralor.wechathelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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
import com.syralor.wechathelper.utils.DialogUtils;
import com.syralor.wechathelper.utils.MyButton;
import com.syralor.wechathelper.utils.MyWebViewClient;
import com.syralor.wechathelper.utils.NetWorkType;
import com.syralor.wechathelper.utils.NetworkUtils;
import com.syralor.wechathelper.utils.ShareContent;
import com.syralor.wechathelper.utils.ShareContent2;
import com.syralor.wechathelper.utils.TimeUtils;
import com.syralor.wechathelper.view.PullToRefreshBase;
import com.syralor.wechathelper.view.PullToRefreshWebView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
	/**
	 * Set to this in onCreate so anonymous listeners and JsObject can build dialogs and intents.
	 */
	private  Context context;

	/**
	 * Tab mapping used by getPullToRefreshWebViewByTag: ptrWebView is tab 1, ptrWebView1 tab 2,
	 * ptrWebView2 tab 3, ptrWebView3 tab 4, ptrWebView4 tab 5.
	 */
	@ViewInject(R.id.web_content)
	private PullToRefreshWebView ptrWebView;
	
	@ViewInject(R.id.web_content1)
	private PullToRefreshWebView ptrWebView1;
	
	@ViewInject(R.id.web_content2)
	private PullToRefreshWebView ptrWebView2;
	
	@ViewInject(R.id.web_content3)
	private PullToRefreshWebView ptrWebView3;
	
	@ViewInject(R.id.web_content4)
	private PullToRefreshWebView ptrWebView4;

	/**
	 * Parent layout that the loading overlay from showProgressView is added to and removed from.
	 */
	@ViewInject(R.id.RelativeLayout)
	private RelativeLayout layout_;

	@ViewInject(R.id.btn_1)
	private MyButton button_1;

	@ViewInject(R.id.btn_2)
	private MyButton button_2;

	@ViewInject(R.id.btn_3)
	private MyButton button_3;

	@ViewInject(R.id.btn_4)
	private MyButton button_4;

	@ViewInject(R.id.btn_5)
	private MyButton button_5;
	
	@ViewInject(R.id.text_title)
	private TextView text_title;

	@ViewInject(R.id.image_share)
	private ImageView image_share;
	
	/**
	 * Kept as a field so onDestroy can stop the same service that onCreate started.
	 */
	private Intent network;
	/**
	 * Replaced by each share dialog, so share callbacks always dismiss the most recently created
	 * progress dialog.
	 */
	private ProgressDialog progressDialog;
	
	private final String home_page_url = "http://wx.portal.example/";// 首页
	private final String expression_url = "http://wx.portal.example/app/sound-index.html";// 语音表情
	private final String hot_url = "http://wx.portal.example/app/article-index.html";// 精选热点
	private final String test_url="http://wx.portal.example/app/test-index.html";//趣味测试
	private final String joke_url="http://wx.portal.example/app/joke-index.html";//糗事笑话
	private final String heka_url="http://wx.portal.example/app/heka-index.html";//制作贺卡
	
	/**
	 * Indexed by selectedTag - 1 in btnClick and by the zero-based index in setTabIndex; titles
	 * and urls must stay parallel and in button order, with index 2 being the home page.
	 */
	private String[] titles = { "语音表情", "精选热点", "腾牛微助手", "制作贺卡", "糗事笑话" };
	private String[] urls = { expression_url, hot_url, home_page_url,
			heka_url, joke_url };
	
	private JsObject object = new JsObject();
	
	private int COLOR_PRESSED = Color.parseColor("#fffee13f");
	private int COLOR_DEFAULT = Color.parseColor("#ffe8e8e8");
	/**
	 * Filled in setupViews with index tag - 1, so buttons[2] is button_3.
	 */
	private MyButton[] buttons = new MyButton[5];
	/**
	 * Highlighted icons in the same order as getSelectedButtonId, used when page script switches
	 * tabs.
	 */
	private int[] res = { R.drawable.b1, R.drawable.b2, R.drawable.b3,
			R.drawable.b4, R.drawable.b5 };
	
	/**
	 * Current tab from 1 to 5; starts at 3, the home tab, before any view setup runs.
	 */
	private int selectedTag;
	
	/**
	 * Reloaded by pull-to-refresh, JsObject.reload and the network-restored broadcast; updated by
	 * tab switches and by link clicks inside joke pages.
	 */
	private String currentUrl = home_page_url;
	private boolean isNetWork = false;
	
	/**
	 * Update dialog, reused so a second update broadcast does not stack a new dialog over one that
	 * is showing.
	 */
	private AlertDialog dialog;
	private LinearLayout linearLayout;
	private ShareContent shareContent = new ShareContent();
	private String shareText = "我在玩腾牛微助手，玩微信必备的神器，你快装个试试。。。";
	/**
	 * Time of the first back press; a second press within 2000 ms exits.
	 */
	private long exitTime = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be set before setupViews runs below, because setupViews configures and highlights
		// the view for this tag.
		selectedTag = 3;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		// Injection fills the @ViewInject fields; setupViews needs them, so it has to come first.
		ViewUtils.inject(this);
		context = this;
		setupViews();
		setTitle(context, "腾牛微助手", text_title, null, image_share, null);
		IntentFilter intentFilter =new IntentFilter();
		intentFilter.addAction("UPDATE_BROADCASt");
		// Registered with Constant.BROADCAST_PERMISSION, so only senders holding that permission
		// reach this receiver.
		registerReceiver(receiver, intentFilter, Constant.BROADCAST_PERMISSION, null);
		IntentFilter netWorkFilter = new IntentFilter();
		netWorkFilter.addAction("NETWORK_BROADCAST");
		registerReceiver(netWorkReceiver, netWorkFilter, Constant.BROADCAST_PERMISSION, null);
		// setPackage restricts the action to this app's own service.
		Intent mIntent =new Intent("wechathelper.update.service.action");
		mIntent.setPackage(getPackageName());
		context.startService(mIntent);
		network = new Intent("wechathelper.network.service.action");
		network.setPackage(getPackageName());
		startService(network);
	}
	
	@SuppressLint("InlinedApi")
	protected void setupWebView() {
		// The lookup also makes this view the only visible one; only the selected view is
		// configured, so each tab's view is set up when it is first shown and set up again
		// whenever setupViews runs for it.
		PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
		ptWebView.setOnRefreshListener(onRefreshListener);
		// Pull-to-refresh starts off here; btnClick turns it back on for the tabs that allow it.
		ptWebView.setPullRefreshEnabled(false);
		WebView webView = ptWebView.getRefreshableView();
		
		if (CURRENT_SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		if (CURRENT_SDK_INT > Build.VERSION_CODES.FROYO) {
			webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
			webView.getSettings().setAllowFileAccess(true); 
			webView.getSettings().setAllowContentAccess(true);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setPluginState(PluginState.ON);
		// Exposes the JsObject methods to page scripts under the name "android".
		webView.addJavascriptInterface(object, "android");
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		
		webView.getSettings().setRenderPriority(RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		
		// Same directory that clearWebViewCache deletes on exit.
		String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
		
		webView.getSettings().setDatabasePath(cacheDirPath);
		webView.getSettings().setAppCachePath(cacheDirPath);
		webView.getSettings().setAppCacheEnabled(true);
		/**
		 * 设置自定义UA
		 */
		String USER_AGENT_STRING = webView.getSettings().getUserAgentString()
				+ "qiqi-client";
		webView.getSettings().setUserAgentString(USER_AGENT_STRING);
		webView.setWebViewClient(new MyWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only links inside the joke section update currentUrl, so a later refresh reloads
				// the followed joke page rather than the tab's start page.
				if (url.contains("http://wx.portal.example/app/joke-index.html")) {
					currentUrl = url;
				}
				// Offline, every navigation shows the error page; portal links load in place,
				// while any other address is handed to the system through ACTION_VIEW. Returning
				// true means the WebView never loads the URL itself.
				if (application.netWorkType == NetWorkType.TYPE_NONE) {
					view.loadUrl(Constant.ERROR_URL);
				} else if (!MyWebViewClient.isPortal(url)) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Finishes the pull-to-refresh animation only when a pull was in progress,
				// stamping the label with the current time.
				PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
				if (ptWebView != null && ptWebView.isPullRefreshing()) {
					String text = TimeUtils.formatDateTime(System.currentTimeMillis());
					ptWebView.setLastUpdatedLabel(text);
					ptWebView.onPullDownRefreshComplete();
				}
			}

		});
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				// The overlay is removed at 100 percent and added at any lower value;
				// showProgressView ignores repeat calls, so frequent progress updates add only one
				// overlay.
				if (newProgress == 100) {
					hideProgressView();
				} else {
					showProgressView();
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		// Link-share defaults are reset to the home page on every setup, whichever tab is
		// selected.
		shareContent.url = home_page_url;
		shareContent.image_url = "http://wx.portal.example/app/Public/application_res/images/apple-touch-icon-512x512.png";
		shareContent.text = shareText;
	}
	
	@Override
	protected void onPause() {
		// Pauses only the visible web view, since the lookup returns the one for selectedTag.
		PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
		WebView webView = ptWebView.getRefreshableView();
		webView.onPause();
		super.onPause();
	}
	
	/**
	 * Resets all five buttons to the default colour and icon, then highlights tab 3 only if it is
	 * selected; callers that select another tab must highlight it themselves afterwards.
	 */
	protected void setupViews() {
		PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
		WebView webView = ptWebView.getRefreshableView();
		if (webView != null) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		setupWebView();
		// Reset to -1 on every tab setup; the joke tab sets it to 0 after its btnClick returns.
		Constant.INDEX = -1;
		button_1.setTag(1);
		button_2.setTag(2);
		button_3.setTag(3);
		button_4.setTag(4);
		button_5.setTag(5);

		button_1.setText("表情");
		button_2.setText("精选");
		button_3.setText("首页");
		button_4.setText("贺卡");
		button_5.setText("笑话");
		
		button_1.setTextColor(COLOR_DEFAULT);
		button_2.setTextColor(COLOR_DEFAULT);
		button_3.setTextColor(COLOR_DEFAULT);
		button_4.setTextColor(COLOR_DEFAULT);
		button_5.setTextColor(COLOR_DEFAULT);

		button_1.setImageResource(R.drawable.a1);
		button_2.setImageResource(R.drawable.a2);
		button_3.setImageResource(R.drawable.a3);
		button_4.setImageResource(R.drawable.a4);
		button_5.setImageResource(R.drawable.a5);

		buttons[0] = button_1;
		buttons[1] = button_2;
		buttons[2] = button_3;
		buttons[3] = button_4;
		buttons[4] = button_5;
		
		if(selectedTag==3){
			button_3.setTextColor(COLOR_PRESSED);
			button_3.setImageResource(R.drawable.b3);
		}
	}
	
	@OnClick(R.id.image_share)
	protected void share(View view){
		showShareDialog(shareContent);
	}
	
	/**
	 * Maps a tag from 1 to 5 to its button; any other value falls back to button_1.
	 */
	private MyButton getSelectedButton(int selectedTag){
		MyButton button = button_1;
		switch (selectedTag) {
		case 1:
			button = button_1;
			break;
		case 2:
			button = button_2;
			break;
		case 3:
			button = button_3;
			break;
		case 4:
			button = button_4;
			break;
		case 5:
			button = button_5;
			break;
		default:
			break;
		}
		return button;
	}
	
	/**
	 * Maps a tag to the highlighted icon; any other value falls back to R.drawable.b1.
	 */
	private int getSelectedButtonId(int selectedTag){
		int id = R.drawable.b1;
		switch (selectedTag) {
		case 1:
			id = R.drawable.b1;
			break;
		case 2:
			id = R.drawable.b2;
			break;
		case 3:
			id = R.drawable.b3;
			break;
		case 4:
			id = R.drawable.b4;
			break;
		case 5:
			id = R.drawable.b5;
			break;
		default:
			break;
		}
		return id;
	}

	/**
	 * Has a side effect: it hides all five views and shows the one returned, so even read-only
	 * callers change what is on screen. An unknown tag yields ptrWebView.
	 */
	private PullToRefreshWebView getPullToRefreshWebViewByTag(int tag) {
		PullToRefreshWebView prWebView = ptrWebView;
		switch (tag) {
		case 1:
			prWebView = ptrWebView;
			break;
		case 2:
			prWebView = ptrWebView1;
			break;
		case 3:
			prWebView = ptrWebView2;
			break;
		case 4:
			prWebView = ptrWebView3;
			break;
		case 5:
			prWebView = ptrWebView4;
			break;
		default:
			break;
		}
		resetPullToRefreshWebViewVisibility(tag);
		prWebView.setVisibility(View.VISIBLE);
		return prWebView;
	}

	/**
	 * The tag argument is not consulted; every view is hidden unconditionally.
	 */
	private void resetPullToRefreshWebViewVisibility(int tag) {
		ptrWebView.setVisibility(View.GONE);
		ptrWebView1.setVisibility(View.GONE);
		ptrWebView2.setVisibility(View.GONE);
		ptrWebView3.setVisibility(View.GONE);
		ptrWebView4.setVisibility(View.GONE);

	}
	
	private void btnClick(View view, boolean isRefresh, String url) {
		// The view tag is the Integer stored in setupViews, read back through toString, so btn_4
		// gives tag 4.
		selectedTag = Integer.parseInt(view.getTag().toString());
		// Runs the reset first so the highlight applied below is not overwritten.
		setupViews();
		PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
		ptWebView.setPullRefreshEnabled(isRefresh);
		WebView webView = ptWebView.getRefreshableView();
		int id = getSelectedButtonId(selectedTag);
		MyButton button = getSelectedButton(selectedTag);
		// Offline, the error page loads and isloadUrl stays false, so the tab's real page is still
		// loaded on the first click made while online.
		if (application.netWorkType == NetWorkType.TYPE_NONE) {
			webView.loadUrl(Constant.ERROR_URL);
		}else{
			// Each view loads its start page only once; later clicks on the same tab show the page
			// already in that view without reloading.
			if(!ptWebView.isloadUrl){
				ptWebView.isloadUrl = true;
				webView.loadUrl(url);
			}
		}
		button.setTextColor(COLOR_PRESSED);
		button.setImageResource(id);
		setTitle(context, titles[selectedTag - 1], text_title, null, image_share, null);
		// currentUrl is set to the tab's start page even when no load happened, so a later refresh
		// returns to that page.
		currentUrl = url;
		hideProgressView();
	}

	@OnClick(R.id.btn_1)
	protected void expression(View view) {
		// Tabs 1 and 3 disable pull-to-refresh; tabs 2, 4 and 5 enable it.
		btnClick(view, false,  expression_url );
	}

	@OnClick(R.id.btn_2)
	protected void hot(View view) {
		btnClick(view, true, hot_url );
	}
	
	@OnClick(R.id.btn_3)
	protected void game(View view) {
		btnClick(view, false, home_page_url );
	}
	
	@OnClick(R.id.btn_4)
	protected void test(View view) {
		btnClick(view, true, heka_url );
	}
	
	@OnClick(R.id.btn_5)
	protected void joke(View view) {
		btnClick(view, true, joke_url );
		// Set after btnClick because btnClick, through setupViews, has just reset it to -1.
		Constant.INDEX = 0;
	}

	@Override
	protected void onDestroy() {
		// Stops only the network service; the update service started in onCreate is left running.
		if (network != null) {
			stopService(network);
		}
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		if (netWorkReceiver != null) {
			unregisterReceiver(netWorkReceiver);
		}
		super.onDestroy();
	}

	// 启动指定包名的应用
	@SuppressWarnings("unused")
	private void RunApp(String pkg) {

		PackageInfo pi;
		try {
			pi = getPackageManager().getPackageInfo(pkg, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.setPackage(pi.packageName);
			List<ResolveInfo> apps = getPackageManager().queryIntentActivities(
					resolveIntent, 0);
			ResolveInfo ri = apps.iterator().next();
			if (ri != null) {
				String packageName = ri.activityInfo.packageName;
				String className = ri.activityInfo.name;
				Intent launchIntent = new Intent(Intent.ACTION_MAIN);
				ComponentName cn = new ComponentName(packageName, className);

				launchIntent.setComponent(cn);
				startActivity(launchIntent);
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Percent-encodes characters above U+00FF and the space, leaving control characters and U+0021
	 * to U+00FF as they are. For example "中" becomes its UTF-8 bytes E4 B8 AD, giving "%E4%B8%AD",
	 * a space becomes "%20", and "é" passes through unchanged.
	 */
	public String toUtf8String(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// The space itself fails both range tests (c < ' ' and c > ' '), so it falls to the
			// encoding branch.
			if (c >= 0 && c < ' ') {
				sb.append(c);
			} else if (c > ' ' && c <= '\u00ff') {
				sb.append(c);
			} else {
				byte[] b;
				try {
					b = Character.toString(c).getBytes("utf-8");
				} catch (Exception ex) {
					// An encoding failure drops the character silently by producing no bytes.
					b = new byte[0];
				}
				for (int j = 0; j < b.length; j++) {
					int k = b[j];
					// Java bytes are signed; adding 256 turns for example -28 into 228, printed as
					// "E4".
					if (k < 0)
						k += 256;
					sb.append("%" + Integer.toHexString(k).toUpperCase());
				}
			}
		}
		return sb.toString();
	}
	
	@SuppressWarnings("deprecation")
	public void showShareDialog(final ShareContent content) {
		// A null content shows nothing.
		if (content != null) {
			ShareSDK.initSDK(this);
			ShareSDK.closeDebug();
			ShareSDK.setConnTimeout(10000);
			final AlertDialog alertDialog = new AlertDialog.Builder(context)
					.create();
			alertDialog.setCanceledOnTouchOutside(false);
			// The dialog is shown before its window content is replaced, so setContentView below
			// applies to a window that already exists.
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			window.setContentView(R.layout.layout_share_media_1);
			window.setBackgroundDrawableResource(R.color.background_1);
			// A new progress dialog is created each time; only the WeChat options show it, while
			// the QQ options dismiss the picker and share without it.
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("连接分享中");
			Button cancel = (Button) window.findViewById(R.id.btn_cancel);
			LinearLayout share_to_wechat_1 = (LinearLayout) window
					.findViewById(R.id.share_to_wechat_1);
			LinearLayout share_to_wechat_2 = (LinearLayout) window
					.findViewById(R.id.share_to_wechat_2);
			LinearLayout share_to_qq = (LinearLayout) window
					.findViewById(R.id.share_to_qq_1);
			LinearLayout share_to_qq_2 = (LinearLayout) window
					.findViewById(R.id.share_to_qq_2);
			share_to_wechat_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					progressDialog.show();
					shareToWechatFriends(content);
				}
			});
			share_to_wechat_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					progressDialog.show();
					shareToWechatMoments(content);
				}
			});
			share_to_qq.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					shareToQQ(content);
				}
			});
			share_to_qq_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					shareToQzone(content);
				}
			});
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
		}
	}

	protected void shareToWechatFriends(final ShareContent content) {
		if(content != null){
			Platform platform = ShareSDK.getPlatform(context, Wechat.NAME);
			// Shares a web page; completion and cancel are reported through actionListener2, which
			// dismisses the progress dialog.
			Wechat.ShareParams params = new Wechat.ShareParams();
			params.setShareType(Platform.SHARE_WEBPAGE);
			params.setTitle("腾牛微助手");
			params.setTitleUrl(content.url);
			params.setImageUrl(content.image_url);
			params.setUrl(content.url);
			params.setText(content.text);
			platform.setPlatformActionListener(actionListener2);
			platform.share(params);
		}
	}

	protected void shareToWechatMoments(final ShareContent content) {
		if(content != null){
			Platform platform = ShareSDK.getPlatform(context, WechatMoments.NAME);
			WechatMoments.ShareParams params = new WechatMoments.ShareParams();
			params.setShareType(Platform.SHARE_WEBPAGE);
			params.setTitle("腾牛微助手");
			params.setTitleUrl(content.url);
			params.setImageUrl(content.image_url);
			params.setUrl(content.url);
			params.setText(content.text);
			// This second setTitle overrides the fixed title above, so the Moments title is the
			// share text.
			params.setTitle(content.text);
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform arg0, int arg1, Throwable arg2) {
					progressDialog.dismiss();
				}

				@Override
				public void onComplete(Platform arg0, int arg1,
						HashMap<String, Object> arg2) {
					// Completion and cancel are posted to the UI thread before touching the toast
					// and dialog.
					MainActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showToast("发送成功");
							progressDialog.dismiss();
						}
					});
				}

				@Override
				public void onCancel(Platform arg0, int arg1) {
					MainActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showToast("分享取消");
							progressDialog.dismiss();
						}
					});
				}
			});
			platform.share(params);
		}
	}

	protected void shareToQQ(final ShareContent content) {
		if(content != null){
			Platform platform = ShareSDK.getPlatform(context, QQ.NAME);
			final QQ.ShareParams params = new QQ.ShareParams();
			params.setShareType(Platform.SHARE_WEBPAGE);
			params.setTitle("腾牛微助手");
			params.setTitleUrl(content.url);
			params.setImageUrl(content.image_url);
			params.setUrl(content.url);
			params.setText(content.text);
			// An authorized QQ platform shares at once; otherwise it authorizes first, and the
			// share runs from the authorization's onComplete using the captured params. Errors or
			// cancellation during authorization end the flow silently.
			if (platform.isValid()) {
				platform.setPlatformActionListener(actionListener);
				platform.share(params);
			} else {
				platform.setPlatformActionListener(new PlatformActionListener() {
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
					}

					@Override
					public void onComplete(Platform platform, int arg1,
							HashMap<String, Object> arg2) {
						platform.setPlatformActionListener(actionListener);
						platform.share(params);
					}

					@Override
					public void onCancel(Platform arg0, int arg1) {
					}
				});
				platform.authorize();
			}
		}
	}

	/**
	 * Uses the no-op actionListener, so no result is reported to the user.
	 */
	protected void shareToQzone(ShareContent content) {
		if(content != null){
			Platform platform = ShareSDK.getPlatform(context, QZone.NAME);
			QZone.ShareParams params = new QZone.ShareParams();
			params.setShareType(Platform.SHARE_WEBPAGE);
			params.setTitle("腾牛微助手");
			params.setTitleUrl(content.url);
			params.setSite("腾牛微助手");
			params.setSiteUrl(content.url);
			params.setImageUrl(content.image_url);
			params.setUrl(content.url);
			params.setText(content.text);
			platform.setPlatformActionListener(actionListener);
			platform.share(params);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Lookup also forces the selected view visible, as in every other call to it.
		PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
		WebView webView = ptWebView.getRefreshableView();
		// 拦截后退事件
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				webView.getUrl();
				// 退出
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					showToast("再按一次退出程序");
					exitTime = System.currentTimeMillis();
				} else {
					clearWebViewCache();
					overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
					finish();
				}
				// The back key is always consumed here, so it never navigates back through web
				// history.
				return true;
			} catch (Exception e) {
				// If anything above throws, the activity finishes and the key is then passed on to
				// the superclass.
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Uses the view id -23333 as a marker: if a child of layout_ already carries it, the overlay
	 * is present and nothing is added, so overlays never stack.
	 */
	public void showProgressView() {
		for (int i = 0; i < layout_.getChildCount(); i++) {
			if (layout_.getChildAt(i).getId() == -23333) {
				return;
			}
		}
		linearLayout = (LinearLayout) LayoutInflater
				.from(context).inflate(R.layout.layout_loading_dialog, null);
		ImageView loadingImage = (ImageView) linearLayout
				.findViewById(R.id.img);
		Animation loadingAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);
		loadingImage.startAnimation(loadingAnimation);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The marker id must match the one that showProgressView and hideProgressView search for.
		linearLayout.setId(-23333);
		layout_.addView(linearLayout, params);
		layout_.invalidate();

	}
	
	/**
	 * Removes the overlay held in linearLayout whenever a child carries the marker id; the loop
	 * keeps going over a list that has shrunk by one.
	 */
	public void hideProgressView() {
		for (int i = 0; i < layout_.getChildCount(); i++) {
			if (layout_.getChildAt(i).getId() == -23333) {
				layout_.removeView(linearLayout);
				layout_.invalidate();
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	public void showShareMedia(final ShareContent2 content) {
		if (content != null) {
			ShareSDK.initSDK(this);
			ShareSDK.closeDebug();
			ShareSDK.setConnTimeout(10000);
			final AlertDialog alertDialog = new AlertDialog.Builder(context)
					.create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			window.setContentView(R.layout.layout_share_media);
			window.setBackgroundDrawableResource(R.color.background_1);
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("分享链接中");
			Button cancel = (Button) window.findViewById(R.id.btn_cancel);
			LinearLayout share_to_wechat_1 = (LinearLayout) window
					.findViewById(R.id.share_to_wechat_1);
			LinearLayout share_to_wechat_2 = (LinearLayout) window
					.findViewById(R.id.share_to_wechat_2);
			LinearLayout share_to_qq = (LinearLayout) window
					.findViewById(R.id.share_to_qq);
			LinearLayout share_to_qzone = (LinearLayout) window
					.findViewById(R.id.share_to_qzone);
			share_to_wechat_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					progressDialog.show();
					shareToWechatFriends2(content);
				}
			});
			share_to_wechat_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					progressDialog.show();
					shareToWechatMoments2(content);
				}
			});
			share_to_qq.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					shareToQQ2(content);
				}
			});
			share_to_qzone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					shareToQzone2(content);
				}
			});
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
		}
	}

	protected void shareToWechatFriends2(final ShareContent2 content) {
		if (content != null) {
			Platform platform = ShareSDK.getPlatform(context, Wechat.NAME);
			Wechat.ShareParams params = new Wechat.ShareParams();
			// Music share: content.url is the audio itself and content.shareUrl the page that the
			// card links to.
			params.setShareType(Platform.SHARE_MUSIC);
			params.setTitle(content.text);
			params.setImageUrl(content.image_url);
			params.setMusicUrl(content.url);
			params.setText("语音表情");
			params.setUrl(content.shareUrl);
			platform.setPlatformActionListener(new PlatformActionListener() {

				@Override
				public void onCancel(Platform arg0, int arg1) {
					showToast("分享取消");
					progressDialog.dismiss();
				}

				@Override
				public void onComplete(Platform arg0, int arg1,
						HashMap<String, Object> arg2) {
					showToast("分享成功");
					progressDialog.dismiss();
				}

				@Override
				public void onError(Platform arg0, int arg1, Throwable arg2) {
					progressDialog.dismiss();
				}
			});
			platform.share(params);
		}
	}

	protected void shareToWechatMoments2(final ShareContent2 content) {
		if (content != null) {
			Platform platform = ShareSDK
					.getPlatform(context, WechatMoments.NAME);
			WechatMoments.ShareParams params = new WechatMoments.ShareParams();
			// Same split as the friends share: the audio goes in the music URL and
			// content.shareUrl in the page URL.
			params.setShareType(Platform.SHARE_MUSIC);
			params.setTitle(content.text);
			params.setTitleUrl(content.url);
			params.setImageUrl(content.image_url);
			params.setUrl(content.shareUrl);
			params.setMusicUrl(content.url);
			params.setText("语音表情");
			platform.setPlatformActionListener(new PlatformActionListener() {

				@Override
				public void onCancel(Platform arg0, int arg1) {
					showToast("分享取消");
					progressDialog.dismiss();

				}

				@Override
				public void onComplete(Platform arg0, int arg1,
						HashMap<String, Object> arg2) {
					showToast("分享成功");
					progressDialog.dismiss();
				}

				@Override
				public void onError(Platform arg0, int arg1, Throwable arg2) {
					progressDialog.dismiss();
				}
			});
			platform.share(params);
		}
	}

	protected void shareToQQ2(final ShareContent2 content) {
		if (content != null) {
			Platform platform = ShareSDK.getPlatform(context, QQ.NAME);
			final QQ.ShareParams params = new QQ.ShareParams();
			params.setShareType(Platform.SHARE_MUSIC);
			params.setTitle(content.text);
			params.setTitleUrl(content.shareUrl);
			params.setImageUrl(content.image_url);
			params.setMusicUrl(content.url);
			params.setText(content.text);
			// When already authorized it shares straight away; otherwise it authorizes, shares
			// from onComplete, and dismisses the progress dialog in every outcome.
			if (platform.isValid()) {
				platform.share(params);
			} else {
				platform.setPlatformActionListener(new PlatformActionListener() {
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						progressDialog.dismiss();
					}

					@Override
					public void onComplete(Platform platform, int arg1,
							HashMap<String, Object> arg2) {
						platform.setPlatformActionListener(actionListener);
						platform.share(params);
						progressDialog.dismiss();
					}

					@Override
					public void onCancel(Platform arg0, int arg1) {
						progressDialog.dismiss();
					}
				});
				platform.authorize();
			}
		}
	}

	/**
	 * Sent as a web-page share: title, site and link all use content.shareUrl, and the audio URL
	 * is not included.
	 */
	protected void shareToQzone2(ShareContent2 content) {
		if (content != null) {
			Platform platform = ShareSDK.getPlatform(context, QZone.NAME);
			QZone.ShareParams params = new QZone.ShareParams();
			params.setShareType(Platform.SHARE_WEBPAGE);
			params.setTitle("腾牛微助手");
			params.setTitleUrl(content.shareUrl);
			params.setSite("腾牛微助手");
			params.setSiteUrl(content.shareUrl);
			params.setImageUrl(content.image_url);
			params.setUrl(content.shareUrl);
			params.setText(content.text);
			platform.setPlatformActionListener(actionListener);
			platform.share(params);
		}

	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String path = null;
			// PATH is optional; without it, null is passed on to the update dialog.
			if (intent != null && intent.hasExtra("PATH")) {
				path = intent.getStringExtra("PATH");
			}
			// A new dialog is built only when none exists or the previous one is closed.
			if (dialog == null || !dialog.isShowing()) {
				dialog = new AlertDialog.Builder(context).create();
				DialogUtils.showUpdateDialog(context, dialog, path);
			}
		}
	};

	private PullToRefreshBase.OnRefreshListener<WebView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<WebView>() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
			PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
			WebView webView = ptWebView.getRefreshableView();
			if (application.netWorkType == NetWorkType.TYPE_NONE) {
				webView.loadUrl(Constant.ERROR_URL);
			}else{
				webView.loadUrl(currentUrl);
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
		}
	};

	/**
	 * No-op listener for the QQ and QZone shares, which show no progress dialog.
	 */
	private PlatformActionListener actionListener = new PlatformActionListener() {
		public void onError(Platform arg0, int arg1, Throwable arg2) {
		}

		public void onComplete(Platform arg0, int arg1,
				HashMap<String, Object> arg2) {
		}

		public void onCancel(Platform arg0, int arg1) {
		}
	};

	/**
	 * Used by the WeChat friends link share; completion and cancel hop to the UI thread before
	 * dismissing and toasting.
	 */
	private PlatformActionListener actionListener2 = new PlatformActionListener() {
		@Override
		public void onError(Platform arg0, int arg1, Throwable arg2) {
			progressDialog.dismiss();
		}

		@Override
		public void onComplete(Platform arg0, int arg1,
				HashMap<String, Object> arg2) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressDialog.dismiss();
					showToast("分享成功");
				}
			});
		}

		@Override
		public void onCancel(Platform arg0, int arg1) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressDialog.dismiss();
					showToast("分享取消");
				}
			});
		}
	};

	@Override
	protected void onResume() {
		// Resumes only the visible view, mirroring onPause.
		PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
		WebView webView = ptWebView.getRefreshableView();
		webView.invalidate();
		webView.onResume();
		super.onResume();
	}
	
	/**
	 * Time of the last tap for onClick's double-tap check.
	 */
	private long lastClickTime = 0;
	/**
	 * Expects a "key" string extra: "true" reloads currentUrl; "false" records the loss and shows
	 * the error page only if nothing is loaded or the error page is already up, so a page that has
	 * already loaded stays visible. Any other value does nothing.
	 */
	private BroadcastReceiver netWorkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
			WebView webView = ptWebView.getRefreshableView();
			String args = intent.getStringExtra("key");
			if (args.equals("true")) {
				webView.loadUrl(currentUrl);
			} else if (args.equals("false")) {
				isNetWork = true;
				String url = webView.getUrl();
				if (url == null
						|| url.equals(Constant.ERROR_URL)) {
					webView.loadUrl(Constant.ERROR_URL);
				}
			}
		}
	};
	
    /**
     * Methods called from page JavaScript through the "android" name; the WebView runs them off
     * the UI thread, so those that touch views post their work with runOnUiThread.
     */
    public class JsObject {  
       
       @JavascriptInterface  
       public void openNewWindow(String title, String url, String hide) {  
    	   Intent intent = new Intent(context, NewsActivity.class);
	   	   Environment.getExternalStorageDirectory().getPath().concat(File.separator).concat("FanLiShenQi.apk");
           // Absolute portal links pass through; anything else is treated as relative and
           // prefixed, so "app/x.html" becomes the portal root followed by "app/x.html".
           if(url.contains("http://wx.portal.example/")){
		   	   intent.putExtra("URL", url);
           }else{
        	   intent.putExtra("URL", "http://wx.portal.example/".concat(url));
           }
		   intent.putExtra("TITLE", title);
		   intent.putExtra("HIDE", hide);
		   startActivity(intent);
       }
       
       @JavascriptInterface  
       public void setTabIndex(final int index) {  
     	  // 20 and 10 open the card and quiz pages in NewsActivity; every other value is a
     	  // zero-based tab index that must lie between 0 and 4, because it indexes urls, titles,
     	  // buttons and res.
     	  if(index == 20){
    		   Intent intent = new Intent(context, NewsActivity.class);
    		   intent.putExtra("URL", "http://wx.portal.example/app/heka-index.html");
    		   intent.putExtra("TITLE", "制作贺卡");
    		   intent.putExtra("HIDE", "1");
    		   startActivity(intent);
    	   }else if(index == 10){
    		   Intent intent = new Intent(context, NewsActivity.class);
    		   intent.putExtra("URL", "http://wx.portal.example/app/test-index.html");
    		   intent.putExtra("TITLE", "趣味测试");
    		   intent.putExtra("HIDE", "1");
    		   startActivity(intent);
    	   }else{
    		   MainActivity.this.runOnUiThread(new Runnable() {
    			   @Override
    	    	   public void run() {
    				   // Example: index 2 gives tag 3, which loads urls[2] (the home page) with
    				   // titles[2]. Unlike btnClick, this always loads the page and does not check
    				   // the network state or isloadUrl.
    				   selectedTag = index + 1;
    				   setupViews();
    	    	       PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
    	    	       WebView webView = ptWebView.getRefreshableView();
    	    	       webView.loadUrl(urls[index]);
    	    	       setTitle(context, titles[index], text_title, null, image_share, null);
    	    	       buttons[index].setTextColor(COLOR_PRESSED);
    	    	       buttons[index].setImageResource(res[index]);
    	    	       currentUrl = urls[index];
    	    	   }
    			});
    		   
    	   }
       } 
       
       @JavascriptInterface  
       public void reload() {  
    	   // Reloads currentUrl rather than the page now in the view, so page script returns to
    	   // the last tab or joke page that was recorded.
    	   MainActivity.this.runOnUiThread(new Runnable() {
    		   @Override
    		   public void run() {
    			   PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
    			   WebView webView = ptWebView.getRefreshableView();
    			   if (webView != null) {
    				   webView.loadUrl(currentUrl);
    			   }
    		   }
    	   });
       }
       
       @JavascriptInterface
       public void setAccessNetwork() {
    	   NetworkUtils.setNetworkMethod(context);
       }
       
       /**
        * Opens the link picker with the shared shareContent field, which setupWebView last filled.
        */
       @JavascriptInterface
   	   public void showShareDialog() {
   		   MainActivity.this.runOnUiThread(new Runnable() {
   			   @Override
   			   public void run() {
   				   MainActivity.this.showShareDialog(shareContent);
   			   }
   		   });
   	   }
       
       @JavascriptInterface
	   public void showShareMedia(String text, String image_url, String url ,String shareUrl) {
		   // Content is built on the JavaScript thread; both URLs are percent-encoded through
		   // toUtf8String before the picker opens on the UI thread.
		   final ShareContent2 content = new ShareContent2();
		   content.text = text;
		   content.image_url = image_url;
		   content.url = toUtf8String(url);
		   content.shareUrl = toUtf8String(shareUrl);
		   MainActivity.this.runOnUiThread(new Runnable() {
			   @Override
			   public void run() {
				   MainActivity.this.showShareMedia(content);
			   }
		   });
       }
         
    } 
    
    /**
     * Recursive delete: children of a directory are removed first because File.delete does not
     * remove a non-empty directory; the final delete then removes the directory itself, or the
     * file a second time. Takes a File, so it does not replace Context.deleteFile(String).
     */
    public void deleteFile(File file) {
        Log.i(getPackageName(), "delete file path=" + file.getAbsolutePath());
        if(file.exists()) {
            if(file.isFile()) {
                file.delete();
            } else if(file.isDirectory()) {
               File files[] = file.listFiles();
               for(int i=0;i<files.length;i++) {
                   this.deleteFile(files[i]);              
               } 
            }
            file.delete();
        }else {
            Log.e(getPackageName(), "delete file no exists " + file.getAbsolutePath());
        }       
    }

    /**
     * Clears the two WebView databases, the webcache directory configured in setupWebView and the
     * webviewCache directory in the cache dir; any exception is only printed, so the exit in
     * onKeyDown still goes ahead.
     */
    public void clearWebViewCache() {
        try {
        		deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
        	 	File appCacheDir = new File(getFilesDir().getAbsolutePath()+"/webcache");
                Log.i(getPackageName(), "appCacheDir path="+appCacheDir.getAbsolutePath());
                File webviewCacheDir = new File(getCacheDir().getAbsolutePath()+"/webviewCache");
                Log.i(getPackageName(), "webviewCacheDir path="+webviewCacheDir.getAbsolutePath());
                if(webviewCacheDir.exists()) {
                	deleteFile(webviewCacheDir);
                }
                if(appCacheDir.exists()) {
                	deleteFile(appCacheDir);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	/**
	 * Two taps within 1000 ms scroll the visible page to the top. Example: a tap at 5000 ms
	 * records the time, a tap at 5600 ms scrolls, and lastClickTime resets to 0 so a third tap
	 * starts a new pair.
	 */
	public void onClick(View v) {
		// 连续两次点击回到顶部，第一次点击的时候会记录时间
		PullToRefreshWebView ptWebView = getPullToRefreshWebViewByTag(selectedTag);
		WebView webView = ptWebView.getRefreshableView();
		if (System.currentTimeMillis() - lastClickTime > 1000) {
			lastClickTime = System.currentTimeMillis();
		} else {
			webView.scrollTo(0, 0);
			lastClickTime = 0;
		}

	}
	
	/**
	 * True only when the package manager can parse a package from the archive at filePath; any
	 * exception yields false.
	 */
	public boolean getUninstallApkInfo(String filePath) {
		boolean result = false;
		try {
			PackageInfo info = context.getPackageManager()
					.getPackageArchiveInfo(filePath,
							PackageManager.GET_ACTIVITIES);
			if (info != null) {
				result = true;
			}

		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 检测指定程序是否已安装
	 * 
	 * @return 已安装时返回true 未安装时返回false
	 */
	public boolean isAppInstalled() {
		// The lookup throws NameNotFoundException when the fixed package is absent, which maps to
		// false.
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo("com.xizhezhe.flsq",
					PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
}
