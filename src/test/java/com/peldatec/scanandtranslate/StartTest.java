package com.peldatec.scanandtranslate;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.peldatec.scanandtranslate.ui.camera.CameraFragment;
import com.peldatec.scanandtranslate.ui.main.MainActivity;
import com.peldatec.scanandtranslate.ui.splash.DefaultSplashActivity;
import com.peldatec.scanandtranslate.ui.splash.SplashBaseActivity;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment;
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start from its launcher, as AppStart runs it (a free user: billing answers unpaid; Screens.startPastPaywall checks the start paywall). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsStartPaywallThenCameraWithDrawer() throws Exception {
        List<Activity> splash = new ArrayList<>();
        // the monitor holds its callbacks weakly: this one is kept until the start is over
        ActivityLifecycleCallback watch = (shown, stage) -> {
            if (shown instanceof SplashBaseActivity && stage == Stage.CREATED) splash.add(shown);
        };
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(watch);
        FragmentActivity activity = Screens.startPastPaywall(null);
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(watch);
        // the splash ended on its steps, billing connected among them, not on its maximum time
        Field steps = SplashBaseActivity.class.getDeclaredField("completedSteps");
        steps.setAccessible(true);
        assertTrue(String.valueOf(steps.get(splash.get(0))), ((List<?>) steps.get(splash.get(0))).contains("initBilling"));
        assertTrue(String.valueOf(activity), activity instanceof MainActivity);
        Fragment shown = Screens.shown(activity);
        assertTrue(String.valueOf(shown), shown instanceof CameraFragment);
        assertNotNull(activity.findViewById(R.id.main_drawer_layout));
    }

    @Test
    public void aSplashTurnedBeforeItsTimersEndStillOpensTheMainScreen() throws Exception {
        AppStart.services();
        ActivityController<DefaultSplashActivity> splash = Robolectric.buildActivity(DefaultSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        splash.recreate();
        Screens.until(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void instantTextOpensTranslateWithThatText() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("instant_text", "Hello world");
        FragmentActivity activity = Screens.startPastPaywall(launch);
        assertEquals("Hello world", activity.getIntent().getStringExtra("instant_text"));
        // the intro saves the text to the history (Room, off the main thread) before it opens
        // the translate screen with the saved row
        Screens.until(() -> Screens.shown(activity) instanceof TranslateFragment);
        // the translate screen loads the saved row into its input text page
        TranslateViewModel translate = new ViewModelProvider(Screens.shown(activity)).get(TranslateViewModel.class);
        Screens.until(() -> "Hello world".equals(translate.getInputTextViewModel().getText().get()));
    }
}
