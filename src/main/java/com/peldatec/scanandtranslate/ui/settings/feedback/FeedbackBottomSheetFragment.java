/*
 * Shows the feedback bottom sheet and turns its view model's events into actions. When
 * sendBugReport or sendSuggestion runs, the view model emits an event carrying an email Intent,
 * and the fragment starts that Intent and dismisses itself. The subscription lasts from
 * onViewCreated until onDestroyView clears it, and onDestroy disposes the container.
 */
package com.peldatec.scanandtranslate.ui.settings.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.SuggestionSheetBinding;

import feedback.injection.HiltFeedbackBottomSheet;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FeedbackBottomSheetFragment extends HiltFeedbackBottomSheet {

    private final Lazy<FeedbackBottomSheetViewModel> viewModel;

    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public FeedbackBottomSheetFragment() {
        // The store comes from this fragment and no factory producer is given, so the inherited
        // default factory builds the model, which survives configuration changes with the
        // fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FeedbackBottomSheetViewModel.class),
                new FeedbackViewModelStoreProvider(new FeedbackOwnerProvider(this)),
                null);
        // Created once per fragment instance, so it outlives individual views and is reused for
        // each new subscription.
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    public final FeedbackBottomSheetViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // throttleFirst delivers one event and drops the rest for 300 ms: taps at 0 ms and 120 ms
        // give one email, and a tap at 350 ms gives another. Delivery is moved to the main thread
        // because the handler touches the UI.
        FeedbackBottomSheetFragment fragment = this;
        // Subscribes on every onViewCreated; disposables is cleared in onDestroyView. The
        // lambda captures the fragment through a local.
        this.disposables.add(
                this.getViewModel().getEvents()
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((event) -> FeedbackBottomSheetFragment.handleEvent(fragment, event))
        );
    }

    /**
     * Both event kinds launch their Intent and then dismiss the sheet; dismissAllowingStateLoss
     * lets the dismissal proceed even after state was saved. Any other event type is ignored.
     */
    private static final void handleEvent(FeedbackBottomSheetFragment fragment, FeedbackBottomSheetViewModel.FeedbackEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (event instanceof FeedbackBottomSheetViewModel.FeedbackEvent.SendBugReportEmail) {
            fragment.launchIntent(
                    ((FeedbackBottomSheetViewModel.FeedbackEvent.SendBugReportEmail)event).getIntent()
            );
            fragment.dismissAllowingStateLoss();
        } else if (event instanceof FeedbackBottomSheetViewModel.FeedbackEvent.SendSuggestionEmail) {
            fragment.launchIntent(
                    ((FeedbackBottomSheetViewModel.FeedbackEvent.SendSuggestionEmail)event).getIntent()
            );
            fragment.dismissAllowingStateLoss();
        }
    }

    private final void launchIntent(Intent intent) {
        // resolveActivity returns null when no installed app handles the Intent, such as when
        // there is no email client; a long toast is shown instead, so startActivity never runs
        // without a target.
        if (intent.resolveActivity(this.requireContext().getPackageManager()) != null) {
            this.requireContext().startActivity(intent);
        } else {
            Toast.makeText(this.requireContext(),
                    this.getString(com.peldatec.scanandtranslate.R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        SuggestionSheetBinding binding = SuggestionSheetBinding.inflate(inflater, container, false);

        binding.setViewModel(getViewModel());

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(\n            inf\u2026.viewModel\n        }.root");

        return root;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable for the next
        // onViewCreated.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // dispose() also makes the container dispose anything added to it later.
        this.disposables.dispose();
        super.onDestroy();
    }
}
