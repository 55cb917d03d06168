/*
 * Stand-in for com.umeng.commonsdk.listener.OnGetOaidListener (UMeng common SDK): the callback of
 * UMConfigure.getOaid. The real SDK reports to UMeng's servers, which nothing here may reach (see
 * UMConfigure.java).
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
