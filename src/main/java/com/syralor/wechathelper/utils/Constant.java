package com.syralor.wechathelper.utils;

/**
 * 各种常量集合
 */
public class Constant {

    /**
     * 空数据页面
     */
    public static final String ERROR_URL = "file:///android_asset/no-wifi.html";

    public static boolean SHARE_JOKE = false;
    public static boolean SHARE_ARTICLE = false;
    public static int INDEX = -1;
}
