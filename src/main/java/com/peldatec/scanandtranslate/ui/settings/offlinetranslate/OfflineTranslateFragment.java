/*
 * Shows the offline translation language list and asks for confirmation when a language is tapped.
 * A view model scoped to this fragment is bound into the layout. In onCreate the fragment
 * subscribes to the view model's language clicks, and each LanguageClickEvent opens a
 * remove-translation alert named after that language, with a callback that runs the event's
 * onSuccess. The subscription is disposed in onDestroy, and the base class injects
 * customAlertUtils before onCreate.
 */
package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.OfflineTranslateBinding;

import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModel.Event;
import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModel.Event.LanguageClickEvent;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OfflineTranslateFragment extends OfflineTranslateFragmentBase {

    /**
     * Set by OfflineTranslateFragmentMembersInjector during attach; getCustomAlertUtils throws
     * while it is null.
     */
    public CustomAlertUtils customAlertUtils;

    /**
     * Built on the first getValue and kept in this fragment's ViewModelStore, using the default
     * factory because the factory producer is null.
     */
    private final Lazy<OfflineTranslateViewModel> viewModelLazy =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OfflineTranslateViewModel.class),
                    new StoreProvider(new FragmentProvider(this)),
                    null);
    /**
     * Holds the click subscription from onCreate until onDestroy.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public OfflineTranslateFragment() {

        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    private final OfflineTranslateViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        // Throws UninitializedPropertyAccessException; the return after it is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("customAlertUtils");
        return null;
    }

    /**
     * Static, with the fragment passed in; events other than LanguageClickEvent are ignored.
     */
    private static final void handleEvent(OfflineTranslateFragment fragment, Event event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (event instanceof LanguageClickEvent) {
            // The callback keeps the event, so invoking it later runs that event's onSuccess,
            // which in the view model starts the download and reloads the list.
            fragment.getCustomAlertUtils().showRemoveTranslationAlert(
                    ((LanguageClickEvent) event).getSelectedLanguage().getName(),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            runAction();
                            return Unit.INSTANCE;
                        }

                        public final void runAction() {
                            ((LanguageClickEvent) event).getOnSuccess().invoke();
                        }
                    }
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OfflineTranslateFragment fragment = this;

        // Subscribing in onCreate rather than onCreateView gives one subscription per fragment
        // instance; the source is a PublishSubject, so taps emitted before this point are not
        // replayed.
        disposables.add(
                getViewModel().getLanguageClicks()
                        .subscribe(event -> {
                            handleEvent(fragment, event);
                        })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OfflineTranslateBinding binding = OfflineTranslateBinding.inflate(inflater, container, false);
        binding.setViewModel(getViewModel());
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(\n            inf….viewModel\n        }.root");
        return view;
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so no further events reach this fragment.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Returns the fragment it was built with; StoreProvider calls it to find the owner of the view
     * model store.
     */
    private static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        FragmentProvider(Fragment fragment) {
            super(0);

            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Returns the ViewModelStore of the owner that the wrapped producer gives; the cast throws
     * unless that owner is a ViewModelStoreOwner, and a null store throws.
     */
    private static final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0 provider;

        StoreProvider(Function0 provider) {
            super(0);

            this.provider = provider;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
