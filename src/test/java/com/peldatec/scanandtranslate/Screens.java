package com.peldatec.scanandtranslate;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests do as a user from the app's start (AppStart): close the start paywall, use the drawer, tap. */
public final class Screens {

    private Screens() {
    }

    /** Starts the app from its launcher and closes the start paywall of a free user with its close button. */
    public static FragmentActivity startPastPaywall(Intent launch) throws Exception {
        FragmentActivity activity = (FragmentActivity) AppStart.start(launch).get();
        networkUp(activity);
        Fragment shown = AppStart.visibleFragment(activity);
        if (!(shown instanceof SubscriptionBannerFragment)) {
            throw new AssertionError("start paywall expected, shown: " + shown);
        }
        View close = shown.requireView().findViewById(R.id.start_banner_close);
        until(close::hasOnClickListeners);                    // the screen binds its views on its first frames
        close.performClick();
        until(() -> !(shown(activity) instanceof SubscriptionBannerFragment));   // its clicks pass a 400 ms debounce
        run(500);
        return activity;
    }

    public static Fragment shown(FragmentActivity activity) {
        return AppStart.visibleFragment(activity);
    }

    /** Lets the clock and the main looper run for the given time (posted navigation, frames, timers). */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs frames until done holds (work on Room/network threads posts back to the main looper); fails after 30 s (CI machines run loaded). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            run(50);
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Opens the drawer and taps its entry with the given text. */
    public static void drawer(FragmentActivity activity, int textRes) throws InterruptedException {
        DrawerLayout drawer = activity.findViewById(R.id.main_drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        run(500);
        tap(drawer, activity.getString(textRes));
    }

    /** Taps the shown view bearing the text (or its first clickable parent), as the user does. */
    public static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = null;
        for (View v : found) {
            if (v.isShown()) {
                view = v;
                break;
            }
        }
        if (view == null) {
            throw new AssertionError("nothing shown with text " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(500);
    }

    public static boolean hasText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T extends View> T firstOfType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOfType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next activity the app started (the chooser's inner intent for a chooser), or null. */
    public static Intent started(FragmentActivity activity) {
        run(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        return intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    /**
     * The system's part when the app registers for network changes: Android calls onAvailable at once
     * for the network that is up; Robolectric only records the callbacks. Tells them the default network is up,
     * each callback once (as Android does; calling it again only tells the callbacks registered since).
     */
    public static void networkUp(android.content.Context context) {
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (told.add(callback)) {
                callback.onAvailable(manager.getActiveNetwork());
            }
        }
        run(0);
    }

    /** The callbacks told that the network is up. */
    private static final java.util.Set<Object> told = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** The system's chooser, which every device has (Robolectric has none): the app's resolveActivity check finds it. */
    public static void systemChooser(android.content.Context context) throws Exception {
        android.content.ComponentName chooser = new android.content.ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(chooser);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(chooser, filter);
    }

    /**
     * Starts a free user whom the consent-zone stand-in puts in the zone ("gdpr", "ccpa"), with ads on in
     * Remote Config: MainActivity fetches the zone when it is created. Call zoneDone() after the test.
     */
    public static org.robolectric.android.controller.ActivityController<? extends android.app.Activity> startInZone(String zone) throws Exception {
        AppStart.backend().zone = zone;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValueForTest("android_change_all_ads_to_upgrade_banners_st", "true");
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> controller = AppStart.start(null);
        networkUp(controller.get());
        run(500);
        return controller;
    }

    public static void zoneDone() throws Exception {
        AppStart.backend().zone = null;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValueForTest("android_change_all_ads_to_upgrade_banners_st", null);
    }

    /** The screen turns: Android saves the activity and builds it again from the saved state, its view models kept. */
    public static FragmentActivity turn(FragmentActivity activity) {
        org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
        android.content.res.Configuration turned = new android.content.res.Configuration(activity.getResources().getConfiguration());
        turned.orientation = turned.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? android.content.res.Configuration.ORIENTATION_PORTRAIT : android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned).visible();
        run(500);
        return (FragmentActivity) controller.get();
    }

    /** The network is lost: Android calls onLost on the app's network callbacks (see networkUp). */
    public static void networkLost(android.content.Context context) {
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (told.remove(callback)) {
                callback.onLost(manager.getActiveNetwork());
            }
        }
        run(0);
    }

    /** Draws the window once, as the display does on a device (Robolectric lays views out but draws none). */
    public static void draw(FragmentActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }
}
