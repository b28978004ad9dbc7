/*
 * Hosts the translate screen: it binds the layout, lazily obtains a translate view model and a
 * banner view model from the activity's store, registers both as lifecycle observers, and passes
 * handler lambdas into chains built on four event sources. These sources are the translate view
 * model, its translation handler, the banner view model and the billing repository. Each handler
 * checks for one event class: a text-change confirmation may write the edited text back and finish
 * with RESULT_OK, an error message shows an alert, a banner event opens another screen, and a
 * remaining-time value shows an alert only while the activity is resumed. The translate view
 * model's initialize() runs last, after every chain is built.
 */
package com.peldatec.scanandtranslate.ui.translate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.common.AppUtils;
import com.peldatec.scanandtranslate.data.analytics.AnalyticsScreen;
import com.peldatec.scanandtranslate.data.analytics.FirebaseEventUtils;
import com.peldatec.scanandtranslate.data.billing.BillingRepository;
import com.peldatec.scanandtranslate.databinding.ActivityTranslateBinding;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.translate.components.translation.events.UiEvent;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import dagger.hilt.android.AndroidEntryPoint;

import i.a.h.a;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint(AppCompatActivity.class)
public final class TranslateActivity extends Hilt_TranslateActivity {

    /**
     * Resolved on the first getValue() in getTranslateViewModel(); because the store and factory
     * come from this activity, the instance is kept across configuration changes of the activity.
     */
    private final Lazy translateViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(TranslateActivityViewModel.class),
            new ActivityStoreProvider(this),
            new ActivityFactoryProvider(this));

    /**
     * Shares this activity's store with the translate lazy; the store is keyed by class, so the
     * two lazies yield separate instances.
     */
    private final Lazy bannerAdViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(BannerAdViewModel.class),
            new BannerStoreProvider(this),
            new BannerFactoryProvider(this));

    private final a disposables = new a();

    /**
     * Hilt sets these three fields inside super.onCreate, so the getters below return null before
     * that call.
     */
    @Inject
    public FirebaseEventUtils firebaseEventUtils;
    @Inject
    public CustomAlertUtils customAlertUtils;
    @Inject
    public BillingRepository billingRepository;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates activity_translate and sets it as the content view; the returned binding
        // receives both view models below.
        ActivityTranslateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_translate);

        // The first getter call here creates each view model; as observers, both view models
        // receive this activity's lifecycle callbacks.
        getLifecycle().addObserver(getBannerAdViewModel());
        getLifecycle().addObserver(getTranslateViewModel());

        binding.setViewModel(getTranslateViewModel());
        binding.setBannerAdViewModel(getBannerAdViewModel());

        // Must follow setContentView, because the toolbar is looked up in the inflated layout.
        setupToolbar();

        // Only ConfirmTextChange events lead to action, through confirmTextChange;
        // onTranslateEvent drops other event types.
        disposables.b(getTranslateViewModel().getActivityEvents()
                .g(i.a.g.b.a.a())
                .i((TranslateActivityViewModel.TranslateEvent event) -> onTranslateEvent(TranslateActivity.this, event)));

        // After recreation, savedInstanceState is non-null, so a rotation does not log the screen
        // a second time.
        if(savedInstanceState == null) {
            getFirebaseEventUtils().logScreen(AnalyticsScreen.Translate);
        }

        // Only ErrorMessage events produce an alert, which shows the event's message text.
        disposables.b(getTranslateViewModel().getTranslationHandler().getUiEvents()
                .l(400, TimeUnit.MILLISECONDS)
                .i((UiEvent uiEvent) -> onUiEvent(TranslateActivity.this, uiEvent)));

        // Only OpenSpendUser banner events act, by opening the spend-user screen.
        disposables.b(getBannerAdViewModel().getBannerEvents()
                .i((BannerAdViewModel.BannerAdEvent event) -> onBannerAdEvent(TranslateActivity.this, event)));

        disposables.b(getBillingRepository().getRemainingTime()
                .g(i.a.g.b.a.a())
                .i((Long remainingTime) -> onRemainingTimeChanged(TranslateActivity.this, remainingTime)));

        // Runs only after all four handler chains are built.
        getTranslateViewModel().initialize();
    }

    @Override
    protected void onDestroy() {
        // Called on the object that received all four chains in onCreate, before super.onDestroy
        // runs.
        disposables.c();

        super.onDestroy();
    }

    private final void showError(String errorMessage) {
        getCustomAlertUtils().showErrorAlert(errorMessage);
    }

    /**
     * Objects.equals also treats two nulls as equal; with unchanged text the activity simply
     * finishes, and otherwise both confirm-alert callbacks end the activity.
     */
    private final void confirmTextChange(final String text) {
        if(Objects.equals(text, getTranslateViewModel().getTranslateState().getCurrentText())) {
            finish();
        }
        else {
            // Ask whether the edited text should replace the current one before closing
            getCustomAlertUtils().showConfirmAlert(
                    new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            // Sets the new text and clears the translation before applyTextChange,
                            // so that call sees the new text with no translation attached.
                            getTranslateViewModel().getTranslateState().setCurrentText(text);
                            getTranslateViewModel().getTranslateState().setTranslation(null);

                            getTranslateViewModel().applyTextChange();

                            // Only this path sets RESULT_OK; the decline path and the
                            // unchanged-text path finish without a result, so the caller receives
                            // the default RESULT_CANCELED.
                            setResult(RESULT_OK);
                            finish();
                            return Unit.INSTANCE;
                        }
                        },
                    new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            finish();
                            return Unit.INSTANCE;
                        }
                        });
        }
    }

    private final void openSpendUserScreen() {
        startActivity(AppUtils.createIntent(this, "_spend_user"));
    }

    private final void setupToolbar() {
        setSupportActionBar(findViewById(R.id.my_toolbar));
    }

    /**
     * Each static handler receives the activity explicitly, because the lambdas pass
     * TranslateActivity.this; each one acts on a single event class and drops the rest.
     */
    private static final void onTranslateEvent(TranslateActivity this$0, TranslateActivityViewModel.TranslateEvent event) {
        if (TranslateActivityViewModel.TranslateEvent.ConfirmTextChange.class.isInstance(event)) {
            this$0.confirmTextChange(((TranslateActivityViewModel.TranslateEvent.ConfirmTextChange)event).getText());
        }
    }

    private static final void onUiEvent(TranslateActivity this$0, UiEvent event) {
        if(UiEvent.ErrorMessage.class.isInstance(event)) {
            this$0.showError(((UiEvent.ErrorMessage)event).getMessage());
        }
    }

    private static final void onBannerAdEvent(TranslateActivity this$0, BannerAdViewModel.BannerAdEvent event) {
        if (BannerAdViewModel.BannerAdEvent.OpenSpendUser.class.isInstance(event)) {
            this$0.openSpendUserScreen();
        }
    }

    /**
     * For example, a value that arrives while the activity is only STARTED is ignored, while the
     * same value arriving while RESUMED shows the alert and then a() is called on
     * getRemainingTime().
     */
    private static final void onRemainingTimeChanged(TranslateActivity this$0, Long it) {
        // The alert is only shown while the screen is in the foreground
        if (this$0.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            this$0.getCustomAlertUtils().showRemainingTimeAlert(it);
            this$0.getBillingRepository().getRemainingTime().a();
        }
    }

    /**
     * The Lazy fields are raw, so the value needs a cast; the first call creates the view model or
     * fetches it from the activity's store.
     */
    private final TranslateActivityViewModel getTranslateViewModel() {
        return (TranslateActivityViewModel) translateViewModel.getValue();
    }

    private final BannerAdViewModel getBannerAdViewModel() {
        return (BannerAdViewModel) bannerAdViewModel.getValue();
    }

    /**
     * These getters return the injected fields as they are; each is null until Hilt has injected
     * it.
     */
    public final CustomAlertUtils getCustomAlertUtils() {
        return customAlertUtils;
    }

    public final FirebaseEventUtils getFirebaseEventUtils() {
        return firebaseEventUtils;
    }

    public final BillingRepository getBillingRepository() {
        return billingRepository;
    }
}
