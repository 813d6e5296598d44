/*
 * showShareDialog only writes a fixed line to standard output and shows no dialog.
 */
package com.syralor.wechathelper.utils;

public class ShareUtils {



    public static void showShareDialog(){

        System.out.println("分享分享分享");

    }
}
