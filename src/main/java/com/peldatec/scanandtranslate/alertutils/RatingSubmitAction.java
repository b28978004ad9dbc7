/*
 * Handles a submitted rating from the rating alert. b() reads the selected position and logs it as
 * an analytics event. It then sends the user either to the app's store page or to a suggestion
 * e-mail, and records that the user rated the app. With no selection, nothing at all happens, not
 * even the preference write.
 */
package com.peldatec.scanandtranslate.alertutils;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.analytics.Analytics;
import com.peldatec.scanandtranslate.analytics.IntentUtils;
import com.peldatec.scanandtranslate.analytics.PreferencesProvider;
import com.peldatec.scanandtranslate.customview.RatingView;
import com.peldatec.scanandtranslate.support.email.EmailComposer;

import l.c0.d.m_2;
import l.w;

final class RatingSubmitAction extends m_2 implements l.c0.c.a<w> {

    final RatingView ratingView;

    RatingSubmitAction(RatingView ratingView) {
        super(0);
        this.ratingView = ratingView;
    }

    public final void submitRating() {
        Number selectedPositionOrNull = ratingView.getSelectedPositionOrNull();
        if (selectedPositionOrNull != null) {
            int ratingPosition = selectedPositionOrNull.intValue();
            // The event name adds one to the position: position 7 logs Rate_Note_8, position 0
            // logs Rate_Note_1.
            String ratingEventName = "Rate_Note_" + (ratingPosition + 1);
            Analytics.logEvent(ratingView.getContext(), ratingEventName);

            // High ratings go to the store page, lower ones to a suggestion e-mail.
            int rateViewRatingLimit = 6;
            // Only positions 7 and above count as high; position 6 already takes the e-mail
            // branch.
            if (ratingPosition > rateViewRatingLimit) {
                IntentUtils.openPlayStore(ratingView.getContext(), ratingView.getContext().getPackageName());
            } else {
                EmailComposer.composeEmail(ratingView.getContext(),
                        ratingView.getContext().getString(R.string.suggestion),
                        ratingView.getContext().getString(R.string.specify_your_suggestion),
                        ratingView.getContext().getString(R.string.send_suggestion_chooser_title));
            }

            // The flag is written after both branches, so the app-rated preference is set whether
            // the user went to the store or to the e-mail composer.
            PreferencesProvider.edit(ratingView.getContext())
                    .putBoolean("user_rate_app", true)
                    .apply();
        }
    }

    @Override
    public w b() {
        submitRating();
        return w.a;
    }
}
