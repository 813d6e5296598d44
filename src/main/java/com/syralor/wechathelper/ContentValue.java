package com.syralor.wechathelper;

public interface ContentValue {
}
