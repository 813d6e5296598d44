// Stand-in for the outside Android utility library (com.lidroid.xutils), which no registry serves:
// requests over HttpURLConnection on a background thread, answers on the main thread.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {
	private int timeout = 15000;

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Ignored: this stub never caches, while xUtils keeps GET results for this many milliseconds.
	 */
	public void configCurrentHttpCacheExpiry(long expiry) {
	}

	public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
		request(method, url, null, callBack);
	}

	// autoResume / autoRename: the file is always written whole to target
	public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callBack) {
		request(HttpRequest.HttpMethod.GET, url, new File(target), callBack);
	}

	private <T> void request(final HttpRequest.HttpMethod method, final String url, final File target, final RequestCallBack<T> callBack) {
		new Thread() {
			public void run() {
				Object result = null;
				HttpException error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					conn.setRequestMethod(method.name());
					int code = conn.getResponseCode();
					if (code >= 400) {
						error = new HttpException(code + " " + conn.getResponseMessage());
					} else {
						InputStream in = conn.getInputStream();
						OutputStream out = target == null ? new ByteArrayOutputStream() : new FileOutputStream(target);
						byte[] buf = new byte[8192];
						for (int n; (n = in.read(buf)) != -1;) out.write(buf, 0, n);
						in.close();
						out.close();
						result = target == null ? ((ByteArrayOutputStream) out).toString("UTF-8") : target;
					}
					conn.disconnect();
				} catch (IOException e) {
					error = new HttpException(e);
				}
				final Object res = result;
				final HttpException err = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@SuppressWarnings("unchecked")
					public void run() {
						if (err == null) callBack.onSuccess(new ResponseInfo<T>((T) res));
						else callBack.onFailure(err, err.getMessage());
					}
				});
			}
		}.start();
	}
}
