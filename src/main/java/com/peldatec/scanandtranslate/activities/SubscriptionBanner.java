/*
 * Shows a paywall screen that offers either a single monthly subscription or, in the all-purchases
 * layout, a choice of a yearly plan, a monthly plan and a one-time "iprecognition" item, with an
 * optional ad-watching path to more scans. onCreate wires the views and click handlers, onResume
 * registers the billing and client-library callbacks, and onBillingInitialized fills in store
 * prices once billing is ready. Buy, restore and get-more-scans clicks call showLoading, which
 * blocks other clicks until an ad or client-library callback calls hideLoading or the activity
 * finishes. The activity finishes with RESULT_OK on a purchase, premium status or ad reward, and
 * with RESULT_CANCELED when closed.
 */
package com.peldatec.scanandtranslate.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.SkuDetails;
import com.welsarex.udbclient.AUDBClient;
import com.welsarex.udbclient.errors.ClientError;
import com.welsarex.udbclient.properties.NonconsumableStatus;
import com.welsarex.udbclient.properties.SubscriptionStatus;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.SaleTextView;
import com.peldatec.scanandtranslate.customview.SubscriptionBannerRow;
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

public class SubscriptionBanner extends AppCompatActivity implements RewardedVideoInterface, InterstitialInterface, BillingProcessorListener {

  /**
   * Intent extra keys: ALL_PURCHASES_MODE defaults to true when absent, NEED_HIDE_AD_BUTTON
   * defaults to false, and OPENED_TYPE is passed to InAppPurchase as the event key on each resume.
   */
  public static final String ALL_PURCHASES_MODE = "allPurchasesMode";
  public static final String NEED_HIDE_AD_BUTTON = "needHideAdButton";
  public static final String OPENED_TYPE = "openedType";

  /**
   * Fixed in onCreate for the whole life of the activity; the three rows and the get-more-scans
   * views are looked up only when it is true, so code that uses them checks this flag first.
   */
  boolean allPurchasesMode;
  /**
   * Cached readiness of the client library, set in onCreate and refreshed after a login result in
   * onActivityResult; isUserAuthorized() only ever changes it from false to true.
   */
  boolean isUserAuthorized;

  /**
   * The alert's action starts the login flow, whose result comes back through onActivityResult and
   * UserStatus.onActivityResult.
   */
  private void showLoginAlert(int stringResId) {
    final String loginMessage = getString(stringResId);

    AlertUtils.customLoginAlert(this, loginMessage, () -> UserStatus.getInstance(SubscriptionBanner.this).login(SubscriptionBanner.this));
  }

  boolean needHideADButton;
  boolean firstValueOfUserAuthorized;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    allPurchasesMode = intent.getBooleanExtra(ALL_PURCHASES_MODE, true);
    needHideADButton = intent.getBooleanExtra(NEED_HIDE_AD_BUTTON, false);
    // The v2 layout holds the three selectable rows and the get-more-scans button; the other
    // layout has only the single buy button, which updatePrices labels with the monthly price.
    setContentView(allPurchasesMode ? R.layout.activity_subscription_banner_v2 : R.layout.activity_subscription_banner);
    loading = findViewById(R.id.loading);
    buyProVersion = findViewById(R.id.buyProVersion);
    hintTextView = findViewById(R.id.hintTextView);
    saleContainer = findViewById(R.id.saleContainer);
    saleTextView = findViewById(R.id.saleTextView);

    if (allPurchasesMode) {
      subscriptionBannerRow1 = findViewById(R.id.subscriptionBannerRow);
      subscriptionBannerRow2 = findViewById(R.id.subscriptionBannerRow2);
      subscriptionBannerRow3 = findViewById(R.id.subscriptionBannerRow3);
      getMoreScansContainer = findViewById(R.id.getMoreScansLayout);
      getMoreScansTextView = findViewById(R.id.getMoreScansTextView);

      subscriptionBannerRow1.setOnClickListener(this::selectSubscription);
      subscriptionBannerRow2.setOnClickListener(this::selectSubscription);
      subscriptionBannerRow3.setOnClickListener(this::selectSubscription);

      // When the ad button is hidden, its container is removed and gets no click listener, so the
      // getMoreScansLayout branch of onClick cannot run.
      if (needHideADButton) {
        getMoreScansContainer.setVisibility(View.GONE);
      } else {
        getMoreScansContainer.setOnClickListener(this::onClick);
      }

      saleContainer.setMainColor(getResources().getColor(R.color.violetColor));
      saleContainer.setShadowColor(getResources().getColor(R.color.darkVioletColor));

      subscriptionBannerRow2.setImageSubscribe(getResources().getDrawable(R.drawable.ic_star_new));
      subscriptionBannerRow3.setImageSubscribe(getResources().getDrawable(R.drawable.ic_infinity));
    }

