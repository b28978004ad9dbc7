/*
 * A no-argument function that returns the fragment it was given; FeedbackViewModelStoreProvider
 * invokes it to find the ViewModelStore that holds the view model.
 */
package com.peldatec.scanandtranslate.ui.settings.feedback;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FeedbackOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
