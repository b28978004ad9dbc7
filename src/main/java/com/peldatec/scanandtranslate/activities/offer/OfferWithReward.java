/*
 * Shows the paid offers and, unless the caller hides it, a rewarded-ad path. It closes with
 * RESULT_OK whenever the user ends up with access. onCreate reads the intent extras, wires the
 * buttons and starts with an empty offer list. onResume registers this activity for billing and
 * purchase callbacks, then closes early if the user is already premium or has just watched a
 * rewarded video. When billing is ready, updatePrices asks the presenter for offers, which return
 * through allOffers and offerAccessed. The isLoading flag is shared by the click handler, the ad
 * callbacks and the purchase callbacks, and switches the spinner against the action buttons.
 */
package com.peldatec.scanandtranslate.activities.offer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsarex.udbclient.AUDBClient;
import com.welsarex.udbclient.errors.ClientError;
import com.welsarex.udbclient.properties.NonconsumableStatus;
import com.welsarex.udbclient.properties.SubscriptionStatus;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.offer.adapter.AdapterOffer;
import com.peldatec.scanandtranslate.activities.offer.callback.ItemOfferClicked;
import com.peldatec.scanandtranslate.activities.offer.model.OfferItem;
import com.peldatec.scanandtranslate.activities.offer.structure.OfferWithRewardPresenter;
import com.peldatec.scanandtranslate.activities.offer.structure.OfferWithRewardView;
import com.peldatec.scanandtranslate.fragments.CameraFragment;
import com.peldatec.scanandtranslate.interfaces.BillingProcessorListener;
import com.peldatec.scanandtranslate.utils.AlertUtils;
import com.peldatec.scanandtranslate.utils.InAppPurchase;
import com.peldatec.scanandtranslate.utils.PandasInterface;
import com.peldatec.scanandtranslate.utils.UserStatus;
import com.peldatec.scanandtranslate.utils.Utils;
import com.peldatec.scanandtranslate.utils.ads.AdsUtils;
import com.peldatec.scanandtranslate.utils.ads.GDPRAlert;
import com.peldatec.scanandtranslate.utils.ads.interfaces.InterstitialInterface;
import com.peldatec.scanandtranslate.utils.ads.interfaces.RewardedVideoInterface;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

/**
 * Serves as its own listener for ads, billing, presenter results and item clicks. Every path that
 * grants access calls setResult(RESULT_OK) before finish. Closing through the back button sets no
 * result, so the caller gets Android's default RESULT_CANCELED.
 */
