package com.syralor.wechathelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syralor.wechathelper.utils.NetWorkType;
import com.syralor.wechathelper.utils.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * Chosen anew in setUp for each test, and shared by the proxy settings and whichever server
	 * the test starts.
	 */
	private int port;
	private Process server;

	@Before
	public void setUp() throws Exception {
		// Binding port 0 lets the OS pick a free port. Closing the socket frees that port for the
		// server.
		ServerSocket s = new ServerSocket(0);
		port = s.getLocalPort();
		s.close();
		// HttpURLConnection routes plain http through these properties, so requests to any host go
		// to the local port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void tearDown() {
		// The properties are JVM-wide and must be cleared, or later tests would send their
		// requests here too.
		if (server != null) server.destroy();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void startServer() throws Exception {
		// Launches the single-file server source directly with this JVM's java launcher, passing
		// the port. inheritIO shows its output in the test log.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/update-server/UpdateServer.java",
				String.valueOf(port)).inheritIO().start();
		// Polls until the port accepts a connection: 200 retries 50 ms apart, about ten seconds,
		// after which the last connect error is thrown.
		for (int i = 0; ; i++) {
			try {
				new Socket("127.0.0.1", port).close();
				return;
			} catch (Exception e) {
				if (i == 200) throw e;
				Thread.sleep(50);
			}
		}
	}

	/**
	 * Returns the newest dialog, or null when none appeared within the wait.
	 */
	private Dialog check(NetWorkType type, boolean untilRead) throws Exception {
		MyApplication app = MyApplication.getInstance();
		// The network type picks the path: on wifi the apk is downloaded first, while on mobile
		// data the dialog opens the download url.
		app.netWorkType = type;
		Robolectric.buildActivity(MainActivity.class).setup();
		Robolectric.buildService(UpdateService.class, new Intent("wechathelper.update.service.action")).create().startCommand(0, 1);
		// Waits up to 100 rounds of 50 ms for a dialog. With untilRead it also stops once the app
		// has stored a version, which serves the cases where no dialog should come.
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null && !(untilRead && app.version != null); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// A final idle runs whatever was posted last.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private Intent install(Dialog dialog) {
		// btn_2 is the install choice, and the dialog must close on it.
		dialog.findViewById(R.id.btn_2).performClick();
		assertFalse(dialog.isShowing());
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view;
	}

	@Test
	public void newerVersionOnWifiDownloadsAndInstalls() throws Exception {
		startServer();
		Dialog dialog = check(NetWorkType.TYPE_WIFI, false);
		File apk = new File(Environment.getExternalStorageDirectory(), "wechathelper.apk");
		// The downloaded file must match the server's apk byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/update-server/wechathelper.apk")), Files.readAllBytes(apk.toPath()));
		assertTrue(((TextView) dialog.findViewById(R.id.text_title_msg)).getText().toString().contains("2.0"));
		LinearLayout lines = (LinearLayout) dialog.findViewById(R.id.linear_message_1);
		// Each release note line becomes one TextView, two here.
		assertEquals(2, lines.getChildCount());
		assertEquals("1.修复已知问题", ((TextView) lines.getChildAt(0)).getText().toString());
		assertEquals("2.优化页面加载速度", ((TextView) lines.getChildAt(1)).getText().toString());

		Intent view = install(dialog);
		// On wifi, install opens the local file with the package-archive type.
		assertEquals(Uri.fromFile(apk), view.getData());
		assertEquals("application/vnd.android.package-archive", view.getType());
	}

	@Test
	public void onMobileDataOpensDownloadUrl() throws Exception {
		startServer();
		Dialog dialog = check(NetWorkType.TYPE_MOBILE, false);
		assertFalse(new File(Environment.getExternalStorageDirectory(), "wechathelper.apk").exists());
		// On mobile data nothing is downloaded, and install opens the apk's url instead.
		assertEquals(Uri.parse("http://updates.example/wechathelper.apk"), install(dialog).getData());
	}

	@Test
	public void sameVersionShowsNothing() throws Exception {
		startServer();
		Application app = RuntimeEnvironment.getApplication();
		// Makes the installed version equal the server's, so no update is offered. The version
		// read must still be stored.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
		assertNull(check(NetWorkType.TYPE_MOBILE, true));
		assertEquals("2.0", MyApplication.getInstance().version);
	}

	@Test
	public void serverDownShowsNothing() throws Exception {
		// No server listens, so the request fails. Since untilRead is false, the wait runs its
		// full five seconds and must end with no dialog.
		assertNull(check(NetWorkType.TYPE_WIFI, false));
	}

	@Test
	public void pageWithoutVersionInfoShowsNothing() throws Exception {
		// Serves an HTML page with no version info on the port the proxy points to.
		HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		page.createContext("/", ex -> {
			byte[] body = "<html><body>请先登录</body></html>".getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		page.start();
		try {
			assertNull(check(NetWorkType.TYPE_WIFI, true));
		} finally {
			// Stops the server at once so the port is released even when the assert fails.
			page.stop(0);
		}
	}

	@Test
	public void broadcastFromOtherAppShowsNothing() throws Exception {
		// The activity is set up so that its receivers are registered before the broadcast.
		Robolectric.buildActivity(MainActivity.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		shadowOf(app.getPackageManager()).installPackage(other);
		// Sends the update broadcast with a file path extra, but from a context of a different
		// installed package.
		app.createPackageContext(other.packageName, 0).sendBroadcast(new Intent("UPDATE_BROADCASt").putExtra("PATH", "/sdcard/x.apk"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
