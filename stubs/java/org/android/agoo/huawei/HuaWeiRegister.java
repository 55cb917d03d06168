/*
 * Stand-in for org.android.agoo.huawei.HuaWeiRegister (UMeng's push channel for one phone maker), which
 * the registry does not serve. That maker's push service does not exist on this host, so registering
 * does nothing.
 */
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
