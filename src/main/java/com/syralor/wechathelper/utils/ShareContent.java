/*
 * Plain holder for share text, image address and link, all public and null until assigned.
 */
package com.syralor.wechathelper.utils;

public class ShareContent {
    public String text,image_url,url;

}
