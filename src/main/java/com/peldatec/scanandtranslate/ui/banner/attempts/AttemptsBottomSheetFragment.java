/*
 * Bottom sheet that shows attempt options and turns AttemptsBottomSheetViewModel events into
 * navigation results, purchases, alerts and ad binding. The attempts view model lives in this
 * fragment's own store. SubscriptionBannerViewModel comes from the back-stack entry of
 * subscription_banner_nav_graph, so destinations in that graph share one instance. onCreate
 * subscribes to both event streams. An OnErrorHandled banner event clears package loading on the
 * attempts view model. When the dialog shows, it is expanded fully.
 */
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

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentKt;
import base.AttemptsBottomSheetHiltBase;

import app.purchase.PurchaseOption;

import androidx.core.os.BundleKt;
import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.AttemptsBottomSheetBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
public final class AttemptsBottomSheetFragment extends AttemptsBottomSheetHiltBase {
    /**
     * Null until assigned from outside. While it is null, getAdsRepository throws
     * UninitializedPropertyAccessException.
     */
    public AdsRepository adsRepository;
    private final Lazy attemptsViewModel;
    public CustomAlertUtils customAlertUtils;
    private final CompositeDisposable disposables;
    private final Lazy subscriptionBannerViewModel;

    public AttemptsBottomSheetFragment() {
        // The provider returns this fragment, so the attempts view model is stored in this sheet's
        // own store.
        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider(this);
        this.attemptsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AttemptsBottomSheetViewModel.class), new OwnerViewModelStoreProvider(parentFragmentProvider), null);
        // Resolved lazily because at construction the fragment has no NavController yet. The same
        // Lazy feeds both the store provider and the factory provider, so both use one entry.
        Lazy lazyB = kotlin.LazyKt.lazy(new NavGraphEntryProvider(this, R.id.subscription_banner_nav_graph));
        // Both the store and the factory come from the graph's back-stack entry, so the view model
        // is shared across that graph and created through Hilt.
        this.subscriptionBannerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubscriptionBannerViewModel.class), new BackStackViewModelStoreProvider(lazyB, null), new BackStackViewModelFactoryProvider(this, lazyB, null));
        this.disposables = new CompositeDisposable();
    }

    /**
     * The first call looks up the back-stack entry. It throws unless the fragment is attached
     * inside subscription_banner_nav_graph.
     */
    private final SubscriptionBannerViewModel getSubscriptionBannerViewModel() {
        return (SubscriptionBannerViewModel) this.subscriptionBannerViewModel.getValue();
    }

    private final AttemptsBottomSheetViewModel getAttemptsViewModel() {
        return (AttemptsBottomSheetViewModel) this.attemptsViewModel.getValue();
    }

    /**
     * Purchase requests fall through to the code at the end. Every other event is handled in the
     * chain below, and each branch returns.
     */
    private static final void handleAttemptsEvent(AttemptsBottomSheetFragment this$0, AttemptsBottomSheetViewModel.OuterEvent outerEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean isPurchaseRequired = outerEvent instanceof AttemptsBottomSheetViewModel.OuterEvent.OnPurchaseRequired;
        if (!isPurchaseRequired) {
            if (outerEvent instanceof AttemptsBottomSheetViewModel.OuterEvent.OnRewardedVideoCycleConsumed) {
                // Sends the extra attempts back under "attempts request key" and then pops this
                // sheet. For example, OnRewardedVideoCycleConsumed carrying 3 yields a bundle
                // mapping "add attempts and close banner" to 3.
                FragmentKt.setFragmentResult(this$0, "attempts request key", BundleKt.bundleOf(TuplesKt.to("add attempts and close banner", ((AttemptsBottomSheetViewModel.OuterEvent.OnRewardedVideoCycleConsumed) outerEvent).getAdditionalAttempts())));
                androidx.navigation.fragment.NavHostFragment.findNavController(this$0).popBackStack();
                return;
            }
            if (outerEvent instanceof AttemptsBottomSheetViewModel.OuterEvent.OnPremiumRequired) {
                // Duration 0 is Toast.LENGTH_SHORT, and the sheet stays open.
                Toast.makeText(this$0.requireContext(), R.string.exceeded_daily_attempts_toast, 0).show();
                return;
            } else if (Intrinsics.areEqual(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnAttemptsLoadFailed.INSTANCE) || Intrinsics.areEqual(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnRewardVideoFailed.INSTANCE)) {
                this$0.getCustomAlertUtils().showSomethingWentWrongAlert();
                return;
            } else if (Intrinsics.areEqual(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnNetworkError.INSTANCE)) {
                final class OpenDateSettings extends Lambda implements kotlin.jvm.functions.Function0 {
                    OpenDateSettings() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        openDateSettings();
                        return Unit.INSTANCE;
                    }

                    public final void openDateSettings() {
                        this$0.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                    }
                }
                // The alert receives the local Function0 defined above. Invoking it starts the
                // system date-settings screen.
                this$0.getCustomAlertUtils().showWrongTimeAlert(new OpenDateSettings());
                return;
            } else if (Intrinsics.areEqual(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnRewardVideoUnavailable.INSTANCE)) {
                // Acts only while resumed, so an event that arrives while paused is dropped. The
                // cast requires the host to be an AppCompatActivity.
                if (this$0.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    this$0.getAdsRepository().bindActivity((androidx.appcompat.app.AppCompatActivity) this$0.requireActivity());
                    return;
                }
                return;
            } else {
                // A billing error unbinds the activity from the ads repository, again only while
                // resumed. Any other event is ignored.
                if (Intrinsics.areEqual(outerEvent, AttemptsBottomSheetViewModel.OuterEvent.OnBillingError.INSTANCE) && this$0.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    this$0.getAdsRepository().unbindActivity((androidx.appcompat.app.AppCompatActivity) this$0.requireActivity());
                    return;
                }
                return;
            }
        }
        // Reached only for OnPurchaseRequired, because every other branch above returns.
        SubscriptionBannerViewModel bannerViewModel = this$0.getSubscriptionBannerViewModel();
        PurchaseOption product = ((AttemptsBottomSheetViewModel.OuterEvent.OnPurchaseRequired) outerEvent).getProduct();
        androidx.fragment.app.FragmentActivity activity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        bannerViewModel.purchaseProduct(product, activity);
    }

    /**
     * Other banner events are ignored. This runs on whatever thread the banner stream emits on,
     * because that subscription has no observeOn.
     */
    private static final void handleBannerEvent(AttemptsBottomSheetFragment this$0, SubscriptionBannerViewModel.BannerEvent it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it instanceof SubscriptionBannerViewModel.BannerEvent.OnErrorHandled) {
            this$0.getAttemptsViewModel().clearPackageLoading();
        }
    }

    /**
     * State 3 is BottomSheetBehavior.STATE_EXPANDED. With skipCollapsed set, dragging the sheet
     * down hides it instead of stopping at the collapsed height.
     */
    private static final void expandBottomSheet(View parentView, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(parentView, "$parentView");
        BottomSheetBehavior behaviorC0 = BottomSheetBehavior.from(parentView);
        behaviorC0.setState(3);
        behaviorC0.setSkipCollapsed(true);
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogV1 = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialogV1, "super.onCreateDialog(savedInstanceState)");
        // The view is made after the dialog, so its parent View is looked up when the dialog shows;
        // without one the sheet is left as it is.
        dialogV1.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                ViewParent viewParent;
                View viewZ = getView();
                if (viewZ == null || (viewParent = viewZ.getParent()) == null) {
                    viewParent = null;
                }
                // A ViewParent need not be a View, so only a View parent is passed to
                // BottomSheetBehavior.from.
                View view = viewParent instanceof View ? (View) viewParent : null;
                if (view != null) {
                    AttemptsBottomSheetFragment.expandBottomSheet(view, dialogInterface);
                }
            }
        });
        return dialogV1;
    }

    /**
     * The helper always throws when the field is null, so the return null after it is never
     * reached.
     */
    public final AdsRepository getAdsRepository() {
        AdsRepository adsRepository = this.adsRepository;
        if (adsRepository != null) {
            return adsRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsRepository");
        return null;
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customAlertUtils");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both subscriptions are made here and held in disposables until x0. Only the attempts
        // stream goes through io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() first.
        this.disposables.add(getAttemptsViewModel().getOuterEvents().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(outerEvent -> handleAttemptsEvent(this, outerEvent)));
        this.disposables.add(getSubscriptionBannerViewModel().getBannerEvents().subscribe(bannerEvent -> handleBannerEvent(this, bannerEvent)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root. The view model is bound so the layout reads its state directly.
        AttemptsBottomSheetBinding attemptsBottomSheetBinding = AttemptsBottomSheetBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(attemptsBottomSheetBinding, "inflate(\n            inf\u2026          false\n        )");
        attemptsBottomSheetBinding.setViewModel(getAttemptsViewModel());
        View viewG = attemptsBottomSheetBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewG, "binding.root");
        return viewG;
    }

    /**
     * Pairs with s0: the subscriptions held in disposables are handled here before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        this.disposables.dispose();
        super.onDestroy();
    }
}
