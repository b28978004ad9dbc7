/*
 * Runs the translation screen. onCreate binds the layout to a lazily created
 * TranslateActivityViewModel and sets the toolbar. It then subscribes to three streams: UI events,
 * which send an exit request to confirmLeave; translation state, which shows message items as
 * alerts; and AdsRepository consent events, which drive showAdBanner. All subscriptions share one
 * composite, and onDestroy clears it.
 */
package com.peldatec.scanandtranslate.activities.translate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import com.peldatec.scanandtranslate.AdIds;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.banner.AdBanner;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.activities.translate.translation.state.TranslationState;
import com.peldatec.scanandtranslate.analytics.IntentUtils;
import com.peldatec.scanandtranslate.databinding.TranslateActivityBinding;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TranslateActivity extends BaseTranslateActivity {

    /**
     * Filled on the first getValue from the activity's own view model store, through
     * TranslateStoreProvider and TranslateFactoryProvider.
     */
    private final Lazy<TranslateActivityViewModel> viewModelLazy;
    private final CompositeDisposable disposables;
    @Inject
    public AdsRepository adsRepository;
    @Inject
    public CustomAlertUtils customAlertUtils;
    private HashMap viewIdCache;

    private final TranslateActivityViewModel getViewModel() {
        return (TranslateActivityViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Every MessageItem message is shown with this same alert helper, whatever its text.
     */
    private final void showAlert(String message) {
        this.customAlertUtils.showCantSwapAlert(message);
    }

    /**
     * If flag equals the stored input text, the activity closes without asking. Otherwise the user
     * is asked. Confirming stores flag as the input text, clears the database id and saves before
     * finishing. Cancelling finishes without saving.
     */
    private final void confirmLeave(final String flag) {
        // areEqual treats two nulls as equal, so a null flag with a null input text also closes
        // the screen at once.
        if (Intrinsics.areEqual(flag, this.getViewModel().getTranslateInfo().getInputText())) {
            this.finish();
        } else {
            class ConfirmLeaveAction extends Lambda<Unit> implements Function0<Unit> {
                public void invoke1() {
                    // The text and the cleared id are set before saveTranslateInfo is called, and
                    // finish comes after the save call.
                    TranslateActivity.this.getViewModel().getTranslateInfo().setInputText(flag);
                    TranslateActivity.this.getViewModel().getTranslateInfo().setDatabaseId(null);
                    TranslateActivity.this.getViewModel().saveTranslateInfo();
                    TranslateActivity.this.finish();
                }

                ConfirmLeaveAction() {
                    super(0);
                }

                /**
                 * Function0 needs a return value, so invoke runs invoke1 and hands back Unit.
                 */
                @Override
                public Unit invoke() {
                    invoke1();
                    return Unit.INSTANCE;
                }
            }
            final Function0<Unit> action = new ConfirmLeaveAction();
            class CancelLeaveAction extends Lambda<Unit> implements Function0<Unit> {
                public void invoke1() {
                    // Cancelling closes the screen as well. Only the saving steps differ from the
                    // confirm action.
                    TranslateActivity.this.finish();
                }

                CancelLeaveAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    invoke1();
                    return Unit.INSTANCE;
                }
            }

            final Function0<Unit> cancelAction = new CancelLeaveAction();
            // Nothing finishes here. The activity closes only when one of the two actions is run.
            this.customAlertUtils.showUnsavedChangesAlert(action, cancelAction);

        }
    }

    private final void setupToolbar() {
        Toolbar toolbar = this.findViewById(R.id.my_toolbar);
        this.setSupportActionBar(toolbar);
    }

    // Looks a view up once and keeps it for later calls with the same id
    public View findCachedViewById(int id) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }

        View view = (View) this.viewIdCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewIdCache.put(id, view);
        }

        return view;
    }

    public final void showAdBanner(boolean success) {
        // A false flag leaves the container as it is.
        if (success) {
            AdBanner adView = AdBanner.getInstance();
            adView.load();
            // The child-count check keeps repeated consent events from adding a second banner
            // view. The repeated lookup comes from the cache.
            if (((FrameLayout) this.findCachedViewById(AdIds.adContainerId)).getChildCount() == 0) {
                ((FrameLayout) this.findCachedViewById(AdIds.adContainerId)).addView(adView.createView(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        startActivity(IntentUtils.createIntent(TranslateActivity.this, "_spend_user"));
                    }
                }));
            }
            adView.show(this.getApplicationContext());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TranslateActivityBinding binding = DataBindingUtil.setContentView((Activity) this, R.layout.activity_translate);
        binding.setViewModel(this.getViewModel());
        setupToolbar();
        // There is no observeOn here, so the handler runs on whatever thread the events stream
        // emits on.
        this.disposables.add(this.getViewModel().getEvents().subscribe(new Consumer<TranslateActivityViewModel.UiEvent>() {
            @Override
            public void accept(TranslateActivityViewModel.UiEvent event) {
                if (event instanceof TranslateActivityViewModel.UiEvent.ExitTranslateEvent) {
                    // The event's current input text becomes confirmLeave's flag, which is
                    // compared with the stored input text.
                    confirmLeave(((TranslateActivityViewModel.UiEvent.ExitTranslateEvent) event).getCurrentInputText());
                } else if (event instanceof TranslateActivityViewModel.UiEvent.AdsStatusEvent) {
                }

            }
        }));
        // distinctUntilChanged drops a state equal to the one just before it. debounce passes on
        // the latest state only after 400 ms with no new state. For example, states at 0 ms and
        // 100 ms followed by silence give one emission, the second state, at 500 ms. debounce
        // emits on a background scheduler, so observeOn moves the alert onto the main thread.
        this.disposables.add(this.getViewModel().getTranslationState().distinctUntilChanged().debounce(400L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TranslationState.ListItem>() {
            @Override
            public void accept(TranslationState.ListItem it) {
                if (it instanceof TranslationState.ListItem.MessageItem) {
                    showAlert(((TranslationState.ListItem.MessageItem) it).getMessage());
                }

            }
        }));
        // Called after the event and state subscriptions are attached, so their handlers are in
        // place when loading starts.
        this.getViewModel().loadTranslateInfo();
        this.getLifecycle().addObserver(this.adsRepository);

        disposables.add(adsRepository.getGdprOptionSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AdsRepository.AdsEvent>() {
            @Override
            public final void accept(AdsRepository.AdsEvent it) {
                if (it instanceof AdsRepository.AdsEvent.AdInitializedOrRemoved) {
                    showAdBanner(((AdsRepository.AdsEvent.AdInitializedOrRemoved) it).getInitialized());
                }

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Stops all three subscriptions, including any pending debounced state, so nothing calls
        // back into the destroyed activity.
        this.disposables.clear();
        super.onDestroy();
    }


    public TranslateActivity() {
        TranslateFactoryProvider factoryProvider = new TranslateFactoryProvider(this);
        // Built in the constructor so the field can stay final. The providers are called only on
        // the first getViewModel.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TranslateActivityViewModel.class), new TranslateStoreProvider(this), factoryProvider);
        this.disposables = new CompositeDisposable();
    }
}
