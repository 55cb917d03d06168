/*
 * Stand-in for com.tencent.connect.common.Constants (QQ SDK), which the registry does not serve:
 * the request code of the QQ login. See com/tencent/tauth/Tencent.java.
 */
package com.tencent.connect.common;

public final class Constants {

    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
