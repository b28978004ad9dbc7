/*
 * Shows the CCPA settings screen. The fragment gets a CcpaViewModel from its own ViewModelStore
 * and, in onCreate, has it load the body text and log a page view. It then inflates a data-bound
 * layout bound to that model, while injection and the default factory come from HiltCcpaFragment.
 */
package com.peldatec.scanandtranslate.ui.settings.ccpa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.FragmentCcpaBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CcpaFragment extends HiltCcpaFragment {

    private final Lazy<CcpaViewModel> viewModel;

    public CcpaFragment() {
        // No factory producer is passed, so the inherited default factory builds the model on the
        // first getValue().
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CcpaViewModel.class),
                new CcpaViewModelStoreProvider(new CcpaOwnerProvider(this)),
                null);
    }

    public final CcpaViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each onCreate, including recreation after a configuration change, so a page view
        // is logged each time.
        this.getViewModel().loadMessage();
        this.getViewModel().trackPageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentCcpaBinding binding = FragmentCcpaBinding.inflate(inflater, container, false);

        binding.setViewModel(getViewModel());

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(\n            inf\u2026.viewModel\n        }.root");

        return root;
    }
}
