/*
 * Splash screen that holds the launch until startup work settles, then hands off to
 * launchNextScreen, which subclasses override. initialize subscribes to billing and remote-config
 * readiness, starts their updates, resets per-session state and schedules a minimum and a maximum
 * timer. Each source records a step in completedSteps and calls tryFinishSplash, which launches
 * once; finished then makes onStart and onPause close the splash.
 */
package com.peldatec.scanandtranslate.ui.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;

import app.analytics.AnalyticsLogger;
import app.common.AppPreferences;
import app.remoteconfig.RemoteConfigRepository;
import app.state.AppCache;
import app.state.HelpTracker;
import app.state.PaidOcrGate;
import billing.BillingRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SplashBaseActivity extends HiltComponentActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once the next screen has been launched, also in the saved state of a splash recreated
     * after that.
     */
    boolean finished;
    ArrayList<String> completedSteps = new ArrayList<>();

    PaidOcrGate splashTimerStore;
    AppCache analyticsTracker;
    HelpTracker consentManager;
    RemoteConfigRepository remoteConfig;
    BillingRepository billingManager;

    AnalyticsLogger statsRecorder;

    /**
     * One Timer runs both tasks on its own background thread, so tryFinishSplash and
     * launchNextScreen can run off the main thread.
     */
    Timer timer;

    private void setupPreDrawListener() {
        final View context = findViewById(android.R.id.content);
        final ViewTreeObserver observer = context.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning false cancels the frame, keeping content undrawn while the installed
                // version code is 31 or more; below that the listener removes itself and drawing
                // goes ahead.
                if (splashTimerStore.getInstalledVersionCode() >= 31) {
                    return false;
                }
                observer.removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    private void onBillingInitialized(Boolean isInitialized) {
        // A false emission records nothing, so the step counts only once billing reports ready.
        if (isInitialized) {
            completedSteps.add("initBilling");
            tryFinishSplash();
        }
    }

    private void onRemoteConfigUpdated(Boolean isUpdated) {
        if (isUpdated) {
            completedSteps.add("updateRemoteConfig");
            tryFinishSplash();
        }
    }

    @SuppressLint("HardwareIds")
    void saveAndroidId() {
        String androidId = AppPreferences.getInstance(this).getString("androidId", null);
        String aid_system = Settings.Secure.getString(getContentResolver(), "android_id");
        if (androidId == null || !androidId.equals(aid_system)) {
            AppPreferences.getInstance(this).putString("androidId", aid_system).apply();
        }
    }

    protected void initialize(Bundle savedInstanceState) {
        // A fresh start, or a splash recreated before the next screen was launched, runs the
        // startup steps (the session is counted once). A splash recreated after the launch is
        // marked finished, so onStart closes it.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("finished", true)) {
            // Subscribed before the update calls below, so a readiness signal they produce
            // afterwards reaches these handlers.
            disposables.add(
                    billingManager.observeBillingInitialized()
                            .subscribe(this::onBillingInitialized));

            disposables.add(
                    remoteConfig.getConnectivitySubject()
                            .subscribe(this::onRemoteConfigUpdated));

            billingManager.updatePremiumDataInBackgroundIfRequired();
            remoteConfig.updateRemoteConfigValuesIfRequired();
            saveAndroidId();

            if (savedInstanceState == null) analyticsTracker.incrementAppSessions();
            analyticsTracker.setHasShowStartBanner(false);
            consentManager.resetEvents();
            splashTimerStore.resetPaidOcrCount();

            // A value of -1 marks no saved version. For example, saved 40 and installed 42 logs
            // logUpdateSuccess(40, 42), while equal values log nothing; either way the value is
            // reset to -1 so the next launch does not log again.
            long savedVersion = splashTimerStore.getSavedVersionCode();
            if (savedVersion != -1) {
                long versionCode = splashTimerStore.getInstalledVersionCode();
                if (savedVersion != versionCode) {
                    statsRecorder.logUpdateSuccess(savedVersion, versionCode);
                }
                splashTimerStore.saveVersionCode(-1);
            }

            setupPreDrawListener();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    completedSteps.add("minTimeExpire");
                    tryFinishSplash();
                }
            }, 700);

            // If the 700 ms minimum fires after billing and remote config are both recorded, the
            // splash leaves at 700 ms; if either never reports ready, this cap ends it at 1500 ms,
            // or at 3000 ms when getLastUpdateTime() is 0.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    completedSteps.add("maxTimeExpire");
                    tryFinishSplash();
                }
            }, remoteConfig.getLastUpdateTime() == 0 ? 3000 : 1500);

        } else {
            finished = true;
        }
    }

    /**
     * Must be overridden: this base version throws a RuntimeException, which tryFinishSplash
     * reaches if a subclass does not replace it.
     */
    void launchNextScreen() {
        throw new RuntimeException("Этот метод должен быть перезагружен");
    }

    synchronized void tryFinishSplash() {
        // Synchronized so the check and set of finished happen together, which makes
        // launchNextScreen run at most once even when the timer and handlers race.
        if ((completedSteps.size() == 3 || completedSteps.contains("maxTimeExpire")) && !finished) {
            finished = true;
            launchNextScreen();
        }
    }

    @Override
    protected synchronized void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("finished", finished);
    }

    /**
     * Back presses are ignored while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // timer stays null when initialize took the finished branch or never ran, and cancelling
        // stops tasks that have not fired yet.
        if (timer != null) {
            timer.cancel();
        }
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (finished) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (finished) {
            finish();
        }
    }
}
