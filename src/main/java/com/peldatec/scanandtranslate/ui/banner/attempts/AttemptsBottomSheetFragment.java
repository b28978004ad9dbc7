package com.peldatec.scanandtranslate.ui.banner.attempts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.o_2;

import base.AttemptsBottomSheetHiltBase;

import app.purchase.PurchaseOption;

import b1.b_2;

import cg.i_2;
import cg.t_2;
import cg.w_2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.AttemptsBottomSheetBinding;

import mf.a_2;

import og.l_2;
import og.m_2;
import og.y_2;

/**
 * Bottom sheet for extra attempts; it reacts to attempts events and shares the subscription
 * banner's view model.
 */
public final class AttemptsBottomSheetFragment extends AttemptsBottomSheetHiltBase {
    public AdsRepository adsRepository;
    private final i_2 attemptsViewModel;
    public CustomAlertUtils customAlertUtils;
    private final a_2 disposables;
    private final i_2 subscriptionBannerViewModel;

    public AttemptsBottomSheetFragment() {
        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider(this);
        // ParentFragmentProvider returns this fragment, so the attempts view model is kept in this
        // fragment's own store.
        this.attemptsViewModel = f0_2.a(this, y_2.b(AttemptsBottomSheetViewModel.class), new OwnerViewModelStoreProvider(parentFragmentProvider), null);
        // The banner view model is kept in the subscription_banner_nav_graph back-stack entry, so
        // every destination in that graph shares one instance. The entry is looked up lazily, on
        // first use.
        i_2 lazyB = cg.j_2.b(new NavGraphEntryProvider(this, R.id.subscription_banner_nav_graph));
        this.subscriptionBannerViewModel = f0_2.a(this, y_2.b(SubscriptionBannerViewModel.class), new BackStackViewModelStoreProvider(lazyB, null), new BackStackViewModelFactoryProvider(this, lazyB, null));
        this.disposables = new a_2();
    }

    private final SubscriptionBannerViewModel getSubscriptionBannerViewModel() {
        return (SubscriptionBannerViewModel) this.subscriptionBannerViewModel.getValue();
    }

    private final AttemptsBottomSheetViewModel getAttemptsViewModel() {
        return (AttemptsBottomSheetViewModel) this.attemptsViewModel.getValue();
    }

