// Stand-in for the AppsFlyer SDK's AppsFlyerLib: records each in-app event in memory.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    private volatile boolean started;

    /** Starts the SDK session; here it only marks it started. */
    public void start(Context context) {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, Object listener) {
        events.add(eventName + (eventValues == null ? "" : " " + eventValues));
    }

    /** The events recorded so far. */
    public List<String> recordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
