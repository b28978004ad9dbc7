/*
 * Links the rating view to the alert's feedback label. When i runs with a supplier of that
 * TextView, it installs a RatingLabelUpdater as the view's selection-change hook. After that,
 * every position change relabels the TextView obtained from the supplier at that moment.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.widget.TextView;

import com.peldatec.scanandtranslate.customview.RatingView;

import l.c0.c.l_2;
import l.c0.d.m_2;
import l.w;

final class RatingViewBinder extends m_2 implements l_2<l.c0.c.a<? extends TextView>, w> {

    final RatingView ratingView;

    RatingViewBinder(RatingView ratingView) {
        super(1);
        this.ratingView = ratingView;
    }

    public final void setupRatingListener(l.c0.c.a<? extends TextView> tvFeedbackInit) {
        // A new updater replaces whatever hook the view held before, so calling i again rebinds
        // the label to the latest supplier.
        ratingView.setSelectedPositionChanged(new RatingLabelUpdater(tvFeedbackInit));
    }

    @Override
    public w i(l.c0.c.a<? extends TextView> tvFeedbackInit) {
        setupRatingListener(tvFeedbackInit);
        return w.a;
    }
}
