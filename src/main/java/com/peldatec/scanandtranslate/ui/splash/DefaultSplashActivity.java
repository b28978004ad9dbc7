/*
 * Entry splash that runs the shared startup sequence only as its task's root, then opens
 * MainActivity with the instant text and language extras it received.
 */
package com.peldatec.scanandtranslate.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.peldatec.scanandtranslate.ui.main.MainActivity;

public final class DefaultSplashActivity extends SplashBaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launched on top of an existing task, it closes at once, and the return skips initialize,
        // so no timers or subscriptions start.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        initialize(savedInstanceState);
    }

    @Override
    protected void launchNextScreen() {
        if (getIntent().getBooleanExtra("from_instant_app", false)) {
            statsRecorder.logInstantToMain1Launch();
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from_splash", true);
        intent.putExtra("instant_text", getIntent().getStringExtra("instant_text"));
        intent.putExtra("instant_language", getIntent().getStringExtra("instant_language"));
        startActivity(intent);
    }
}
