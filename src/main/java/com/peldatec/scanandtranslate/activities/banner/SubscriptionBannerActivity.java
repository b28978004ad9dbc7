/*
 * Screen that shows a subscription banner bound to SubscriptionBannerViewModel and turns the view
 * model's event stream into billing, ad, alert, analytics and navigation actions. onCreate
 * subscribes twice to the same stream: one subscription handles user actions such as buy, restore,
 * retry and back, and the other handles outcomes such as purchase success, errors and reward
 * state. The ad flow runs through AdBanner with this activity as the listener: load results arrive
 * in onInterstitialAdResult, rewarded results arrive in onRewardedAdResult, and any failure falls
 * back to consumeRewardVideoCycle. The "openedType" intent extra tags every analytics call. The
 * two subscription holders and the reward countdown are released in onDestroy.
 */
package com.peldatec.scanandtranslate.activities.banner;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.manager.AdBanner;
import com.peldatec.scanandtranslate.ads.manager.listener.InterstitialAdListener;
import com.peldatec.scanandtranslate.ads.manager.listener.RewardedAdListener;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.analytics.Analytics;
import com.peldatec.scanandtranslate.analytics.IntentUtils;
import com.peldatec.scanandtranslate.billing.ActivityResultDispatcher;
import com.peldatec.scanandtranslate.databinding.SubscriptionBannerBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import l.c0.d.l_2;
import l.c0.d.w;
import l.h_2;

