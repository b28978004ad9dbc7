// Stand-in for Microsoft App Center Analytics (com.microsoft.appcenter.analytics.Analytics): records
// each tracked event in memory (name and properties) instead of sending it.
package com.microsoft.appcenter.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    public static final class Event {
        public final String name;
        public final Map<String, String> properties;

        Event(String name, Map<String, String> properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private Analytics() {}

    public static void trackEvent(String name) {
        events.add(new Event(name, Collections.emptyMap()));
    }

    public static void trackEvent(String name, Map<String, String> properties) {
        events.add(new Event(name, properties == null ? Collections.emptyMap() : new LinkedHashMap<>(properties)));
    }

    /** The events recorded so far. */
    public static List<Event> recordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
