/*
 * A tip callback that, after each dismissal, asks the translate screen's tip list to show the next
 * tip, so tips appear in sequence.
 */
package com.peldatec.scanandtranslate.activities;

import peldatec.com.hint.callbacks.TipShowCallback;

class TranslateActivityHintCallback extends TipShowCallback {
    final TranslateActivity activity;

    TranslateActivityHintCallback(TranslateActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss(String tag) {
        super.onDismiss(tag);
        activity.hintsList.showNext(activity);
    }
}
