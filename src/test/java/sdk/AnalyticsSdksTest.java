package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.analytics.AnalyticsEventTracker;
import app.analytics.AnalyticsLogger;
import app.analytics.AppsFlyerEventUtils;
import app.analytics.FacebookEventUtils;
import app.analytics.FirebaseEventUtils;
import bootstrap.startup.BiInit;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The real analytics SDKs without keys: BiInit starts App Center (no app secret) and AppsFlyer (no
 * dev key); the Facebook SDK comes up from the manifest's init provider with its placeholder app id;
 * the app's senders then report through all three without sending anything or failing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsSdksTest {
    @Test
    public void sdksStartWithoutKeysAndTakeTheAppsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers before the app starts; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        assertEquals("placeholder-app-id", FacebookSdk.getApplicationId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BiInit.start(activity);
        assertTrue(AppCenter.isConfigured());
        assertTrue(Analytics.isEnabled().get());

        new AnalyticsLogger().logPurchase("1.month");
        AppsFlyerEventUtils appsFlyer = new AppsFlyerEventUtils(app);
        appsFlyer.logPurchase("1.99", "1.month", "USD", "1.99");
        // the banner fan-out runs AppsFlyer, Firebase and Facebook in turn with no catch
        new AnalyticsEventTracker(appsFlyer, new FirebaseEventUtils(app), new FacebookEventUtils(app))
                .logMainBannerOptionSelected("1.month");
        assertTrue(FirebaseAnalytics.getInstance(app).recordedEvents().toString().contains("Main_Banner_Option_Selected"));
    }
}
