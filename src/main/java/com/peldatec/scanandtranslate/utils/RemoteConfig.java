/*
 * Static facade over Firebase Remote Config. A lazily created singleton wraps the
 * FirebaseRemoteConfig instance, and its defaults come from the XML resource. getLong and
 * getBoolean read values through that singleton. isSpendUser combines a remote flag with a local
 * app-open counter. update sets the fetch interval and starts an asynchronous fetch-and-activate.
 */
package com.peldatec.scanandtranslate.utils;

import android.content.Context;

import com.peldatec.scanandtranslate.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfig {

    public static final String SPEND_USER = "android_change_all_ads_to_upgrade_banners_st";

    public static final String BANNER_TYPE = "android_start_banner";

    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private static RemoteConfig instance;

    private RemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    private static boolean getBoolean(String key) {
        return getInstance().firebaseRemoteConfig.getBoolean(key);
    }

    /**
     * The check and the create are not synchronized. The first caller creates the instance.
     */
    private static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public static long getLong(String key) {
        return getInstance().firebaseRemoteConfig.getLong(key);
    }

    public static boolean isSpendUser(Context context) {
        // True if the remote flag is set, or if the stored open count is exactly 2. For example, a
        // count of 3 gives false unless the flag is on.
        return getBoolean(SPEND_USER)
                || SharedPreferencesUtils.getInstance(context).getInt(SharedPreferencesUtils.NUMBER_APP_OPENED_KEY, 0) == 2;
    }

    public static void update() {

        FirebaseRemoteConfig mTemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();
        mTemoteConfig.setConfigSettingsAsync(configSettings);

        mTemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // This call is asynchronous. Reads made before it completes return defaults or previously
        // activated values.
        mTemoteConfig.fetchAndActivate();
    }
}