    isUserAuthorized = AUDBClient.Instance().GetLibraryIsReady();
    firstValueOfUserAuthorized = isUserAuthorized;

    findViewById(R.id.privacy).setOnClickListener(this::onClick);
    findViewById(R.id.restore).setOnClickListener(this::onClick);
    findViewById(R.id.closeButton).setOnClickListener(this::onClick);
    buyProVersion.setOnClickListener(this::onClick);

    // The yearly row is preselected only on a fresh start; after recreation,
    // onRestoreInstanceState reapplies the saved row instead.
    if (allPurchasesMode && savedInstanceState == null) {
      subscriptionBannerRow1.setChecked(true);
    }

    // The consent alert is shown only when the ad path is offered.
    if (!needHideADButton) {
      GDPRAlert.show(this, null);
    }

    // Clears any earlier rewarded-video flag, so the check in onResume reacts only to a video
    // watched from this screen.
    AdsUtils.removeUserWatchRewardedVideo(this);

    // setting shift for "save %" text
    final View getNow = findViewById(R.id.frameLayout);
    // After layout, shifts the sale badge left by half the frame's width, so a 300-pixel-wide
    // frame gives translateX = -150; the work is posted so it runs after the current layout pass.
    ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        saleContainer.post(() -> {
          saleContainer.translateX = -getNow.getWidth() / 2;
          saleContainer.requestLayout();
          SubscriptionBanner.this.findViewById(R.id.get_now).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        });
      }
    };
    getNow.getViewTreeObserver().addOnGlobalLayoutListener(observer);
    saleContainer.setShadowColor(Color.parseColor("#FFA58DC7"));
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle bundle) {
    super.onSaveInstanceState(bundle);
    if (allPurchasesMode) {
      // The checked row is stored as 1, 2 or 3; when neither of the first two rows is checked, 3
      // is stored.
      bundle.putInt("currentSelectedRow", subscriptionBannerRow1.isChecked() ? 1 : (subscriptionBannerRow2.isChecked() ? 2 : 3));
    }
  }

  @Override
  protected void onRestoreInstanceState(@NonNull Bundle bundle) {
    super.onRestoreInstanceState(bundle);
    if (allPurchasesMode) {
      // A missing key falls back to row 1, and rows are restored through selectSubscription so
      // that the other two are unchecked.
      int currentSelectedRow = bundle.getInt("currentSelectedRow", 1);
      switch (currentSelectedRow) {
        case 1:
          selectSubscription(subscriptionBannerRow1);
          break;
        case 2:
          selectSubscription(subscriptionBannerRow2);
          break;
        case 3:
          selectSubscription(subscriptionBannerRow3);
          break;
      }
    }
  }

  /**
   * Makes the rows behave like a radio group: all three are unchecked, then the clicked row is
   * checked. The method returns early while loading, so the product cannot change during a
   * purchase or ad request.
   */
  public void selectSubscription(View v) {
    if (isLoading) {
      return;
    }

    subscriptionBannerRow1.setChecked(false);
    subscriptionBannerRow2.setChecked(false);
    subscriptionBannerRow3.setChecked(false);

    ((SubscriptionBannerRow)v).setChecked(true);
  }

  View buyProVersion;
  TextView hintTextView;
  SubscriptionBannerRow subscriptionBannerRow1, subscriptionBannerRow2, subscriptionBannerRow3;
  SaleTextView saleContainer;
  TextView saleTextView;
  ViewGroup getMoreScansContainer;
  TextView getMoreScansTextView;
  SpinKitView loading;

  /**
   * Reads store details for "1.month", "1.year" and "iprecognition" from InAppPurchase. A missing
   * detail gives that row a null price and, for the monthly or yearly plan, hides the sale badge
   * and clears the hint. Called from onBillingInitialized.
   */
  void updatePrices() {
    final InAppPurchase iap = InAppPurchase.getInstance(this);
    final String monthlyPriceText;
    final long monthlyPrice;

    {
      SkuDetails detailsMonth = iap.getSkuDetails("1.month");
      if (detailsMonth != null) {
        monthlyPrice = detailsMonth.priceLong;
        monthlyPriceText = detailsMonth.priceText;

        if (!allPurchasesMode) {
          ((TextView) findViewById(R.id.get_now)).setText(String.format("%s\n%s/%s", getString(R.string.get_now), detailsMonth.priceText, getString(R.string.month)));
          // In the single-offer layout, the price frame is visible only when the monthly product
          // has a trial period.
          findViewById(R.id.frameLayout).setVisibility(detailsMonth.haveTrialPeriod ? View.VISIBLE : View.GONE);
        }
      } else {
        monthlyPrice = 0;
        monthlyPriceText = null;
      }
    }

    if (allPurchasesMode) {
      subscriptionBannerRow2.setPrice(monthlyPriceText);

      SkuDetails detailsIpRecognition = iap.getSkuDetails("iprecognition");
      subscriptionBannerRow3.setPrice(detailsIpRecognition != null ? detailsIpRecognition.priceText : null);

      SkuDetails detailsYear = iap.getSkuDetails("1.year");
      if (detailsYear != null) {
        subscriptionBannerRow1.setPrice(detailsYear.priceText);
        if (monthlyPriceText != null) {
          // Savings of the yearly plan against twelve monthly payments, rounded to a whole
          // percent. A yearly price of 120 and a monthly price of 20 give 120 * 100 / 240 = 50, so
          // 100 - 50 = 50 percent; a yearly price above twelve months gives a negative value.
          final int percentage = 100 - Math.round(detailsYear.priceLong * 100.0f / (monthlyPrice * 12));
          saleTextView.setText(String.format(getString(R.string.save_percentage), percentage));
          saleContainer.setVisibility(View.VISIBLE);
          hintTextView.setText(String.format(getString(R.string.percentage_of_the_monthly), monthlyPriceText));
        } else {
          hintTextView.setText(null);
          saleContainer.setVisibility(View.GONE);
        }
      } else {
        hintTextView.setText(null);
        saleContainer.setVisibility(View.GONE);
        subscriptionBannerRow1.setPrice(null);
      }
    } else {
      hintTextView.setText(null);
      saleContainer.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Premium users never see the banner, and the activity closes without setting a result.
    if (InAppPurchase.isPremiumVersion()) {
      finish();
      return;
    }

    // Registered again on each resume; onBillingInitialized unregisters it once prices are loaded.
    InAppPurchase.setBillingProcessorListener(this, this);
    InAppPurchase.setEventKey(getIntent().getStringExtra(OPENED_TYPE));

    // Client-library events go to pandasMethodsCallback, which closes the screen on a purchase or
    // premium status.
    PandasInterface.getPandasInterface(this).setPandasMethods(pandasMethodsCallback);

    // Skipped only when the ad button is hidden in the single-offer layout.
    if (!needHideADButton || allPurchasesMode) {
      if (AdsUtils.isEnable()) {
        AdsUtils ads = AdsUtils.getInstance();
        ads.disableBannerAndNativeMode();
        ads.onResume(getApplicationContext());
      }
      // If a rewarded video was watched while this activity was paused, the screen closes with
      // RESULT_OK.
      if (AdsUtils.didUserWatchRewardedVideo(this)) {
        setResult(RESULT_OK);
        finish();
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Mirrors onResume: ad callbacks are removed so that responses stop reaching the paused
    // activity.
    if (AdsUtils.isEnable()) {
      AdsUtils ads = AdsUtils.getInstance();
      ads.removeAdsCallbacks();
      ads.onPause(getApplicationContext());
    }
  }

  /** Shows the progress indicator and hides the action buttons. */
  private synchronized void showLoading() {
    // Repeated calls do nothing while already loading, so callbacks can call showLoading and
    // hideLoading without tracking state. INVISIBLE keeps the buy button's space in the layout.
    if (!isLoading) {
      isLoading = true;
      buyProVersion.setVisibility(View.INVISIBLE);
      if (allPurchasesMode && !needHideADButton) {
        getMoreScansContainer.setVisibility(View.GONE);
      }
      loading.setVisibility(View.VISIBLE);
    }
  }

  /** Hides the progress indicator and shows the action buttons again. */
  private synchronized void hideLoading() {
    if (isLoading) {
      isLoading = false;
      loading.setVisibility(View.GONE);
      buyProVersion.setVisibility(View.VISIBLE);
      if (allPurchasesMode && !needHideADButton) {
        getMoreScansContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Billing gets the first chance at the result, then login; only a request code that neither
    // handles reaches the superclass. After a login result, authorization is read again.
    if (!InAppPurchase.onActivityResult(this, requestCode, resultCode, data)) {
      if (UserStatus.onActivityResult(this, requestCode, data)) {
        isUserAuthorized = AUDBClient.Instance().GetLibraryIsReady();
      } else {
        super.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  /**
   * Maps the checked row to a store product ID. The single-offer layout always buys "1.month", and
   * when neither of the first two rows is checked, the one-time item is chosen.
   */
  private String getSelectedPurchaseID() {
    if (!allPurchasesMode) {
      return "1.month";
    }
    return subscriptionBannerRow1.isChecked() ? "1.year" :
      (subscriptionBannerRow2.isChecked() ? "1.month" :
        "iprecognition");
  }

  /**
   * The loader stays visible after a restore request starts, until a client-library callback
   * arrives. If the request cannot start, the alert either retries by recursion or hides the
   * loader on cancel.
   */
  private void restore() {
    showLoading();
    if (!InAppPurchase.restore(this)) {
      AlertUtils.showAlertWithTwoButtons(this, getString(R.string.restore_failed), getString(R.string.try_again),
        () -> restore(), getString(R.string.cancel),
        () -> hideLoading());
    }
  }

  boolean isLoading;

  /**
   * Checks the library again only while the cached flag is false, so a user authorized once stays
   * authorized for the life of the activity.
   */
  boolean isUserAuthorized() {
    if (!isUserAuthorized) {
      if (AUDBClient.Instance().GetLibraryIsReady()) {
        isUserAuthorized = true;
      } else {
        return false;
      }
    }
    return true;
  }

  public void onClick(View v) {
    // While loading, only the close button responds.
    if (isLoading && v.getId() != R.id.closeButton) {
      return;
    }

    switch (v.getId()) {
      case R.id.privacy: {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(AUDBClient.Instance().GetPrivacyStatementUrl());
        Utils.startActivityIfPossible(this, i);
        break;
      }
      case R.id.closeButton: {
        onBackPressed();
        break;
      }
      case R.id.restore: {
        if (isUserAuthorized()) {
          restore();
        } else {
          showLoginAlert(R.string.login_to_restore);
        }
        break;
      }
      case R.id.buyProVersion: {
        if (isUserAuthorized()) {
          // The loader is shown only if the purchase flow started; a false return leaves the
          // screen usable.
          if (InAppPurchase.purchase(this, getSelectedPurchaseID())) {
            showLoading();
          }
        } else {
          showLoginAlert(R.string.login_to_purchase);
        }
        break;
      }
      case R.id.getMoreScansLayout: {
        // this button is only set up in allPurchasesMode
        if (AdsUtils.isEnable()) {
          showLoading();
          AdsUtils.getInstance().getRewardedVideoStatusResponse(this);
        } else {
          setResult(RESULT_OK);
          finish();
        }
        break;
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Closing by back press or the close button always reports RESULT_CANCELED to the caller.
    setResult(RESULT_CANCELED);
    super.onBackPressed();
  }

  @Override
  public void rewardedVideoResponse(int status) {
    hideLoading();
    // Status 0 shows the video, and its reward is then detected in onResume. Status 1 requests an
    // interstitial, whose answer arrives in interstitialResponse. Status 2 closes with RESULT_OK,
    // and other values only hide the loader.
    switch (status) {
      case 0: {
        if (AdsUtils.isEnable()) {
          AdsUtils.getInstance().showRewardedVideo();
        } else {
          setResult(RESULT_OK);
          finish();
        }
        break;
      }
      case 1: {
        // rewarded video is not available, fall back to an interstitial
        if (AdsUtils.isEnable()) {
          showLoading();
          AdsUtils.getInstance().getInterstitialStatusResponse(this);
        } else {
          setResult(RESULT_OK);
          finish();
        }
        break;
      }
      case 2:{
        setResult(RESULT_OK);
        finish();
        return;
      }
    }
  }

  @Override
  public void interstitialResponse(int status) {
    hideLoading();
    // Status 0 shows the interstitial, resets the camera's interstitial counter and falls through
    // to close. Status 2 shows error alert 1 before closing, so every handled status ends with
    // RESULT_OK.
    switch (status) {
      case 0: {
        if (AdsUtils.isEnable()) {
          AdsUtils.getInstance().showInterstitial();
          CameraFragment.resetAttemptCounterForInterstitial(this);
        }
        // falls through
      }
      case 1: {
        setResult(RESULT_OK);
        finish();
        break;
      }
      case 2: {
        AlertUtils.showErrorAlert(this, 1);
        setResult(RESULT_OK);
        finish();
        break;
      }
    }
  }


  /**
   * Installed in onResume; each override calls the base implementation first, then closes the
   * screen with RESULT_OK on a purchase or premium status.
   */
  PandasInterface.PandasMethodsCallback pandasMethodsCallback = new PandasInterface.PandasMethodsCallback() {
    @Override
    protected void ClientDidAddPurchase(int networkID) {
      super.ClientDidAddPurchase(networkID);
      setResult(RESULT_OK);
      finish();
    }

    @Override
    protected void ClientDidReceiveSubscriptionStatus(SubscriptionStatus status, ClientError error) {
      super.ClientDidReceiveSubscriptionStatus(status, error);

      // Acts only when GetIsOccured is false, meaning Code or Subcode is zero, and a status is
      // present; a non-premium status leaves the screen open.
      if (!error.GetIsOccured() && status != null) {
        boolean isPremiumVersion = InAppPurchase.isPremiumVersion(null, status);
        if (isPremiumVersion) {
          setResult(RESULT_OK);
          finish();
        }
      }
    }

    @Override
    protected void ClientDidReceiveNonconsumableStatus(NonconsumableStatus status, ClientError error) {
      super.ClientDidReceiveNonconsumableStatus(status, error);

      if (!error.GetIsOccured() && status != null) {
        // The nonconsumable status is checked alone by passing null for the subscription part; the
        // subscription callback does the reverse.
        boolean isPremiumVersion = InAppPurchase.isPremiumVersion(status, null);
        if (isPremiumVersion) {
          setResult(RESULT_OK);
          finish();
        }
      }
    }

    @Override
    protected void ClientDidFailToAddPurchase(ClientError error) {
      super.ClientDidFailToAddPurchase(error);
      // hideLoading touches views, so it is sent to the UI thread, as are the alerts below.
      runOnUiThread(() -> hideLoading());
      // error domains 189 and 191 have dedicated alerts, 190 is silently ignored
      switch (error.Domain) {
        case 189:
          runOnUiThread(() -> AlertUtils.showErrorAlert(SubscriptionBanner.this, 14));
          break;
        case 190:
          break;
        case 191:
          runOnUiThread(() -> AlertUtils.showErrorAlert(SubscriptionBanner.this, 15));
          break;
        default:
          // Any other domain offers a restore through showErrorWithRestoreButton.
          showErrorWithRestoreButton();
      }
    }
  };

  /**
   * The restore action goes through restore(), which shows the loader again; cancel passes a null
   * action.
   */
  private void showErrorWithRestoreButton() {
    runOnUiThread(() -> AlertUtils.showAlertWithTwoButtons(SubscriptionBanner.this,
      getString(R.string.alert_something_went_wrong_error_text),
      getString(R.string.restore_purchase), () -> restore(),
      getString(R.string.cancel), null));
  }

  @Override
  public void onBillingInitialized() {
    // Unregisters the listener before loading prices, so each registration made in onResume
    // triggers one price update.
    InAppPurchase.setBillingProcessorListener(SubscriptionBanner.this, null);
    updatePrices();
  }
}
