/*
 * Drives RateAlertViewModel directly and collects the events it emits into a list. The
 * subscription is made before any click, then a mark is chosen by clicking one of ten rating rows
 * and submit is pressed. A mark of 7 switches the rate button's text to the feedback string and
 * emits an open-feedback event first. Submitting with no mark chosen emits no event.
 */
package com.peldatec.scanandtranslate.utils.alertutils.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics.AnalyticsLogger;
import app.feedback.FeedbackIntentFactory;
import app.ui.binding.RecyclerViewItem;

import com.peldatec.scanandtranslate.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rating.RatingItemViewModel;

/** The rate-us prompt's marks: 7 or less sends the suggestion mail (above 7, the store: PromptsScreensTest); none, nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateAlertViewModelTest {

    /**
     * Rows are zero-based, so mark N clicks row N-1; for example, a mark of 7 clicks rows.get(6).
     * The subscription comes first so the list holds what the click and the submit emit.
     */
    private RateAlertViewModel submit(int mark, List<RateAlertViewModel.Event> events) {
        RateAlertViewModel viewModel = new RateAlertViewModel(new AnalyticsLogger(),
                new FeedbackIntentFactory(RuntimeEnvironment.getApplication()));
        viewModel.getEvents().subscribe(events::add);
        List<RecyclerViewItem> rows = viewModel.getRatingItems().get();
        assertEquals(10, rows.size());
        ((RatingItemViewModel) rows.get(mark - 1).getData()).onClick();
        viewModel.onSubmitClicked();
        return viewModel;
    }

    @Test
    public void lowMarkSendsASuggestionMail() {
        List<RateAlertViewModel.Event> events = new ArrayList<>();
        RateAlertViewModel viewModel = submit(7, events);
        assertEquals(R.string.feedback, (int) viewModel.getRateButtonText().get());
        // the suggestion mail of the feedback sheet (its text: SettingsJobsTest)
        assertTrue(events.get(0) instanceof RateAlertViewModel.Event.OnOpenFeedback);
    }

    @Test
    public void nothingSelectedSendsNothing() {
        // The view model is built without submit(), so no row is clicked before onSubmitClicked
        // runs.
        RateAlertViewModel viewModel = new RateAlertViewModel(new AnalyticsLogger(),
                new FeedbackIntentFactory(RuntimeEnvironment.getApplication()));
        List<RateAlertViewModel.Event> events = new ArrayList<>();
        viewModel.getEvents().subscribe(events::add);
        viewModel.onSubmitClicked();
        assertTrue(events.isEmpty());
    }
}
