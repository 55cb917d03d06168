/*
 * Stand-in for com.umeng.analytics.MobclickAgent (UMeng analytics). The real one sends events to
 * UMeng's servers; nothing may leave this machine, so this one keeps the reported events in memory
 * (EVENTS, a read-only view a test can read) and logs them.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    /** One reported event. */
    public static final class Event {
        public final String eventId;
        public final Map<String, Object> params;

        Event(String eventId, Map<String, Object> params) {
            this.eventId = eventId;
            this.params = params;
        }

        @Override
        public String toString() {
            return eventId + " " + params;
        }
    }

    private static final String TAG = "MobclickAgent";
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    /** Every event reported so far in this process, oldest first. */
    public static final List<Event> EVENTS = Collections.unmodifiableList(events);

    private static volatile PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> copy = params == null
                ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(params));
        events.add(new Event(eventId, copy));
        Log.d(TAG, "onEventObject " + eventId + " " + copy);
    }
}
