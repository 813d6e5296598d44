/*
 * Same three public fields as ShareContent plus shareUrl, with no logic tying them together.
 */
package com.syralor.wechathelper.utils;

public class ShareContent2 {
    public String text,image_url,url;
    public String shareUrl;

}
