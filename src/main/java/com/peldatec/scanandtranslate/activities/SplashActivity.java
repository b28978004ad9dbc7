/*
 * Shows the splash screen and starts MainActivity once launchMainIfReady has been called twice by
 * any of a timer at 1111 ms, a timer at 2000 ms and a true ready signal from the config. The timer
 * thread and the main thread share minTimeElapsed and launched under the activity's lock, so the
 * main screen starts only once. After launching, the splash finishes itself on its next onStart or
 * onPause.
 */
package com.peldatec.scanandtranslate.activities;

import android.content.Intent;
import android.os.Bundle;

import com.peldatec.scanandtranslate.config.AppConfig;
import com.peldatec.scanandtranslate.utils.PreferencesProvider;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SplashActivity extends SplashBaseActivity {

    /**
     * Runs the two delayed launch checks on its own background thread; cancelled in onDestroy.
     */
    Timer timer;

    @Inject AppConfig appConfig;

    /**
     * Read and written under the activity's lock, since the timer thread and the main thread both
     * reach them.
     */
    boolean minTimeElapsed, launched;

    private final j.a.h.a disposables = new j.a.h.a();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appConfig.initialize();

        // When the activity is not the root of its task it just closes, without scheduling a
        // launch or counting an open.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // A fresh start, or a splash recreated before the main screen started, schedules the
        // launch. A splash recreated after that counts as already launched, so onStart and
        // onPause close it.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("launched", true)) {
            disposables.b(appConfig.observeReady().i(this::onReady));

            // The open counter and the banner flag are updated only on a fresh start, not on
            // recreation.
            if (savedInstanceState == null) {
                PreferencesProvider sharedPref = PreferencesProvider.getInstance(this);
                int appsOpenedNumber = sharedPref.getInt("number_app_opened", 0);
                appsOpenedNumber++;
                sharedPref.putInt("number_app_opened", appsOpenedNumber)
                        .putBoolean("Need_Show ads banner", true)
                        .apply();
            }

            // configure timer
            timer = new Timer();

            // Either timer or the ready signal can make the second call; if the config never
            // reports ready, the 1111 ms task marks the launch as due and the 2000 ms task starts
            // it.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    launchMainIfReady();
                }
            }, 1111);

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    launchMainIfReady();
                }
            }, 2000);

        } else {
            launched = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Locked so the saved value matches a launch that may be under way on the timer thread.
        synchronized (this) {
            outState.putBoolean("launched", launched);
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling drops any scheduled task that has not run yet.
            timer.cancel();
        }

        disposables.f();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A splash that already launched closes itself when it loses the foreground, as in onStart
        // below.
        if (launched) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (launched) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
    }

    public void onReady(Boolean isReady) {
        onReadyChanged(isReady);
    }

    private void onReadyChanged(boolean isReady) {
        // A false value leaves the timers to trigger the launch.
        if (isReady) {
            launchMainIfReady();
        }
    }

    // Starts the main screen on the second call; the first call only marks it as due
    void launchMainIfReady() {

        synchronized (this) {
            if (!minTimeElapsed || launched) {
                minTimeElapsed = true;
            } else {
                launched = true;

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("from_splash", true);
                startActivity(intent);
            }
        }
    }
}
