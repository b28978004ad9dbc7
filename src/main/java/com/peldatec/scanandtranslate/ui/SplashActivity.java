/*
 * Shows a splash screen, then opens MainActivity once two launch signals have arrived. onCreate
 * sets up three sources that each call launchMain: the launch repository's ready notification when
 * it reports true, a short timer and a 2000 ms timer. The readyToLaunch and launched flags are
 * shared between these callers. After the launch, onStart and onPause close the splash, and
 * onDestroy cancels the timers.
 */
package com.peldatec.scanandtranslate.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.peldatec.scanandtranslate.data.analytics.AndroidIdMigrator;
import com.peldatec.scanandtranslate.data.analytics.AppEventLogger;
import com.peldatec.scanandtranslate.data.analytics.InstantAppController;
import com.peldatec.scanandtranslate.data.launch.SplashConfig;
import com.peldatec.scanandtranslate.data.repository.LaunchRepository;
import com.peldatec.scanandtranslate.data.startup.StartupInitializer;
import com.peldatec.scanandtranslate.preferences.AppPreferences;
import com.peldatec.scanandtranslate.ui.main.MainActivity;

import i.a.h.a;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    private final a disposables = new a();

    /**
     * Set once MainActivity has been started, or when the activity is recreated from saved state;
     * onStart and onPause then finish the splash.
     */
    boolean launched;
    /**
     * Set by the first launchMain call, so a later call goes on to launch.
     */
    boolean readyToLaunch;

    @Inject LaunchRepository launchRepository;
    Timer splashTimer;
    @Inject SplashConfig splashConfig;
    @Inject AndroidIdMigrator idChangeMigrator;
    @Inject AppEventLogger eventLogger;
    @Inject StartupInitializer startupInitializer;

    private void onRepositoryReady(Boolean ready) {
        if (ready) {
            launchMain();
        }
    }

    /**
     * Back presses are ignored while the splash is showing.
     */
    @Override
    public void onBackPressed() {
        /*NOP*/
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run before the task-root check, so even an instance that closes at once prepares
        // the repository and initializer.
        launchRepository.prepare();
        startupInitializer.initialize();

        // A splash opened on top of an existing task closes without launching anything.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        if (savedInstanceState == null) {
            disposables.b(launchRepository.getReadyObservable().i(this::onRepositoryReady));

            migrateAndroidId();

            splashConfig.registerLaunch();
            splashConfig.setLaunchFlag(false);

            // When getLaunchCount returns 1 this timer fires after 1500 ms, otherwise after 700
            // ms. Without a ready signal from the repository, this call only arms launchMain and
            // the 2000 ms timer opens MainActivity.
            splashTimer = new Timer();
            splashTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    launchMain();
                }
            }, splashConfig.getLaunchCount() == 1 ? 1500 : 700);

            splashTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    launchMain();
                }
            }, 2000);
        } else {
            // A recreated splash has already launched, so onStart finishes it.
            launched = true;
        }
    }

    // Compares the stored Android ID with the current one and reports a change or a missing ID.
    @SuppressLint("HardwareIds")
    void migrateAndroidId() {
        String androidId = AppPreferences.getInstance(this).getString("androidId", null);
        String newAndroidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (newAndroidId == null || newAndroidId.isEmpty()) {
            eventLogger.logEmptyAndroidId();
        }
        // With no stored ID the current one is simply saved; an unchanged ID returns without
        // writing.
        if (androidId != null) {
            if (androidId.equals(newAndroidId)) {
                return;
            } else {
                idChangeMigrator.migrate(androidId, newAndroidId);
                eventLogger.logAndroidIdChanged(androidId, newAndroidId);
            }
        }
        AppPreferences.getInstance(this).putString("androidId", newAndroidId)
                .apply();
    }

    // The first call only marks the splash as ready; the next one opens MainActivity once.
    synchronized void launchMain() {
        // The timer tasks run on the Timer's own thread, which is why this method is synchronized.
        // After a launch, further calls only land here and do nothing more.
        if (!readyToLaunch || launched) {
            readyToLaunch = true;
            return;
        }
        launched = true;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from_splash", true);
        // The instant-app text and language are passed on as received, and are null when absent.
        intent.putExtra("instant_text", getIntent().getStringExtra("instant_text"));
        intent.putExtra("instant_language", getIntent().getStringExtra("instant_language"));
        startActivity(intent);
        if (getIntent().getBooleanExtra("from_instant_app", false)) {
            instantAppController.onLaunchedFromInstantApp();
            eventLogger.logInstantAppLaunch();
        }
    }

    @Inject InstantAppController instantAppController;

    @Override
    protected void onPause() {
        super.onPause();
        if (launched)
            finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (launched)
            finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending timer tasks from calling launchMain after the activity is
        // destroyed.
        if (splashTimer != null) {
            splashTimer.cancel();
        }

        disposables.c();
        super.onDestroy();
    }
}
