/*
 * Stand-in for com.umeng.message.api.UPushThirdTokenCallback (UMeng push): receives a phone maker's push
 * token. The real SDK works through UMeng's push servers, which nothing here may reach (see
 * PushAgent.java).
 */
package com.umeng.message.api;

public interface UPushThirdTokenCallback {
    void onToken(String type, String token);
}
