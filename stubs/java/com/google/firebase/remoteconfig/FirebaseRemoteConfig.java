// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): there
// is no Firebase project here, so it serves the defaults file the app hands to setDefaultsAsync
// (res/xml/remote_config_defaults.xml, <defaultsMap><entry><key/><value/></entry>...). Fetching
// activates nothing new. Missing keys give Firebase's static defaults (0, "", false).
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Values set through the test hook override the loaded defaults in every getter.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();
    private static final Map<String, String> remoteForTest = new HashMap<>();

    /** Test hook: a value the Remote Config server would serve (null: none). Only tests call it. */
    public static void setRemoteValueForTest(String key, String value) {
        synchronized (remoteForTest) {
            if (value == null) remoteForTest.remove(key); else remoteForTest.put(key, value);
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Parses and stores before returning, so the task is already complete; Firebase applies
     * defaults on a background thread.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Application app = android.app.ActivityThread.currentApplication();
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser p = app.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int e = p.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlResourceParser.START_TAG) {
                    tag = p.getName();
                    if ("entry".equals(tag)) { key = null; value = null; }
                } else if (e == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = p.getText().trim();
                    else if ("value".equals(tag)) value = p.getText().trim();
                } else if (e == XmlResourceParser.END_TAG) {
                    if ("entry".equals(p.getName()) && key != null) read.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (values) {
            values.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /**
     * The settings are ignored; Firebase stores them to govern fetch intervals and timeouts.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** No remote values exist here: the defaults stay active and the task reports false (nothing new). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private String raw(String key) {
        synchronized (remoteForTest) {
            if (remoteForTest.containsKey(key)) return remoteForTest.get(key);
        }
        synchronized (values) {
            return values.get(key);
        }
    }

    public long getLong(String key) {
        String v = raw(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        String v = raw(key);
        try {
            return v == null ? 0.0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public String getString(String key) {
        String v = raw(key);
        return v == null ? "" : v;
    }

    /**
     * Only true, 1, yes and on count as true; Firebase also accepts t and y.
     */
    public boolean getBoolean(String key) {
        String v = raw(key);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("on"));
    }
}
