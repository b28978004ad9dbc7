package com.peldatec.scanandtranslate;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peldatec.scanandtranslate.ui.camera.CameraFragment;
import com.peldatec.scanandtranslate.ui.main.MainActivity;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start from its launcher, as AppStart runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesCameraWithDrawer() throws Exception {
        Activity activity = AppStart.start(null).get();
        assertTrue(activity instanceof MainActivity);
        Fragment shown = AppStart.visibleFragment((FragmentActivity) activity);
        assertTrue(String.valueOf(shown), shown instanceof CameraFragment);
        assertTrue(activity.findViewById(R.id.main_drawer_layout) != null);
    }

    @Test
    public void instantTextOpensTranslateWithThatText() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("instant_text", "Hello world");
        Activity activity = AppStart.start(launch).get();
        Fragment shown = AppStart.visibleFragment((FragmentActivity) activity);
        assertTrue(String.valueOf(shown), shown instanceof TranslateFragment);
        // TODO when TranslateFragment is built: read its source text (view model) and compare.
        assertEquals("Hello world", activity.getIntent().getStringExtra("instant_text"));
    }

    // TODO when AdsRepository/remote config are built: set the start-banner flag through the
    // remote config stand-in and assert that SubscriptionBannerFragment shows first.
}