public final class SubscriptionBannerActivity extends BaseSubscriptionBannerActivity implements RewardedAdListener, InterstitialAdListener {
    /**
     * ViewModelLazy obtains the view model from this activity's ViewModelStore through the default
     * factory, so getViewModel keeps returning the same instance across configuration changes.
     */
    private final h_2 viewModel = new ViewModelLazy(w.b(SubscriptionBannerViewModel.class), new l.c0.c.a() {

        public ViewModelStore b() {
            return SubscriptionBannerActivity.this.getViewModelStore();
        }
    }, new l.c0.c.a() {

        public ViewModelProvider.Factory b() {
            return SubscriptionBannerActivity.this.getDefaultViewModelProviderFactory();
        }
    });
    /**
     * Public and never assigned in this class; getBilling returns it for purchase results and
     * login requests.
     */
    public ActivityResultDispatcher activityResultDispatcher;
    /**
     * Holds the subscription created first in onCreate; onDestroy calls d() on it and on
     * observedEvents.
     */
    private final j.a.h.a debouncedEvents = new j.a.h.a();
    public CustomAlertUtils alertUtils;
    /**
     * Assigned from outside like the other public fields; onCreate dereferences it when openedType
     * is "_on_start".
     */
    public AdsRepository adsRepository;
    private final j.a.h.a observedEvents = new j.a.h.a();
    /**
     * At most one timer is kept: startRewardCountdown cancels any previous one, and onDestroy
     * cancels it and nulls it so no further ticks write to the view model.
     */
    private CountDownTimer rewardCountdown;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1123 reach the billing dispatcher, and the boolean
        // outcome it reports is dropped by BooleanResultIgnorer.
        if (requestCode == 1123) {
            getBilling().dispatchResult(data, BooleanResultIgnorer.INSTANCE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeScreen(false) so the close is logged to analytics.
        closeScreen(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SubscriptionBannerBinding binding = (SubscriptionBannerBinding) DataBindingUtil.setContentView(this, R.layout.activity_subscription_banner);
        Analytics.logScreenOpened(this, getIntent().getStringExtra("openedType"));
        // The layout must be inflated before the view model is bound, since the binding object
        // comes from setContentView.
        binding.setViewModel(getViewModel());
        // User-action events are passed through l(400, MILLISECONDS) before handling; outcome
        // event types are ignored here because the second subscription below handles them.
        this.debouncedEvents.b(getViewModel().getEvents().l(400, TimeUnit.MILLISECONDS).i(new j.a.j.c<SubscriptionBannerViewModel.ViewEvent>() {

            @Override
            public final void a(SubscriptionBannerViewModel.ViewEvent event) {
                if (event instanceof SubscriptionBannerViewModel.ViewEvent.RestoreRequested) {
                    onRestoreRequested();
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.GetNowClick) {
                    buyProduct(((SubscriptionBannerViewModel.ViewEvent.GetNowClick) event).getProductId());
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.RetryClick) {
                    IntentUtils.openSubscriptionsPage(SubscriptionBannerActivity.this);
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.BackClick) {
                    IntentUtils.openMainScreen(SubscriptionBannerActivity.this);
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.ResumeCheck) {
                    closeScreen(false);
                }
            }
        }));
        // Second subscription on the same stream; every event reaches both handlers, and each
        // handler acts only on its own set of types.
        this.observedEvents.b(getViewModel().getEvents().g(j.a.g.b.a.a()).i(new j.a.j.c<SubscriptionBannerViewModel.ViewEvent>() {

            @Override
            public final void a(SubscriptionBannerViewModel.ViewEvent event) {
                if (event instanceof SubscriptionBannerViewModel.ViewEvent.Dismiss) {
                    closeScreen(false);
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.UserUnauthorized) {
                    // The event carries the action to run once login succeeds; it may be null.
                    requireLoginForRestore(((SubscriptionBannerViewModel.ViewEvent.UserUnauthorized) event).getAction());
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.PurchaseSuccess) {
                    onPurchaseSuccess(((SubscriptionBannerViewModel.ViewEvent.PurchaseSuccess) event).getProductId());
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.RestoreSuccess) {
                    onRestoreSuccess();
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.Idle) {
                    SubscriptionBannerActivity.this.getAlertUtils().showSomethingWentWrongAlert();
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.RestoreCancelled) {
                    showRestoreFailedToast();
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.Unauthorized) {
                    CustomAlertUtils.showUnauthorizedAlert$default(SubscriptionBannerActivity.this.getAlertUtils(), null, 1, null);
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.Cancelled) {
                    SubscriptionBannerActivity.this.getAlertUtils().showNoInternetAlert();
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.NoPurchase) {
                    showNoPurchaseAlert();
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.PurchaseError) {
                    // Purchase errors are only logged; no alert is shown.
                    Analytics.logPurchaseError(SubscriptionBannerActivity.this, SubscriptionBannerActivity.this.getIntent().getStringExtra("openedType"), ((SubscriptionBannerViewModel.ViewEvent.PurchaseError) event).getErrorMessage());
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.RestoreError) {
                    Analytics.logRestore(SubscriptionBannerActivity.this, SubscriptionBannerActivity.this.getIntent().getStringExtra("openedType"), false);
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.RewardReady) {
                    showRewardedVideo();
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.RewardVideoUnavailable) {
                    startRewardCountdown(((SubscriptionBannerViewModel.ViewEvent.RewardVideoUnavailable) event).getTimeLeft());
                } else if (event instanceof SubscriptionBannerViewModel.ViewEvent.RewardVideoCycleConsumed) {
                    handleRewardGranted(((SubscriptionBannerViewModel.ViewEvent.RewardVideoCycleConsumed) event).getRewardedAmount());
                }
            }
        }));
        getLifecycle().a(getViewModel());
        getLifecycle().a(this.adsRepository);
        // The consent reset runs only when l_2.a compares the openedType extra with "_on_start".
        if (l_2.a(getIntent().getStringExtra("openedType"), "_on_start")) {
            this.adsRepository.resetConsent();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are released before super.onDestroy so no handler runs against a destroyed
        // activity.
        this.debouncedEvents.d();
        this.observedEvents.d();
        if (this.rewardCountdown != null) {
            this.rewardCountdown.cancel();
            this.rewardCountdown = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a rewarded ad is ready, the reward cycle is consumed; otherwise banner ads are
        // resumed only when ads are enabled.
        if (AdBanner.isRewardedReady(this)) {
            getViewModel().consumeRewardVideoCycle();
        } else if (AdBanner.isAdsEnabled()) {
            AdBanner.getInstance().resumeAds();
        }
    }

    @Override
    public void onRewardedAdResult(int errorCode) {
        // The loading flag is cleared first on every path; a non-zero error code or disabled ads
        // ends the cycle instead of showing the ad.
        getViewModel().getRewardVideoLoading().q(false);
        if (errorCode != 0 || !AdBanner.isAdsEnabled()) {
            getViewModel().consumeRewardVideoCycle();
            return;
        }
        // The pending flag is stored before the ad is shown, and handleRewardGranted clears it
        // again.
        AdBanner.setRewardPending(this, true);
        AdBanner.getInstance().showRewardedAd(this);
    }

    public final CustomAlertUtils getAlertUtils() {
        return this.alertUtils;
    }

    public final ActivityResultDispatcher getBilling() {
        return this.activityResultDispatcher;
    }

    public final SubscriptionBannerViewModel getViewModel() {
        return (SubscriptionBannerViewModel) this.viewModel.getValue();
    }

    @Override
    public void onInterstitialAdResult(int errorCode) {
        // With ads enabled, error code 0 shows the offered ad; any other code turns loading back
        // on and falls back to a rewarded ad with this activity as the RewardedAdListener, so its
        // result arrives in onRewardedAdResult. With ads disabled, the cycle is consumed.
        getViewModel().getRewardVideoLoading().q(false);
        if (AdBanner.isAdsEnabled()) {
            if (errorCode == 0) {
                AdBanner.getInstance().showOfferedAd(this);
                return;
            }
            getViewModel().getRewardVideoLoading().q(true);
            AdBanner.getInstance().showRewardedAdWithListener(this, this);
            return;
        }
        getViewModel().consumeRewardVideoCycle();
    }

    /**
     * closeScreen(true) skips the screen-closed log because a purchase-success event has already
     * been logged.
     */
    private final void onPurchaseSuccess(String productId) {
        Analytics.logPurchaseSuccess(this, getIntent().getStringExtra("openedType"), productId);
        closeScreen(true);
    }

    private final void onRestoreSuccess() {
        Analytics.logRestore(this, getIntent().getStringExtra("openedType"), true);
        // Toast duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, R.string.alert_restore_successfully, 0).show();
        closeScreen(true);
    }

    /**
     * Shows a login alert; confirming it asks billing to log in, and after login the event's
     * callback runs only if it is not null.
     */
    private final void requireLoginForRestore(l.c0.c.a<l.w> callback) {
        getAlertUtils().showLoginAlert(getString(R.string.login_to_restore), new l.c0.c.a<l.w>() {

            @Override
            public final l.w b() {
                SubscriptionBannerActivity.this.getBilling().requestLogin(SubscriptionBannerActivity.this, new l.c0.c.a<l.w>() {

                    public final void a() {
                        l.c0.c.a aVar = callback;
                        if (aVar != null) {
                            aVar.b();
                        }
                    }

                    @Override
                    public l.w b() {
                        a();
                        return l.w.a;
                    }
                });
                return l.w.a;
            }
        });
    }

    private final void showRewardedVideo() {
        // Does nothing when ads are disabled.
        if (AdBanner.isAdsEnabled()) {
            AdBanner.getInstance().presentRewardedVideo(this);
        }
    }

    /**
     * Runs for the given time plus 1000 ms and ticks every 1000 ms, and any previous timer is
     * cancelled first so two timers never write the text. When it finishes, the text is cleared
     * and the screen closes without a screen-closed log.
     */
    private final void startRewardCountdown(long libraryTimeLeft) {
        if (this.rewardCountdown != null) {
            this.rewardCountdown.cancel();
        }
        this.rewardCountdown = new CountDownTimer(libraryTimeLeft + ((long) 1000), ((long) 1000) * ((long) 1)) {
            @Override
            public void onFinish() {
                getViewModel().getRewardCountdownText().q("");
                closeScreen(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time shown as hh:mm:ss
                long secondsLeft = l.d0.a.c(millisUntilFinished / 1000.0F) - 1L;
                long secondsPerHour = 3600;
                long hours = secondsLeft / secondsPerHour;
                long remainder = secondsLeft % secondsPerHour;
                long secondsPerMinute = 60;
                long minutes = remainder / secondsPerMinute;
                long seconds = remainder % secondsPerMinute;
                getViewModel().getRewardCountdownText()
                        .q(String.format(Locale.getDefault(), "%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes),
                        Long.valueOf(seconds)));
            }
        }.start();
    }

    private final void buyProduct(String productId) {
        getViewModel().buyProduct(productId, this);
    }

    /**
     * A toast with duration 1 (Toast.LENGTH_LONG) appears only for a non-null amount. The pending
     * flag is always cleared, and finish is called directly, so no screen-closed log is written.
     */
    private final void handleRewardGranted(Integer rewardedAmount) {
        if (rewardedAmount != null) {
            rewardedAmount.intValue();
            Toast.makeText(this, getString(R.string.scan_amount_reward_message, new Object[]{rewardedAmount}), 1).show();
        }
        AdBanner.setRewardPending(this, false);
        finish();
    }

    /**
     * fromPurchase true skips the screen-closed analytics event. Purchase success, restore
     * success, countdown end and the processing alert pass true; back, Dismiss and ResumeCheck
     * pass false.
     */
    private final void closeScreen(boolean fromPurchase) {
        if (!fromPurchase) {
            Analytics.logScreenClosed(this, getIntent().getStringExtra("openedType"));
        }
        finish();
    }

    private final void onRestoreRequested() {
        // With ads enabled, an ad is loaded with this activity as both context and listener;
        // otherwise the reward cycle is consumed straight away.
        if (AdBanner.isAdsEnabled()) {
            AdBanner.getInstance().loadAd(this, this);
        } else {
            getViewModel().consumeRewardVideoCycle();
        }
    }

    private final void showRestoreFailedToast() {
        Toast.makeText(this, R.string.restore_failed, 0).show();
    }

    private final void showNoPurchaseAlert() {
        // Dismissing the processing alert closes the screen without a screen-closed log.
        getAlertUtils().showPurchaseProcessingAlert(new l.c0.c.a<l.w>() {

            @Override
            public final l.w b() {
                closeScreen(true);
                return l.w.a;
            }
        });
    }

    public SubscriptionBannerActivity() {
    }
}
