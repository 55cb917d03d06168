/*
 * Stand-in for com.umeng.message.api.UPushRegisterCallback (UMeng push): the answer to
 * PushAgent.register. The real SDK works through UMeng's push servers, which nothing here may reach (see
 * PushAgent.java).
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