public class OfferWithReward extends AppCompatActivity
        implements RewardedVideoInterface, InterstitialInterface, BillingProcessorListener, OfferWithRewardView, ItemOfferClicked {

    /**
     * Intent extra keys: OPENED_TYPE becomes the billing event key in onResume, and
     * NEED_HIDE_AD_BUTTON is a boolean read once in onCreate.
     */
    public static final String OPENED_TYPE = "openedType";
    public static final String ALL_PURCHASES_MODE = "allPurchasesMode";
    public static final String NEED_HIDE_AD_BUTTON = "needHideAdButton";

    @BindView(R.id.loading)
    SpinKitView loading;
    /**
     * True while the spinner replaces the buttons. It is changed only through the synchronized
     * showLoading and hideLoading, and while it is set onClick ignores every view except the close
     * button.
     */
    boolean isLoading;
    @BindView(R.id.buyProVersion)
    TextView buyProVersion;

    @BindView(R.id.privacy)
    TextView privacy;

    @BindView(R.id.restore)
    TextView restore;

    @BindView(R.id.closeButton)
    AppCompatImageView closeButton;

    @BindView(R.id.getMoreScansLayout)
    ViewGroup getMoreScansContainer;

    @BindView(R.id.getMoreScansTextView)
    TextView getMoreScansTextView;

    @BindView(R.id.recyclerOffer)
    RecyclerView recyclerOffer;

    @BindView(R.id.buyProVersionPrice)
    TextView buyProVersionPrice;

    @BindView(R.id.buyProVersionContainer)
    LinearLayout buyProVersionContainer;

    boolean firstValueOfUserAuthorized;
    /**
     * Cached login state, refreshed after a login result in onActivityResult and lazily by
     * isUserAuthorized().
     */
    boolean isUserAuthorized;
    /**
     * When true, the GDPR alert, the get-more-scans button, ad resume and the watched-video check
     * are all skipped.
     */
    boolean needHideADButton;

    private LinearLayoutManager mLayoutManager;
    private AdapterOffer adapterOffer;
    /**
     * Starts as a blank OfferItem, so a buy tap before offers load reads its ID from a default
     * item rather than a null field.
     */
    private OfferItem offerItem = new OfferItem();

    private OfferWithRewardPresenter offerWithRewardPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_banner_v4);
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        offerWithRewardPresenter = new OfferWithRewardPresenter(this);
        needHideADButton = intent.getBooleanExtra(NEED_HIDE_AD_BUTTON, false);
        // Login state is taken from whether the AUDBClient library reports itself ready.
        isUserAuthorized = AUDBClient.Instance().GetLibraryIsReady();
        firstValueOfUserAuthorized = isUserAuthorized;
        if (!needHideADButton) {
            GDPRAlert.show(this, null);
        }
        privacy.setOnClickListener(this::onClick);
        restore.setOnClickListener(this::onClick);
        closeButton.setOnClickListener(this::onClick);
        buyProVersion = findViewById(R.id.buyProVersion);
        // Clears the stored watched-video flag, so the check in onResume only reacts to a video
        // watched after this screen opened.
        AdsUtils.removeUserWatchRewardedVideo(this);

        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerOffer.setLayoutManager(mLayoutManager);

        // The list starts empty and is replaced in allOffers once billing has initialized.
        adapterOffer = new AdapterOffer(getApplicationContext(), this, new ArrayList<>());
        recyclerOffer.setAdapter(adapterOffer);

        if (needHideADButton) {
            getMoreScansContainer.setVisibility(View.GONE);
        } else {
            getMoreScansContainer.setOnClickListener(this::onClick);
        }
        buyProVersionContainer.setOnClickListener(this::onClick);

        // Starts loading the rewarded video at creation, ahead of the tap that asks for its
        // status.
        if (AdsUtils.isEnable()) {
            AdsUtils.getInstance().loadRewardedVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Premium users leave without setResult, so the caller sees RESULT_CANCELED unless a
        // result was set earlier.
        if (InAppPurchase.isPremiumVersion()) {
            finish();
            return;
        }

        // Re-registers on every resume; onBillingInitialized removes the listener again after it
        // fires.
        InAppPurchase.setBillingProcessorListener(this, this);
        InAppPurchase.setEventKey(getIntent().getStringExtra(OPENED_TYPE));
        // Purchase success and failure arrive through pandasMethodsCallback, defined at the end of
        // the class.
        PandasInterface.getPandasInterface(this).setPandasMethods(pandasMethodsCallback);

        if (needHideADButton) {
            return;
        }

        if (AdsUtils.isEnable()) {
            AdsUtils mAdsUtils = AdsUtils.getInstance();
            mAdsUtils.disableBannerAndNativeMode();
            mAdsUtils.onResume(getApplicationContext());
        }

        // On return from a rewarded video, the flag that AdsUtils stored marks the reward as
        // earned, so the screen closes as granted.
        if (AdsUtils.didUserWatchRewardedVideo(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // InAppPurchase consumes the result first. Otherwise a login result handled by UserStatus
        // refreshes isUserAuthorized, and anything else goes to super.
        if (!InAppPurchase.onActivityResult(this, requestCode, resultCode, data)) {
            if (UserStatus.onActivityResult(this, requestCode, data)) {
                isUserAuthorized = AUDBClient.Instance().GetLibraryIsReady();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Guarded by isLoading, so repeated calls, such as from an ad callback and a purchase failure,
     * do nothing after the first. The ad button stays hidden when needHideADButton is set.
     */
    private synchronized void hideLoading() {
        if (isLoading) {
            isLoading = false;
            loading.setVisibility(View.GONE);
            buyProVersionContainer.setVisibility(View.VISIBLE);
            if (!needHideADButton) {
                getMoreScansContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wrapped in runOnUiThread like the other alerts raised from pandasMethodsCallback; choosing
     * restore runs restore().
     */
    private void showErrorWithRestoreButton() {
        runOnUiThread(() -> AlertUtils.showAlertWithTwoButtons(this, getString(R.string.alert_something_went_wrong_error_text),
                getString(R.string.restore_purchase), this::restore,
                getString(R.string.cancel), null));
    }

    /**
     * Once true it stays true. Otherwise it asks the library again, so a library that became ready
     * after onCreate is picked up without a new login.
     */
    boolean isUserAuthorized() {
        if (isUserAuthorized) {
            return true;
        } else if (AUDBClient.Instance().GetLibraryIsReady()) {
            isUserAuthorized = true;
            return true;
        }
        return false;
    }

    /**
     * The spinner shows first. If InAppPurchase.restore returns false, the alert offers a retry
     * (calling restore again) or cancel, which hides the spinner. On true, the spinner stays until
     * a purchase callback arrives.
     */
    private void restore() {
        showLoading();
        if (!InAppPurchase.restore(this)) {
            AlertUtils.showAlertWithTwoButtons(this, getString(R.string.restore_failed),
                    getString(R.string.try_again), this::restore,
                    getString(R.string.cancel), this::hideLoading);
        }
    }

    /**
     * Returns an empty string when the stored offer has been set to null.
     */
    private String getSelectedPurchaseID() {
        OfferItem itemSelected = getOfferItem();
        if (itemSelected != null) {
            return itemSelected.getProductId();
        }
        return "";
    }

    public void onClick(final View view) {
        if (isLoading && view.getId() != R.id.closeButton) {
            return;
        }

        switch (view.getId()) {
            // With ads enabled, asks AdsUtils for the video status, which returns in
            // rewardedVideoResponse. Without ads, access is granted at once.
            case R.id.getMoreScansLayout:
                if (AdsUtils.isEnable()) {
                    showLoading();
                    AdsUtils.getInstance().getRewardedVideoStatusResponse(this);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case R.id.buyProVersionContainer:
                if (isUserAuthorized()) {
                    // The spinner appears only if purchase() reports that the flow started. A
                    // false return leaves the buttons active.
                    if (InAppPurchase.purchase(this, getSelectedPurchaseID())) {
                        showLoading();
                    }
                } else {
                    showLoginAlert(R.string.login_to_purchase);
                }
                break;

            case R.id.privacy:
                final Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the privacy URL from AUDBClient with ACTION_VIEW, through a helper that
                // starts the activity only if possible.
                privacyIntent.setData(AUDBClient.Instance().GetPrivacyStatementUrl());
                Utils.startActivityIfPossible(this, privacyIntent);
                break;

            case R.id.restore:
                if (isUserAuthorized()) {
                    restore();
                } else {
                    showLoginAlert(R.string.login_to_restore);
                }
                break;

            case R.id.closeButton:
                // Goes through onBackPressed, so no result is set.
                onBackPressed();
                break;
        }
    }

    /**
     * The buy container becomes INVISIBLE and keeps its layout space, while the ad button becomes
     * GONE. The isLoading guard makes repeated calls no-ops.
     */
    private synchronized void showLoading() {
        if (!isLoading) {
            isLoading = true;
            buyProVersionContainer.setVisibility(View.INVISIBLE);
            if (!needHideADButton) {
                getMoreScansContainer.setVisibility(View.GONE);
            }
            loading.setVisibility(View.VISIBLE);
        }
    }

    private void showLoginAlert(final int alertTextResources) {
        AlertUtils.customLoginAlert(this, getString(alertTextResources), () -> {
            // The confirm action starts the login flow, whose result returns in onActivityResult.
            UserStatus.getInstance(this).login(this);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AdsUtils.isEnable()) {
            AdsUtils adsUtils = AdsUtils.getInstance();
            // Drops the ad callbacks while paused, so ad responses do not reach a screen that is
            // not in the foreground.
            adsUtils.removeAdsCallbacks();
            adsUtils.onPause(getApplicationContext());
        }
    }

    @Override
    public void onBillingInitialized() {
        // Unregisters, so one initialization loads prices once; onResume registers again on the
        // next resume.
        InAppPurchase.setBillingProcessorListener(this, null);
        updatePrices();
    }

    /**
     * Hands the InAppPurchase instance to the presenter before initAllOffer, which reports back
     * through allOffers.
     */
    private void updatePrices() {
        InAppPurchase inAppPurchase = InAppPurchase.getInstance(this);
        Log.e("TeastInit", "purchase==>" + inAppPurchase);
        Log.e("TeastInit", "presenter2==>" + offerWithRewardPresenter);
        offerWithRewardPresenter.setInAppPurchase(inAppPurchase);
        offerWithRewardPresenter.initAllOffer();
    }

    @Override
    public void interstitialResponse(int status) {
        // The spinner set by rewardedVideoResponse's fallback is cleared first. Any status other
        // than 0, 1 or 2 only hides the spinner.
        hideLoading();
        switch (status) {
            // Status 0 shows the interstitial and resets the camera's interstitial counter, then
            // falls into status 1's granted close. Status 2 shows error alert 1 and still closes
            // as granted.
            case 0:
                if (AdsUtils.isEnable()) {
                    AdsUtils.getInstance().showInterstitial();
                    CameraFragment.resetAttemptCounterForInterstitial(this);
                }
                // falls through
            case 1:
                setResult(RESULT_OK);
                finish();
                break;
            case 2:
                AlertUtils.showErrorAlert(OfferWithReward.this, 1);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void rewardedVideoResponse(int status) {
        // Status 0 shows the video, and its reward is picked up by the check in onResume. Status 2
        // closes as granted.
        hideLoading();
        switch (status) {
            case 0:
                if (AdsUtils.isEnable()) {
                    AdsUtils.getInstance().showRewardedVideo();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case 1:
                if (AdsUtils.isEnable()) {
                    // Shows the spinner again, since hideLoading has just run, while the
                    // interstitial status is requested as a fallback.
                    showLoading();
                    AdsUtils.getInstance().getInterstitialStatusResponse(this);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case 2:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void allOffers(ArrayList<OfferItem> offerItems) {
        // For a list of two or more, item 0 is marked selected and stored, and its price is shown
        // before the adapter gets the list.
        if (offerItems != null && offerItems.size() > 1) {
            offerItems.get(0).setSelected(true);
            setOfferItem(offerItems.get(0));
            offerAccessed(offerItems.get(0));
        }
        adapterOffer.setListOffer(offerItems);
    }

    @Override
    public void offerAccessed(OfferItem offerItem) {
        setOfferItem(offerItem);
        runOnUiThread(() -> buyProVersionPrice.setText(offerItem.getPrice()));
    }

    public OfferItem getOfferItem() {
        return offerItem;
    }

    public void setOfferItem(final OfferItem offerItem) {
        this.offerItem = offerItem;
    }

    /**
     * Registered in onResume. Each override calls super first and then decides whether this screen
     * closes.
     */
    PandasInterface.PandasMethodsCallback pandasMethodsCallback = new PandasInterface.PandasMethodsCallback() {
        @Override
        protected void ClientDidAddPurchase(final int domain) {
            super.ClientDidAddPurchase(domain);
            // A successful purchase closes the screen as granted.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        protected void ClientDidFailToAddPurchase(final ClientError err) {
            super.ClientDidFailToAddPurchase(err);
            runOnUiThread(OfferWithReward.this::hideLoading);
            // Domains 189 and 191 show error alerts 14 and 15, and domain 190 shows nothing beyond
            // hiding the spinner. Every other domain gets the error alert that offers a restore.
            switch (err.Domain) {
                case 189:
                    runOnUiThread(() -> AlertUtils.showErrorAlert(OfferWithReward.this, 14));
                    break;

                case 190:
                    break;

                case 191:
                    runOnUiThread(() -> AlertUtils.showErrorAlert(OfferWithReward.this, 15));
                    break;

                default:
                    showErrorWithRestoreButton();
                    break;
            }
        }

        @Override
        protected void ClientDidReceiveNonconsumableStatus(final NonconsumableStatus status, final ClientError err) {
            super.ClientDidReceiveNonconsumableStatus(status, err);
            // Closes only when there is no error, the status is non-null and InAppPurchase judges
            // it premium.
            if (!err.GetIsOccured() && status != null && InAppPurchase.isPremiumVersion(status, null)) {
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        protected void ClientDidReceiveSubscriptionStatus(final SubscriptionStatus status, final ClientError err) {
            super.ClientDidReceiveSubscriptionStatus(status, err);
            if (!err.GetIsOccured() && status != null && InAppPurchase.isPremiumVersion(null, status)) {
                setResult(RESULT_OK);
                finish();
            }
        }
    };
}
