/*
 * Shows the help screen: two view models scoped to this fragment are built lazily and bound into
 * the inflated layout, and the help list is loaded on every creation. When the arguments mark the
 * screen as opened from "camera", it logs open events on a fresh creation, counts seconds with a
 * timer only while resumed, keeps the count across recreation through the saved state, and reports
 * the total on detach. The injected fields are read from onCreate onwards, so the base class has
 * to inject them during attach, which it does.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.analytics.AnalyticsLogger;
import app.analytics.OpenScreenEvent;
import app.databinding.HelpFragmentBinding;
import app.state.HelpTracker;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;
import kotlin.concurrent.TimersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Help screen with a settings banner. When it is opened from the camera,
 * the time spent on it is tracked.
 */
public final class HelpFragment extends HelpFragmentBase {

    /**
     * Filled by field injection during attach, before onCreate reads it; read through
     * getAppCenterEventUtils, which throws while it is still null.
     */
    public AnalyticsLogger appCenterEventUtils;
    public HelpTracker helpTracking;

    /**
     * Set on each camera-opened resume and cancelled in onPause; stays null when the screen was
     * not opened from the camera.
     */
    private Timer timer;
    /**
     * Both view models are built on the first getValue and kept in this fragment's own
     * ViewModelStore; a null factory producer means the fragment's default factory, which the base
     * class supplies.
     */
    private final Lazy<SettingsBannerAdViewModel> settingsBannerViewModelLazy =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsBannerAdViewModel.class),
            new HelpFragment$StoreProvider(new HelpFragment$FragmentProvider(this)),
            null);
    private final Lazy<HelpViewModel> viewModelLazy =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HelpViewModel.class),
            new HelpFragment$ViewModelStoreProvider(new HelpFragment$ViewModelFragmentProvider(this)),
            null);
    /**
     * Incremented on the timer thread and read on the main thread in onDetach and
     * onSaveInstanceState.
     */
    private long secondsSpent;

    public HelpFragment() {
        super(OpenScreenEvent.Help, R.id.help_fragment_id);
    }

    private HelpViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    private SettingsBannerAdViewModel getSettingsBannerViewModel() {
        return settingsBannerViewModelLazy.getValue();
    }

    private boolean isOpenedFromCamera() {
        Bundle bundle = getArguments();
        // Missing arguments or a missing key give null, which is unequal to "camera", so the
        // result is false.
        return Intrinsics.areEqual(bundle != null ? bundle.getString("opened from") : null, "camera");
    }

    // Counts the seconds spent on the screen.
    private void startTimer() {
        // Counting continues from the current value, so time from several resumes and from a
        // restored state adds up.
        long seconds = secondsSpent;
        // Non-daemon Timer whose thread keeps running until onPause cancels it.
        Timer timer = TimersKt.timer("", false);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondsSpent++;
            }
        }, seconds, 1000);
        // Kept so onPause can cancel it; each resume needs a fresh Timer because a cancelled Timer
        // can't be scheduled again.
        this.timer = timer;
    }

    @Override
    public void onDetach() {

        // Only camera-opened screens report, and all three sinks get the same total; this runs
        // before super.onDetach.
        if (isOpenedFromCamera()) {
            getAppCenterEventUtils().logCameraHelpClose(secondsSpent);
            getAnalytics().logCameraHelpOpenBucket(secondsSpent);

            getHelpTracking().recordSecondsSpent(secondsSpent);
        }

        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timer timer = this.timer;
        // Null only when the screen wasn't opened from the camera; cancelling an already cancelled
        // Timer has no effect.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting here and cancelling in onPause means only time in the resumed state is
        // counted.
        if (isOpenedFromCamera()) {
            startTimer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Stored under the key onCreate reads back, so a recreated fragment continues from the
        // same count.
        outState.putLong("seconds_spent_on_banner", secondsSpent);
        super.onSaveInstanceState(outState);
    }

    public final AnalyticsLogger getAppCenterEventUtils() {
        AnalyticsLogger analyticsLogger = appCenterEventUtils;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        // Throws UninitializedPropertyAccessException when injection hasn't run; the return below
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("appCenterEventUtils");
        return null;
    }

    public final HelpTracker getHelpTracking() {
        HelpTracker helpTracker = helpTracking;
        if (helpTracker != null) {
            return helpTracker;
        }
        // Throws when injection hasn't run; the null return is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("helpTracking");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Open events are logged only on a fresh creation; a recreation restores the count
        // instead, defaulting to 0, so one visit isn't logged twice.
        if (savedInstanceState == null) {
            if (isOpenedFromCamera()) {
                getAppCenterEventUtils().logCameraHelpOpen();
                getAnalytics().logCameraHelpOpen();
            }
        } else {
            secondsSpent = savedInstanceState.getLong("seconds_spent_on_banner", 0L);
        }

        // Runs on every creation, including recreation, so the help list is rebuilt each time.
        getViewModel().loadItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        HelpFragmentBinding binding = HelpFragmentBinding.inflate(inflater, container, false);
        binding.setSettingsBannerViewModel(getSettingsBannerViewModel());
        binding.setHelpViewModel(getViewModel());
        // Registered on the fragment lifecycle, not the view lifecycle, so the banner view model
        // follows fragment events from here on.
        getLifecycle().addObserver(getSettingsBannerViewModel());
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(\n            inf…ViewModel)\n        }.root");
        return view;
    }
}
