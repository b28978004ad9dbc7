/*
 * Restyles the rating alert's feedback label whenever the selected rating position changes. i
 * receives the new position, fetches the TextView from the supplier held in tvFeedbackInit, and
 * sets its text and color from that position.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peldatec.scanandtranslate.R;

import l.c0.c.l_2;
import l.c0.d.m_2;
import l.w;

final class RatingLabelUpdater extends m_2 implements l_2<Integer, w> {

    final l.c0.c.a tvFeedbackInit;

    RatingLabelUpdater(l.c0.c.a tvFeedbackInit) {
        super(1);
        this.tvFeedbackInit = tvFeedbackInit;
    }

    public final void updateRatingLabel(int position) {
        TextView tvFeedback = (TextView) tvFeedbackInit.b();
        int ratingViewMaxRatingLimit = 6;
        // Example: position 7 shows the rate text, while 6 or lower, including -1, shows the
        // feedback text.
        int text = position > ratingViewMaxRatingLimit ? R.string.rate : R.string.feedback;
        tvFeedback.setText(tvFeedback.getContext().getString(text));

        int selectedVariantDisabled = -1;
        int color;
        // Only -1 turns the label gray; any other position turns it pink, so position 7 shows the
        // rate text in pink.
        if (position == selectedVariantDisabled) {
            color = ContextCompat.getColor(tvFeedback.getContext(), R.color.colorGray);
        }
        else {
            color = ContextCompat.getColor(tvFeedback.getContext(), R.color.colorPink);
        }
        tvFeedback.setTextColor(color);
    }

    @Override
    public w i(Integer ratingViewSelectedItemPosition) {
        updateRatingLabel(ratingViewSelectedItemPosition);
        return w.a;
    }
}
