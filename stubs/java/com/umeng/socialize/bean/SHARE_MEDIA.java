/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (UMeng share), which the registry does not serve:
 * the platforms a share can go to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
