/*
 * Drives the recognize screen. onCreate inflates activity_ocr, gets a TranslateActivityViewModel
 * and a BannerAdViewModel, passes both to a().a and binds both to the layout. It then keeps two
 * subscriptions in disposables until onDestroy. Banner OpenPurchase events open the spend-user
 * screen for non-premium users. Billing purchase events show an alert only while the activity is
 * resumed. The public service fields are read through getters that never return null, so each
 * field must be set before the code that uses it runs.
 */
package com.peldatec.scanandtranslate.ui.ocr;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.h0;
import androidx.lifecycle.i_2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.databinding.ActivityOcrBinding;
import com.peldatec.scanandtranslate.data.analytics.AnalyticsScreen;
import com.peldatec.scanandtranslate.data.analytics.AppCenterEventUtils;
import com.peldatec.scanandtranslate.data.analytics.FirebaseEventUtils;
import com.peldatec.scanandtranslate.data.billing.BillingRepository;
import com.peldatec.scanandtranslate.helpers.AppUtils;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.translate.TranslateActivityViewModel;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import i.a.h.a;

import k.h_2;
import k.z.d.k_2;
import k.z.d.u;

public final class OcrActivity extends OcrBaseActivity {

    public FirebaseEventUtils firebaseEventUtils;

    public BillingRepository billingRepository;

    public CustomAlertUtils customAlertUtils;

    public AppCenterEventUtils appCenterEventUtils;

    /**
     * This view model uses this package's provider pair and the banner view model uses the Banner
     * copies; both pairs read the same activity.
     */
    private final h_2 translateViewModel = new h0<>(u.b(TranslateActivityViewModel.class), new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));

    private final h_2 bannerAdViewModel = new h0<>(u.b(BannerAdViewModel.class),
            new BannerViewModelStoreProvider(this), new BannerViewModelFactoryProvider(this));

    private final a disposables = new a();

    private final BannerAdViewModel getBannerAdViewModel() {
        return (BannerAdViewModel) bannerAdViewModel.getValue();
    }

    private final TranslateActivityViewModel getTranslateViewModel() {
        return (TranslateActivityViewModel) translateViewModel.getValue();
    }

    /**
     * A missing extra counts as false, so only an intent with external_import set to true leads to
     * the AppCenter log in onCreate.
     */
    private final boolean isExternalImport() {
        return getIntent().getBooleanExtra("external_import", false);
    }

    /**
     * Only OpenPurchase is acted on; every other banner event is ignored.
     */
    private static final void handleBannerEvent(OcrActivity ocrActivity, BannerAdViewModel.BannerEvent event) {
        k_2.e(ocrActivity, "this$0");
        if (event instanceof BannerAdViewModel.BannerEvent.OpenPurchase) {
            ocrActivity.openSpendUserScreen();
        }
    }

    // Only shows the alert while the activity is in the foreground
    private static final void handlePurchaseEvent(OcrActivity ocrActivity, Long value) {
        // When the check fails, no alert is shown and getPurchaseEvents().a() is not called. When
        // it passes, the emitted Long goes to showPurchaseAlert before a() is called.
        k_2.e(ocrActivity, "this$0");
        if (ocrActivity.a().b().c(i_2.c.RESUMED)) {
            CustomAlertUtils customAlertUtils = ocrActivity.getCustomAlertUtils();
            k_2.d(value, "it");
            customAlertUtils.showPurchaseAlert(value);
            ocrActivity.getBillingRepository().getPurchaseEvents().a();
        }
    }

    private final void openSpendUserScreen() {
        // For premium users nothing is started, so an OpenPurchase event has no effect for them.
        if (!getTranslateViewModel().getRepository().getUserData().isPremium()) {
            startActivity(AppUtils.createIntent(this, "_spend_user"));
        }
    }

    /**
     * Unlike the editor's toolbar, no icon or title is set here.
     */
    private final void setupToolbar() {
        Q((Toolbar) findViewById(R.id.my_toolbar));
    }

    /**
     * A null field is never returned: k_2.q is called and throw null follows. The same holds for
     * the three getters below.
     */
    public final AppCenterEventUtils getAppCenterEventUtils() {
        AppCenterEventUtils appCenterEventUtils = this.appCenterEventUtils;
        if (appCenterEventUtils != null) {
            return appCenterEventUtils;
        }
        k_2.q("appCenterEventUtils");
        throw null;
    }

    public final BillingRepository getBillingRepository() {
        BillingRepository billingRepository = this.billingRepository;
        if (billingRepository != null) {
            return billingRepository;
        }
        k_2.q("billingRepository");
        throw null;
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        k_2.q("customAlertUtils");
        throw null;
    }

    public final FirebaseEventUtils getFirebaseEventUtils() {
        FirebaseEventUtils firebaseEventUtils = this.firebaseEventUtils;
        if (firebaseEventUtils != null) {
            return firebaseEventUtils;
        }
        k_2.q("firebaseEventUtils");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding binding = f_2.g(this, R.layout.activity_ocr);
        k_2.d(binding, "setContentView(\n            this,\n            R.layout.activity_ocr\n        )");
        ActivityOcrBinding activityOcrBinding = (ActivityOcrBinding) binding;
        a().a(getBannerAdViewModel());
        a().a(getTranslateViewModel());
        activityOcrBinding.setTranslateViewModel(getTranslateViewModel());
        activityOcrBinding.setBannerViewModel(getBannerAdViewModel());
        setupToolbar();
        // Only a fresh launch logs Recognize, plus the external import event when the intent asks
        // for it, so recreation logs neither a second time.
        if (bundle == null) {
            getFirebaseEventUtils().logScreen(AnalyticsScreen.Recognize);
            if (isExternalImport()) {
                getAppCenterEventUtils().logExternalImport();
            }
        }
        OcrActivity ocrActivity = this;
        this.disposables.b(getBannerAdViewModel().getEvents().i(event -> handleBannerEvent(ocrActivity, event)));
        // The purchase stream goes through g(i.a.g.b.a.a()) before handlePurchaseEvent is
        // attached; both handles wait in disposables for onDestroy.
        this.disposables.b(getBillingRepository().getPurchaseEvents().g(i.a.g.b.a.a()).i(value -> handlePurchaseEvent(ocrActivity, value)));
    }

    @Override
    protected void onDestroy() {
        this.disposables.c();
        super.onDestroy();
    }
}
