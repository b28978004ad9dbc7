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
import androidx.navigation.fragment.NavHostFragment;

import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests do as a user from the app's start (AppStart): close the start paywall, use the drawer, tap. */
public final class Screens {

    private Screens() {
    }

    /** Starts the app from its launcher and closes the start paywall of a free user (as its close button does). */
    public static FragmentActivity startPastPaywall(Intent launch) throws Exception {
        FragmentActivity activity = (FragmentActivity) AppStart.start(launch).get();
        networkUp(activity);
        Fragment shown = AppStart.visibleFragment(activity);
        if (!(shown instanceof SubscriptionBannerFragment)) {
            throw new AssertionError("start paywall expected, shown: " + shown);
        }
        NavHostFragment.findNavController(shown).popBackStack();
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

    /** Runs frames until done holds (work on Room/network threads posts back to the main looper); fails after 10 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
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
     * for the network that is up; Robolectric only records the callbacks. Tells them the default network is up.
     */
    public static void networkUp(android.content.Context context) {
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        run(0);
    }
}
