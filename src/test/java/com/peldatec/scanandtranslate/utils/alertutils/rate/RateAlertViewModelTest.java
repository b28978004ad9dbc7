package com.peldatec.scanandtranslate.utils.alertutils.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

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

/** The rate-us prompt's two answers: a mark above 7 goes to the store, 7 or less to a suggestion e-mail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateAlertViewModelTest {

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
    public void highMarkOpensTheStore() {
        List<RateAlertViewModel.Event> events = new ArrayList<>();
        RateAlertViewModel viewModel = submit(9, events);
        assertEquals(R.string.rate, (int) viewModel.getRateButtonText().get());
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof RateAlertViewModel.Event.OpenStore);
    }

    @Test
    public void lowMarkSendsASuggestionMail() {
        List<RateAlertViewModel.Event> events = new ArrayList<>();
        RateAlertViewModel viewModel = submit(7, events);
        assertEquals(R.string.feedback, (int) viewModel.getRateButtonText().get());
        Intent chooser = ((RateAlertViewModel.Event.OnOpenFeedback) events.get(0)).getIntent();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.suggestion), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.support_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.specify_your_suggestion)));
    }

    @Test
    public void nothingSelectedSendsNothing() {
        RateAlertViewModel viewModel = new RateAlertViewModel(new AnalyticsLogger(),
                new FeedbackIntentFactory(RuntimeEnvironment.getApplication()));
        List<RateAlertViewModel.Event> events = new ArrayList<>();
        viewModel.getEvents().subscribe(events::add);
        viewModel.onSubmitClicked();
        assertTrue(events.isEmpty());
    }
}
