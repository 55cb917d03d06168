/*
 * Stand-in for org.android.agoo.honor.HonorRegister (UMeng's push channel for one phone maker), which
 * the registry does not serve. That maker's push service does not exist on this host, so registering
 * does nothing.
 */
package org.android.agoo.honor;

import android.content.Context;

public final class HonorRegister {

    private HonorRegister() {
    }

    public static void register(Context context) {
    }
}
