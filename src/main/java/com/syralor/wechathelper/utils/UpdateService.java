/*
 * Checks a remote version file on each start. When its version string differs from the installed
 * one, the service either downloads the new package or just announces the update. The fetched
 * version, package address and change notes are stored on the shared application object before any
 * broadcast. On WIFI the file goes to external storage, and an UPDATE_BROADCASt intent carries its
 * path in PATH; otherwise the same intent is sent with no extra. Every path ends in stopSelf once
 * the network work is done.
 */
package com.syralor.wechathelper.utils;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.syralor.wechathelper.ContentValue;
import com.syralor.wechathelper.MyApplication;

import java.io.File;

/**
 * Describe:apk版本更新检查服务
 */
public class UpdateService extends Service implements ContentValue {

    /**
     * Address of the version file fetched on every start.
     */
    private String update_url = "http://updates.example/versioninfo.xml";
    private MyApplication application = MyApplication.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HttpUtils httpUtils = new HttpUtils();
        // Both the timeout and the cache expiry are 10 * 1000 = 10000 ms.
        httpUtils.configTimeout(10 * 1000);
        httpUtils.configCurrentHttpCacheExpiry(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.GET, update_url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String content = responseInfo.result;
                if (content != null) {
                    // Parsing is by position among the '<'-separated pieces. For content
                    // "<info><version>1.2</version>...", piece 2 is "version>1.2" and the text
                    // after its '>' is "1.2". Pieces 6 and 8 give the package address and the
                    // '|'-separated notes the same way, so "notes>a|b" becomes {"a","b"}.
                    String[] update_info = content.split("\\<");
                    try {
                        // An element with an empty value, such as "version>", splits into one
                        // piece, so index [1] throws and control lands in the catch below.
                        application.version = update_info[2].split("\\>")[1];
                        application.updateUrl = update_info[6].split("\\>")[1];
                        application.updateText = update_info[8].split("\\>")[1].split("\\|");
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // 返回的不是版本信息（如网络的登录页），不更新
                        stopSelf();
                        // Returning keeps the comparison below from running on partly assigned
                        // fields.
                        return;
                    }

                    // Any difference counts, not only a newer version; a null local version from a
                    // failed lookup also triggers an update.
                    if (!application.version.equals(getLocalVersion())) {
                        // The file name is everything after the last '/', so ".../files/app-2.apk"
                        // gives "app-2.apk"; with no '/', lastIndexOf is -1 and the whole address
                        // is used.
                        String fileName = application.updateUrl.substring(
                                application.updateUrl.lastIndexOf("/") + 1, application.updateUrl.length());
                        String target = Environment.getExternalStorageDirectory().getPath().concat(File.separator).concat(fileName);
                        if (application.netWorkType == NetWorkType.TYPE_WIFI) {
                            File file = new File(target);
                            // Any existing file of the same name is removed first, so the download
                            // writes a new file at target.
                            if (file.exists()) file.delete();
                            httpUtils.download(application.updateUrl, target, true, true, new RequestCallBack<File>() {
                                @Override
                                public void onSuccess(ResponseInfo<File> responseInfo) {
                                    Intent intent = new Intent("UPDATE_BROADCASt");
                                    intent.putExtra("PATH", responseInfo.result.getAbsolutePath());
                                    sendBroadcast(intent, Constant.BROADCAST_PERMISSION);
                                    stopSelf();
                                }
                                @Override
                                public void onFailure(HttpException error, String msg) {
                                    stopSelf();
                                }

                            });
                            // Returning keeps the service alive until the download callback calls
                            // stopSelf; falling through would stop it at once.
                            return;
                        } else {
                            // Without WIFI nothing is downloaded, and the intent carries no PATH
                            // extra, unlike the download-complete broadcast.
                            Intent intent = new Intent("UPDATE_BROADCASt");
                            sendBroadcast(intent, Constant.BROADCAST_PERMISSION);
                        }
                    }
                }
                stopSelf();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                stopSelf();
            }
        });
        // The HTTP request is asynchronous, so this returns before either callback has run.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the installed versionName, or null if the package lookup fails.
     */
    public String getLocalVersion() {
        String versionName = null;
        try {
            versionName = getPackageManager().
                    getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
