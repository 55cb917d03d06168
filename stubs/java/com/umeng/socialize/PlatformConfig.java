/*
 * Stand-in for com.umeng.socialize.PlatformConfig (UMeng share), which the registry does not serve.
 * Keeps the platforms' app ids and the FileProvider authority that the share stand-ins use.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static volatile String weixinAppId;
    private static volatile String weixinAppSecret;
    private static volatile String qqAppId;
    private static volatile String qqAppKey;
    private static volatile String fileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }

    public static String getQQAppId() {
        return qqAppId;
    }
}
