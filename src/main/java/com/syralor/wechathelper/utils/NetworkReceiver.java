/*
 * Reacts to connectivity changes by recording the result in the shared application object's
 * netWorkType. It then rebroadcasts a NETWORK_BROADCAST intent whose "key" extra is the string
 * "true" or "false". Only receivers holding BROADCAST_PERMISSION get that intent. UpdateService
 * later reads the same netWorkType to decide whether to download.
 */
package com.syralor.wechathelper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lidroid.xutils.util.LogUtils;
import com.syralor.wechathelper.ContentValue;
import com.syralor.wechathelper.MyApplication;

/**
 * Describe:检测网络连接状态的广播接收者
 */
public class NetworkReceiver extends BroadcastReceiver implements ContentValue {
    private NetworkInfo info;
    private ConnectivityManager connectivityManager;
    /**
     * Looked up once when the receiver is constructed, so every onReceive writes to that same
     * application instance.
     */
    private MyApplication application = MyApplication.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored and leaves netWorkType unchanged.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                LogUtils.d("网络可用");
                // Always overwritten by one of the three branches below, so TYPE_AVAILABLE never
                // remains after this call returns.
                application.netWorkType = NetWorkType.TYPE_AVAILABLE;
                Intent network = new Intent("NETWORK_BROADCAST");
                network.putExtra("key", "true");
                context.sendBroadcast(network, Constant.BROADCAST_PERMISSION);
                // Mobile is tested before WIFI, so a device reporting both as connected is
                // recorded as TYPE_MOBILE. If neither is connected, the type becomes TYPE_NONE
                // even though "true" was already broadcast.
                NetworkInfo mobNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // 无移动网络或无WIFI的设备上对应的NetworkInfo为null
                if (mobNetInfo != null && mobNetInfo.isConnected()) {
                    application.netWorkType = NetWorkType.TYPE_MOBILE;
                    LogUtils.d("当前为移动网络");
                } else if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                    application.netWorkType = NetWorkType.TYPE_WIFI;
                    LogUtils.d("当前为WIFI网络");
                } else {
                    application.netWorkType = NetWorkType.TYPE_NONE;
                    LogUtils.d("当前网络不可用");
                }
            } else {
                Intent network = new Intent("NETWORK_BROADCAST");
                network.putExtra("key", "false");
                context.sendBroadcast(network, Constant.BROADCAST_PERMISSION);
                LogUtils.d("没有可用网络");
                application.netWorkType = NetWorkType.TYPE_NONE;
            }
        }
    }
}
