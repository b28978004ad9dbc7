/*
 * Checks two alerts built by CustomAlertUtils on a Robolectric activity. The premium-access alert
 * must show its title and a body naming the end day, and must close when the activity pauses. The
 * update prompt must hide its negative button, run only the cancel callback when cancelled, and
 * run only the update callback from its positive button. Each test builds its own activity
 * controller through alerts() and reads the dialog back with ShadowDialog.getLatestDialog().
 */
package com.peldatec.scanandtranslate.utils.alertutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsLogger;

import com.peldatec.scanandtranslate.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The grace-period warning and the update prompt as the app's alert utilities show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAlertUtilsTest {

    /**
     * The theme is set on the activity before setup() runs create, start and resume, so the alert
     * views are built against the app theme. The utilities get the activity's own lifecycle, which
     * the grace-period test then pauses through the same controller.
     */
    private CustomAlertUtils alerts(ActivityController<AppCompatActivity> controller) {
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        return new CustomAlertUtils(activity, activity.getLifecycle(), new AnalyticsLogger());
    }

    /**
     * The result is cast to TextView, so an id missing from the dialog throws a
     * NullPointerException and fails the test.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void gracePeriodAlertNamesTheEndDate() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        CustomAlertUtils alerts = alerts(controller);
        // The end time is the start of that day in the default zone, so formatting it back in the
        // same zone gives the same calendar day whatever zone the host uses.
        long end = java.time.LocalDate.of(2030, 1, 31).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();

        alerts.showPremiumAccessAlert(end);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(controller.get().getString(R.string.premium_access), text(dialog, R.id.alert_title));
        // The body is read as the first child of the alert's container, not by an id; the check
        // only needs the day in day.month.year form with two-digit day and month.
        TextView body = (TextView) ((android.view.ViewGroup) dialog.findViewById(R.id.alert_container)).getChildAt(0);
        assertTrue(body.getText().toString().contains("31.01.2030"));
        // The activity pausing closes the alert.
        controller.pause();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updatePromptRunsTheUpdateActionOnlyFromItsButton() {
        CustomAlertUtils alerts = alerts(Robolectric.buildActivity(AppCompatActivity.class));
        // One-element arrays let the lambdas count calls, since Java lambdas can only capture
        // effectively final locals; each lambda returns Unit.INSTANCE because the Kotlin function
        // types expect a Unit result.
        int[] updates = {0};
        int[] cancels = {0};

        alerts.showUpdateAvailableAlert(() -> { updates[0]++; return Unit.INSTANCE; }, () -> { cancels[0]++; return Unit.INSTANCE; });

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.alert_negative).getVisibility());
        // cancel() takes the dialog's cancel path rather than a button, and the main looper is
        // idled so any posted callback has run before the counts are read.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cancels[0]);
        assertEquals(0, updates[0]);

        // A second prompt tests the positive button on a fresh dialog; the counters keep their
        // values, so the update count going from 0 to 1 comes from this click alone.
        alerts.showUpdateAvailableAlert(() -> { updates[0]++; return Unit.INSTANCE; }, () -> { cancels[0]++; return Unit.INSTANCE; });
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.update_now), text(dialog, R.id.alert_positive));
        dialog.findViewById(R.id.alert_positive).performClick();
        assertEquals(1, updates[0]);
        assertFalse(dialog.isShowing());
    }

    private static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
