/*
 * Stand-in for com.tencent.vasdolly.helper.ChannelReaderUtil (VasDolly channel reader), which the
 * registry does not serve. The real one reads the channel that a channel tool wrote into a signed APK;
 * a build made here carries no channel block, so there is no channel to read and it answers null.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /** The APK's channel, or null when the APK carries none (always the case for a build made here). */
    public static String getChannel(Context context) {
        return null;
    }
}