    /**
     * OnPurchaseRequired falls through to the purchase at the end. Every other event type returns
     * early, and unknown types do nothing.
     */
    private static final void handleAttemptsEvent(AttemptsBottomSheetFragment this$0, AttemptsBottomSheetViewModel.OuterEvent outerEvent) {
        l_2.f(this$0, "this$0");
        boolean isPurchaseRequired = outerEvent instanceof AttemptsBottomSheetViewModel.OuterEvent.OnPurchaseRequired;
        if (!isPurchaseRequired) {
            if (outerEvent instanceof AttemptsBottomSheetViewModel.OuterEvent.OnRewardedVideoCycleConsumed) {
                // The result is sent under "attempts request key", with the additional attempts
                // stored under "add attempts and close banner".
                o_2.b(this$0, "attempts request key", b_2.a(t_2.a("add attempts and close banner", ((AttemptsBottomSheetViewModel.OuterEvent.OnRewardedVideoCycleConsumed) outerEvent).getAdditionalAttempts())));
                androidx.navigation.fragment.a_2.a(this$0).v();
                return;
            }
            if (outerEvent instanceof AttemptsBottomSheetViewModel.OuterEvent.OnPremiumRequired) {
                Toast.makeText(this$0.v1(), R.string.exceeded_daily_attempts_toast, 0).show();
                return;
            } else if (l_2.a(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnAttemptsLoadFailed.INSTANCE) || l_2.a(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnRewardVideoFailed.INSTANCE)) {
                this$0.getCustomAlertUtils().showSomethingWentWrongAlert();
                return;
            } else if (l_2.a(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnNetworkError.INSTANCE)) {
                // Network errors are shown as a wrong-time alert. Its action opens the system date
                // settings through this callback.
                final class OpenDateSettings extends m_2 implements ng.a_2 {
                    OpenDateSettings() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        openDateSettings();
                        return w_2.a;
                    }

                    public final void openDateSettings() {
                        this$0.J1(new Intent("android.settings.DATE_SETTINGS"));
                    }
                }
                this$0.getCustomAlertUtils().showWrongTimeAlert(new OpenDateSettings());
                return;
            } else if (l_2.a(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnRewardVideoUnavailable.INSTANCE)) {
                // Acts only when the lifecycle check against RESUMED passes; otherwise the event
                // is dropped.
                if (this$0.a().b().g(androidx.lifecycle.k_2.c_2.RESUMED)) {
                    this$0.getAdsRepository().bindActivity((androidx.appcompat.app.c_2) this$0.u1());
                    return;
                }
                return;
            } else {
                if (l_2.a(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnBillingError.INSTANCE) && this$0.a().b().g(androidx.lifecycle.k_2.c_2.RESUMED)) {
                    this$0.getAdsRepository().unbindActivity((androidx.appcompat.app.c_2) this$0.u1());
                    return;
                }
                return;
            }
        }
        SubscriptionBannerViewModel bannerViewModel = this$0.getSubscriptionBannerViewModel();
        PurchaseOption product = ((AttemptsBottomSheetViewModel.OuterEvent.OnPurchaseRequired) outerEvent).getProduct();
        androidx.fragment.app.h_2 activity = this$0.u1();
        l_2.e(activity, "requireActivity()");
        bannerViewModel.purchase(product, activity);
    }

    private static final void handleBannerEvent(AttemptsBottomSheetFragment this$0, SubscriptionBannerViewModel.BannerEvent it) {
        l_2.f(this$0, "this$0");
        // A dismissed banner clears the sheet's pending package loading; all other banner events
        // are ignored.
        if (it instanceof SubscriptionBannerViewModel.BannerEvent.OnBannerDismissed) {
            this$0.getAttemptsViewModel().clearPackageLoading();
        }
    }

    /**
     * Runs when the dialog is shown and configures the BottomSheetBehavior attached to the sheet's
     * parent view.
     */
    private static final void expandBottomSheet(View parentView, DialogInterface dialogInterface) {
        l_2.f(parentView, "$parentView");
        BottomSheetBehavior behaviorC0 = BottomSheetBehavior.c0(parentView);
        behaviorC0.y0(3);
        behaviorC0.x0(true);
    }

    @Override
    public int U1() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public Dialog V1(Bundle bundle) {
        ViewParent viewParent;
        Dialog dialogV1 = super.V1(bundle);
        l_2.e(dialogV1, "super.onCreateDialog(savedInstanceState)");
        // The show listener is set only when the view already has a parent View; otherwise the
        // dialog is returned unchanged.
        View viewZ = Z();
        if (viewZ == null || (viewParent = viewZ.getParent()) == null) {
            viewParent = null;
        }
        View view = viewParent instanceof View ? (View) viewParent : null;
        if (view != null) {
            final View view2 = view;
            dialogV1.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialogInterface) {
                    AttemptsBottomSheetFragment.expandBottomSheet(view2, dialogInterface);
                }
            });
        }
        return dialogV1;
    }

    public final AdsRepository getAdsRepository() {
        AdsRepository adsRepository = this.adsRepository;
        if (adsRepository != null) {
            return adsRepository;
        }
        l_2.x("adsRepository");
        return null;
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        l_2.x("customAlertUtils");
        return null;
    }

    @Override
    public void s0(Bundle bundle) {
        super.s0(bundle);
        // Both subscriptions are made here and held in disposables until x0. Only the attempts
        // stream goes through lf.a_2.a() first.
        this.disposables.c(getAttemptsViewModel().getOuterEvents().f(lf.a_2.a()).h(outerEvent -> handleAttemptsEvent(this, outerEvent)));
        this.disposables.c(getSubscriptionBannerViewModel().getEvents().h(bannerEvent -> handleBannerEvent(this, bannerEvent)));
    }

    @Override
    public View w0(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        l_2.f(inflater, "inflater");
        AttemptsBottomSheetBinding attemptsBottomSheetBinding = AttemptsBottomSheetBinding.inflate(inflater, viewGroup, false);
        l_2.e(attemptsBottomSheetBinding, "inflate(\n            inf\u2026          false\n        )");
        attemptsBottomSheetBinding.setViewModel(getAttemptsViewModel());
        View viewG = attemptsBottomSheetBinding.G();
        l_2.e(viewG, "binding.root");
        return viewG;
    }

    /**
     * Pairs with s0: the subscriptions held in disposables are handled here before super.x0().
     */
    @Override
    public void x0() {
        this.disposables.g();
        super.x0();
    }
}
