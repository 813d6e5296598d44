/*
 * App-wide constants, plus three mutable static fields that any class can read or change; INDEX
 * starts at -1 before anything assigns it.
 */
package com.syralor.wechathelper.utils;

/**
 * 各种常量集合
 */
public class Constant {

    /**
     * 空数据页面
     */
    public static final String ERROR_URL = "file:///android_asset/no-wifi.html";

    /**
     * 应用内广播的权限，只有同一签名的应用可收发
     */
    public static final String BROADCAST_PERMISSION = "com.syralor.wechathelper.permission.BROADCAST";

    public static boolean SHARE_JOKE = false;
    public static boolean SHARE_ARTICLE = false;
    public static int INDEX = -1;
}
