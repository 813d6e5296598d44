// Stand-in for the outside sharing SDK (cn.sharesdk), which no registry serves:
// share() sends the content to the platform's app as an ACTION_SEND intent and, like the SDK,
// answers the listener on a thread of its own;
// authorize() opens AuthorizePage, and a tap on its button makes the platform valid.
package cn.sharesdk.framework;

import java.util.HashMap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.sharesdk.framework.authorize.AuthorizePage;

public abstract class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int SHARE_MUSIC = 5;
	private static final int ACTION_AUTHORIZE = 1;
	private static final int ACTION_SHARE = 9;

	private final String name;
	private final String appPackage;
	Context context;
	private PlatformActionListener listener;
	private boolean valid;

	protected Platform(String name, String appPackage) {
		this.name = name;
		this.appPackage = appPackage;
	}

	public String getName() {
		return name;
	}

	public boolean isValid() {
		return valid;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams sp) {
		String text = sp.text == null ? sp.url : sp.url == null ? sp.text : sp.text + "\n" + sp.url;
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(appPackage)
				.putExtra(Intent.EXTRA_TITLE, sp.title).putExtra(Intent.EXTRA_SUBJECT, sp.title)
				.putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Throwable error = null;
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			error = e;
		}
		if (listener != null) answer(listener, error);
	}

	private void answer(final PlatformActionListener listener, final Throwable error) {
		Thread thread = new Thread() {
			public void run() {
				if (error != null) listener.onError(Platform.this, ACTION_SHARE, error);
				else listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
			}
		};
		thread.start();
		try {
			// share() returns only after the listener has run, because it joins that thread,
			// unlike the SDK, whose share returns before the result comes.
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void authorize() {
		new AuthorizePage(context, name, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) valid = true;
				if (listener == null) return;
				if (which == DialogInterface.BUTTON_POSITIVE) listener.onComplete(Platform.this, ACTION_AUTHORIZE, new HashMap<String, Object>());
				else listener.onCancel(Platform.this, ACTION_AUTHORIZE);
			}
		}).show();
	}

	public static class ShareParams {
		String title, text, url;

		/**
		 * Ignored, as are the image, music and site setters. The stub always sends title, text and
		 * url as plain text, whereas the SDK uses them to shape the share.
		 */
		public void setShareType(int shareType) {
		}

		public void setTitle(String title) {
			this.title = title;
		}

		// the title link stands for the url when setUrl is not called (QQ music share)
		public void setTitleUrl(String titleUrl) {
			if (url == null) url = titleUrl;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImageUrl(String imageUrl) {
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setMusicUrl(String musicUrl) {
		}

		public void setSite(String site) {
		}

		public void setSiteUrl(String siteUrl) {
		}
	}
}
