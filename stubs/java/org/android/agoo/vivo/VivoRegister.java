/*
 * Stand-in for org.android.agoo.vivo.VivoRegister (UMeng's push channel for one phone maker), which the
 * registry does not serve. That maker's push service does not exist on this host, so registering does
 * nothing.
 */
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {

    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
