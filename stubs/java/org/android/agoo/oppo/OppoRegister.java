/*
 * Stand-in for org.android.agoo.oppo.OppoRegister (UMeng's push channel for one phone maker), which the
 * registry does not serve. That maker's push service does not exist on this host, so registering does
 * nothing.
 */
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
