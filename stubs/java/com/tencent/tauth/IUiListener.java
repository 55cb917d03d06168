/*
 * Stand-in for com.tencent.tauth.IUiListener (QQ SDK), which the registry does not serve: the answers
 * to a QQ login. See Tencent.java.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
