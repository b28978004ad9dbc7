/*
 * Answers whether the rating view currently has a selected position: b() returns true exactly when
 * getSelectedPositionOrNull() is non-null. showRateAppAlert hands it to the alert helper next to
 * the submit action.
 */
package com.peldatec.scanandtranslate.alertutils;

import com.peldatec.scanandtranslate.customview.RatingView;

import l.c0.d.m_2;

final class RatingSelectedCheck extends m_2 implements l.c0.c.a<Boolean> {

    final RatingView ratingView;

    RatingSelectedCheck(RatingView ratingView) {
        super(0);
        this.ratingView = ratingView;
    }

    public final boolean hasRatingSelection() {
        return ratingView.getSelectedPositionOrNull() != null;
    }

    @Override
    public Boolean b() {
        return hasRatingSelection();
    }
}
