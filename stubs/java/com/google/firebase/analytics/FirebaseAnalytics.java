// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): an analytics service, not
// rebuilt; it takes each logged event and sends it nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }
}
