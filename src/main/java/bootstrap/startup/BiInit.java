package bootstrap.startup;

import android.app.Activity;

import app.help.RemoteConfigManager;

import com.appsflyer.AppsFlyerLib;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

/**
 * Starts, once per process, the SDKs that the app reports to and nothing else starts: App Center
 * (AnalyticsLogger sends its events through Analytics.trackEvent), AppsFlyer (AppsFlyerEventUtils
 * logs its events through it) and the Firebase remote config fetch (RemoteConfigManager only reads
 * values and sets defaults; its fetchRemoteConfig has no other caller). MainActivity calls it first
 * in onCreate.
 */
public final class BiInit {
    private static boolean started;

    private BiInit() {
    }

    public static synchronized void start(Activity activity) {
        if (started) {
            return;
        }
        started = true;
        // The app holds no App Center app secret, so App Center starts without one.
        AppCenter.start(activity.getApplication(), Analytics.class);
        AppsFlyerLib.getInstance().start(activity.getApplicationContext());
        RemoteConfigManager.fetchRemoteConfig();
    }
}
