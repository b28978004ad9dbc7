/*
 * Reads feature flags from Firebase Remote Config through a lazily built singleton and turns them
 * into app decisions: which product IDs to auto-restore, whether this app version is supported,
 * and whether upgrade banners or the new banner style apply. The defaults XML is registered when
 * the singleton is built, so getters return those values until fetchRemoteConfig has fetched and
 * activated server values.
 */
package app.help;

import android.content.Context;
import android.os.Build;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.peldatec.scanandtranslate.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RemoteConfigManager {
    /**
     * Created on first use by getInstance; every static getter reads through it.
     */
    private static RemoteConfigManager instance;
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    private RemoteConfigManager() {
        config.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public static List<String> getAutoRestoreProductIds() {
        // The long is cast to int; level 1 gives 1.month and 1.year, 2 adds iprecognition, 3 adds
        // the four attempts IDs instead, 4 has all seven, and any other level returns an empty
        // list.
        switch ((int) getInstance().config.getLong("android_auto_restore")) {
            case 4:
                return Arrays.asList("1.month", "1.year", "attempts.1", "attempts.2", "attempts.3", "attempts.4", "iprecognition");
            case 3:
                return Arrays.asList("1.month", "1.year", "attempts.1", "attempts.2", "attempts.3", "attempts.4");
            case 2:
                return Arrays.asList("1.month", "1.year", "iprecognition");
            case 1:
                return Arrays.asList("1.month", "1.year");
        }
        return Collections.emptyList();
    }

    private static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public static long getLongFlag(String key) {
        return getInstance().config.getLong(key);
    }

    public static String getStringFlag(String key) {
        return getInstance().config.getString(key);
    }

    private static boolean getBooleanFlag(String key) {
        return getInstance().config.getBoolean(key);
    }

    public static boolean isAndroidVersionSupported(long currentVersion) {
        // Example: minimum 100 and unsupported list "120, 125"; version 99 fails here, 125 fails
        // the list check, 110 passes.
        if (getLongFlag("minimum_required_android_app_version") > currentVersion) {
            return false;
        }
        String unsupportedVersions = getStringFlag("unsupported_android_versions");
        return !containsVersion(currentVersion, unsupportedVersions.split(","));
    }

    public static boolean isNewBannerStyle() {
        return getStringFlag("android_banner_type_3").equals("new");
    }

    public static boolean shouldShowUpgradeBanners(Context context) {
        // Devices at API 23 or lower never get upgrade banners; otherwise the global flag wins
        // before the per-session check.
        if (Build.VERSION.SDK_INT <= 23) {
            return false;
        }
        if (getBooleanFlag("android_change_all_ads_to_upgrade_banners_st")) {
            return true;
        }
        return hasUpgradeBannerSession(context);
    }

    // Entries that are not numbers are skipped
    private static boolean containsVersion(long currentVersion, String[] unsupportedVersions) {
        // Each entry is trimmed first, so " 125" matches 125.
        for (String stringVersion : unsupportedVersions) {
            try {
                if (Long.parseLong(stringVersion.trim()) == currentVersion) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private static boolean hasUpgradeBannerSession(Context context) {
        // The session count defaults to 0 when unset; with the flag "3,10" banners show only in
        // sessions 3 and 10.
        int appSessions = context.getSharedPreferences("app_store", Context.MODE_PRIVATE).getInt("app_sessions", 0);
        String upgradeSessions = getStringFlag("android_upgrade_banners_versions");
        return containsVersion(appSessions, upgradeSessions.split(","));
    }

    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are reused for an hour; fetchAndActivate runs asynchronously and is not
        // awaited, so new values reach the getters only after activation completes.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate();
    }
}
