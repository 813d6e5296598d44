/*
 * Values that NetworkReceiver writes into the application's netWorkType; UpdateService downloads
 * only when it is TYPE_WIFI.
 */
package com.syralor.wechathelper.utils;

/**
 * Describe:描述当前网络连接情况
 */
public enum NetWorkType {
    TYPE_NONE,
    TYPE_AVAILABLE,
    TYPE_MOBILE,
    TYPE_WIFI
}
