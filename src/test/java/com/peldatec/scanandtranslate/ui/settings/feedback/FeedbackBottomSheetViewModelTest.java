package com.peldatec.scanandtranslate.ui.settings.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.analytics.AnalyticsLogger;
import app.feedback.FeedbackIntentFactory;

import com.peldatec.scanandtranslate.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The feedback sheet's two choices each hand on an e-mail chooser with the app's own text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackBottomSheetViewModelTest {

    @Test
    public void bugReportAndSuggestionAreMailsToSupport() {
        Application app = RuntimeEnvironment.getApplication();
        FeedbackBottomSheetViewModel viewModel = new FeedbackBottomSheetViewModel(new AnalyticsLogger(), new FeedbackIntentFactory(app));
        List<FeedbackBottomSheetViewModel.FeedbackEvent> events = new ArrayList<>();
        viewModel.getEvents().subscribe(events::add);

        viewModel.sendBugReport();
        viewModel.sendSuggestion();

        Intent bug = ((FeedbackBottomSheetViewModel.FeedbackEvent.SendBugReportEmail) events.get(0)).getIntent();
        Intent suggestion = ((FeedbackBottomSheetViewModel.FeedbackEvent.SendSuggestionEmail) events.get(1)).getIntent();
        assertEquals(app.getString(R.string.send_bug_chooser_title), bug.getStringExtra(Intent.EXTRA_TITLE));
        Intent bugMail = bug.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent suggestionMail = suggestion.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.bug_report), bugMail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(bugMail.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.describe_your_problem)));
        assertTrue(bugMail.getStringExtra(Intent.EXTRA_TEXT).contains("4.9.41"));
        assertEquals(app.getString(R.string.suggestion), suggestionMail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("mailto:", suggestionMail.getSelector().getData().toString());
    }
}
