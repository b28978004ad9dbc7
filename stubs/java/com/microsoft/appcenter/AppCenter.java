// Stand-in for Microsoft App Center (com.microsoft.appcenter.AppCenter): start() only records which
// services were started; nothing is sent anywhere.
package com.microsoft.appcenter;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppCenter {
    private static final List<Class<?>> started = Collections.synchronizedList(new ArrayList<>());

    private AppCenter() {}

    public static void start(Application application, Class<?>... services) {
        Collections.addAll(started, services);
    }

    /** The services started so far. */
    public static List<Class<?>> startedServices() {
        synchronized (started) {
            return new ArrayList<>(started);
        }
    }
}
