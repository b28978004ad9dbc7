// Stand-in for the Facebook SDK's AppEventsLogger: records each logged event in memory.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    public static final Companion Companion = new Companion();
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static final class Companion {
        public AppEventsLogger newLogger(Context context) {
            return new AppEventsLogger();
        }
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        events.add(eventName);
    }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(eventName + (parameters == null ? "" : " " + parameters));
    }

    public static List<String> recordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
