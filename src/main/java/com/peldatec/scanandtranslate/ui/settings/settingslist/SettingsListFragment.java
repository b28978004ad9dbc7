/*
 * Settings list screen that turns events from its own SettingsListViewModel into navigation,
 * alerts, toasts, email and share intents. Two view models are created lazily: the list view model
 * lives in this fragment's own store, while SettingsViewModel lives in the grandparent fragment's
 * store, found through ParentViewModelOwnerProvider and SettingsViewModelStoreProvider. t0
 * initializes the list view model and sends its event stream to handleViewEvent, keeping the
 * subscription in disposables, on which y0 calls c(). onCreateView binds the same list view model
 * to the layout and registers it as a lifecycle observer. customAlertUtils and appCenterEventUtils
 * must be assigned before any event that uses them arrives.
 */
package com.peldatec.scanandtranslate.ui.settings.settingslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.data.analytics.AppCenterEventUtils;
import com.peldatec.scanandtranslate.data.common.EmailSender;
import com.peldatec.scanandtranslate.data.common.Selection;
import com.peldatec.scanandtranslate.databinding.FragmentSettingsListBinding;
import com.peldatec.scanandtranslate.tools.ActivityUtils;
import com.peldatec.scanandtranslate.ui.settings.SettingsViewModel;
import com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackDialog;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsListFragment extends BaseFragment {
    /**
     * Both utility fields are public and set from outside; the getters below throw if either is
     * still null when an event needs it.
     */
    public CustomAlertUtils customAlertUtils;
    public AppCenterEventUtils appCenterEventUtils;

    /**
     * ConstantFragmentProvider hands back this fragment as the owner, so
     * ListViewModelStoreProvider reads this fragment's own store. The null factory producer makes
     * createViewModelLazy use the fragment's default factory, and nothing is created until
     * getSettingsListViewModel first reads the lazy.
     */
    private final Lazy settingsListViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingsListViewModel.class),
            new ListViewModelStoreProvider(new ConstantFragmentProvider(this)),
            null
    );
    /**
     * Same pattern, but the store is the grandparent fragment's, so another fragment that asks
     * that store for SettingsViewModel gets the same instance; the lookup waits until
     * getSettingsViewModel is first called.
     */
    private final Lazy settingsViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new SettingsViewModelStoreProvider(new ParentViewModelOwnerProvider()),
            null
    );
    /**
     * Holds the view event subscription made in t0; y0 calls c() on it.
     */
    private final i.a.h.a disposables = new i.a.h.a();

    public SettingsListFragment() {
        super();
    }

    // The settings view model is shared with the grandparent fragment.
    final class ParentViewModelOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
        ParentViewModelOwnerProvider() {
            super(0);
        }

        /**
         * Each requireParentFragment throws IllegalStateException when there is no parent, so this
         * fails unless the fragment sits two levels below another fragment at the moment the
         * settings view model is first read.
         */
        @Override
        public final ViewModelStoreOwner invoke() {
            Fragment fragment = requireParentFragment().requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment().requireParentFragment()");
            return fragment;
        }
    }

    /**
     * Creates the feedback dialog with an empty argument Bundle, passes it to h2 with the manager
     * from v1().y() and the dialog's W() value, then attaches the listener that turns a chosen
     * FeedbackType into an analytics event and an email.
     */
    private final void showFeedbackOptions() {
        FragmentManager manager = v1().y();
        FeedbackDialog dialog = FeedbackDialog.Companion.newInstance(new Bundle());
        dialog.h2(manager, dialog.W());

        final class FeedbackOptionListener extends Lambda implements Function1 {
            FeedbackOptionListener() {
                super(1);
            }

            /**
             * Suggestion and bug share one order: the analytics event first, then subject, body
             * prompt and chooser title are read from the dialog's context and passed to
             * EmailSender. Any other FeedbackType does nothing, and requireContext throws
             * IllegalStateException if the dialog is no longer attached when the choice arrives.
             */
            public final void onOptionSelected(FeedbackDialog.FeedbackType it) {
                Intrinsics.checkNotNullParameter(it, "it");
                String string;
                String string1;
                String string2;
                EmailSender.Companion emailSender;
                if (it == FeedbackDialog.FeedbackType.SUGGESTION) {
                    getAppCenterEventUtils().sendSuggestionEvent();

                    emailSender = EmailSender.Companion;

                    Context context = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    string = dialog.requireContext().getString(R.string.suggestion);
                    Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.suggestion)");
                    string1 = dialog.requireContext()
                        .getString(R.string.specify_your_suggestion);
                    Intrinsics.checkNotNullExpressionValue(string1, "requireContext().getString(R.string.specify_your_suggestion)");
                    string2 = dialog.requireContext()
                        .getString(R.string.send_suggestion_chooser_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.send_suggestion_chooser_title)");
                    emailSender.sendEmail(context, string, string1, string2);
                } else if (it == FeedbackDialog.FeedbackType.BUG) {
                    getAppCenterEventUtils().sendBugReportEvent();

                    emailSender = EmailSender.Companion;
                    Context context2 = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                    string = dialog.requireContext().getString(R.string.bug_report);
                    Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.bug_report)");
                    string1 = dialog.requireContext().getString(R.string.describe_your_problem);
                    Intrinsics.checkNotNullExpressionValue(string1, "requireContext().getString(R.string.describe_your_problem)");
                    string2 = dialog.requireContext()
                        .getString(R.string.send_bug_chooser_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.send_bug_chooser_title)");
                    emailSender.sendEmail(context2, string, string1, string2);
                }
            }

            /**
             * Kotlin Function1 bridge: casts the raw argument, so a value that is not a
             * FeedbackType fails with ClassCastException, and returns Unit as Kotlin expects.
             */
            @Override
            public Object invoke(Object object) {
                onOptionSelected((FeedbackDialog.FeedbackType) object);
                return Unit.INSTANCE;
            }
        }

        dialog.setOnOptionSelectedListener(new FeedbackOptionListener());
    }

    private final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModelLazy.getValue();
    }

    private final SettingsListViewModel getSettingsListViewModel() {
        return (SettingsListViewModel) settingsListViewModelLazy.getValue();
    }

    /**
     * Handles one view model event: object events are matched by equality against their singleton
     * INSTANCE, events that carry data by instanceof, and an event that matches no branch is
     * ignored. It is static with the fragment passed in, so the lambda in t0 supplies the
     * receiver.
     */
    private static final void handleViewEvent(SettingsListFragment settingsListFragment, SettingsListViewModel.ViewEvent event) {
        Intrinsics.checkNotNullParameter(settingsListFragment, "this$0");

        String string;
        SettingsListNavigation instance;
        i.a.o.b<SettingsListNavigation> navigationSubject;
        if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.RateApp.INSTANCE)) {
            ActivityUtils.rateApp(settingsListFragment.u());
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.Feedback.INSTANCE)) {
            settingsListFragment.showFeedbackOptions();
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.Help.INSTANCE)) {
            // Help, offline translate and CCPA follow one order: m is called with the navigation
            // action, then the matching SettingsListNavigation singleton is passed to e on the
            // shared SettingsViewModel's navigation subject, so the move is also reported to the
            // view model held by the grandparent.
            androidx.navigation.fragment.a.a(settingsListFragment)
                .m(R.id.action_settingsListFragment_to_helpFragment);

            navigationSubject = settingsListFragment.getSettingsViewModel().getNavigationSubject();
            instance = SettingsListNavigation.HelpNavigation.instance;
            navigationSubject.e(instance);
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.OfflineTranslate.INSTANCE)) {
            androidx.navigation.fragment.a.a(settingsListFragment)
                .m(R.id.action_settingsListFragment_to_offlineTranslateFragment);

            navigationSubject = settingsListFragment.getSettingsViewModel().getNavigationSubject();
            instance = SettingsListNavigation.OfflineTranslateNavigation.instance;
            navigationSubject.e(instance);
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.PrivacyPolicy.INSTANCE)) {
            ActivityUtils.openPrivacyPolicy(settingsListFragment.u());
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.Premium.INSTANCE)) {
            Context context = settingsListFragment.u();
            // The "_settings" tag is handed to createPremiumIntent together with the context from
            // u().
            ActivityUtils.startActivity(context, ActivityUtils.createPremiumIntent(settingsListFragment.u(), "_settings"));
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.NoInternet.INSTANCE)) {
            // In the $default bridge, mask 1 makes the first optional parameter take its Kotlin
            // default, so the null passed in its place is not used.
            CustomAlertUtils.showNoInternetAlert$default(settingsListFragment.getCustomAlertUtils(), null, 1, null);
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.Ccpa.INSTANCE)) {
            androidx.navigation.fragment.a.a(settingsListFragment)
                .m(R.id.action_settingsListFragment_to_ccpaFragment);

            navigationSubject = settingsListFragment.getSettingsViewModel().getNavigationSubject();
            instance = SettingsListNavigation.CcpaNavigation.instance;
            navigationSubject.e(instance);
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.ShareApp.INSTANCE)) {
            settingsListFragment.shareApp();
        } else if (event instanceof SettingsListViewModel.ViewEvent.SelectOption) {

            // The alert only reports the chosen option; this listener forwards it to the callback
            // carried by the SelectOption event, so the view model decides what the choice means.
            final class LabelSelectionListener extends Lambda implements Function1 {
                LabelSelectionListener() {
                    super(1);
                }

                public final void onOptionSelected(Selection.Option it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ((SettingsListViewModel.ViewEvent.SelectOption) event)
                        .getOnOptionSelected()
                        .invoke(it);
                }

                @Override
                public Object invoke(Object object) {
                    onOptionSelected((Selection.Option) object);
                    return Unit.INSTANCE;
                }
            }

            settingsListFragment.getCustomAlertUtils()
                .showSelectionAlert(((SettingsListViewModel.ViewEvent.SelectOption) event)
                    .getOptions(), new LabelSelectionListener());

        } else if (event instanceof SettingsListViewModel.ViewEvent.ShowToast) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(settingsListFragment.requireContext(), ((SettingsListViewModel.ViewEvent.ShowToast) event)
                .getMessage(), 1).show();
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.RestoreSuccess.INSTANCE)) {
            settingsListFragment.getCustomAlertUtils()
                .showRestoreSuccessAlert();
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.NothingToRestore.INSTANCE)) {
            settingsListFragment.getCustomAlertUtils()
                .showNothingToRestoreAlert();
        } else if (Intrinsics.areEqual(event, SettingsListViewModel.ViewEvent.RestoreError.INSTANCE)) {
            // Same $default bridge as the no-internet alert: mask 1 keeps the default for the
            // first optional parameter.
            CustomAlertUtils.showRestoreErrorAlert$default(settingsListFragment.getCustomAlertUtils(), null, 1, null);
        } else if (event instanceof SettingsListViewModel.ViewEvent.LoginToRestore) {
            CustomAlertUtils utils = settingsListFragment.getCustomAlertUtils();
            string = settingsListFragment.getString(R.string.login_to_restore);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_to_restore)");
            // The onLogin and onCancel callbacks carried by the event go straight to the alert, so
            // the view model handles both outcomes.
            utils.showLoginAlert(string, ((SettingsListViewModel.ViewEvent.LoginToRestore) event)
                .getOnLogin(), ((SettingsListViewModel.ViewEvent.LoginToRestore) event)
                .getOnCancel());
        } else if (event instanceof SettingsListViewModel.ViewEvent.WrongDate) {

            final class DateSettingsOpener extends Lambda implements Function0 {
                DateSettingsOpener() {
                    super(0);
                }

                public final void openDateSettings() {

                    // Builds the system date settings intent and passes it to P1 when the wrong
                    // date alert invokes this opener.
                    settingsListFragment.P1(new Intent("android.settings.DATE_SETTINGS"));
                }

                @Override
                public Object invoke() {
                    openDateSettings();
                    return Unit.INSTANCE;
                }
            }

            settingsListFragment.getCustomAlertUtils()
                .showWrongDateAlert(new DateSettingsOpener());
        }
    }

    private final void shareApp() {
        // Shares plain text whose subject is tell_friend_subject and whose body is the market_link
        // string immediately followed by the package name, with no separator added between them;
        // the chooser is titled tell_friend_title.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", requireContext().getString(R.string.tell_friend_subject));
        intent.putExtra("android.intent.extra.TEXT", requireContext().getString(R.string.market_link) + requireContext().getPackageName());
        Intent activityIntent = Intent.createChooser(intent, requireContext().getString(R.string.tell_friend_title));
        Context context = u();
        ActivityUtils.startActivity(context, activityIntent);
    }

    /**
     * Lateinit-style getter: a null field raises UninitializedPropertyAccessException naming the
     * property, and the throw null after it is never reached because that call always throws.
     */
    public final AppCenterEventUtils getAppCenterEventUtils() {
        AppCenterEventUtils l0 = appCenterEventUtils;
        if (l0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appCenterEventUtils");
            throw null;
        }
        return l0;
    }

    /**
     * Same check for customAlertUtils, which every alert branch of handleViewEvent goes through.
     */
    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils k0 = customAlertUtils;
        if (k0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customAlertUtils");
            throw null;
        }
        return k0;
    }

    @Override
    public void t0(Bundle bundle) {
        super.t0(bundle);

        // initialize runs before the subscription is made; each event from getViewEvents passes
        // through g(i.a.g.b.a.a()) and reaches handleViewEvent, and the subscription is added to
        // disposables with b.
        getSettingsListViewModel().initialize();
        SettingsListFragment fragment = this;
        disposables.b(getSettingsListViewModel().getViewEvents()
            .g(i.a.g.b.a.a())
            .i(event -> handleViewEvent(fragment, event)));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false, so the returned root is not yet attached to viewGroup.
        FragmentSettingsListBinding binding = FragmentSettingsListBinding.inflate(layoutInflater, viewGroup, false);
        binding.setViewModel(getSettingsListViewModel());
        // The view model observes the fragment's own lifecycle, not the view's; LifecycleRegistry
        // ignores an observer that is already added, so a recreated view does not register it
        // twice.
        getLifecycle().addObserver(getSettingsListViewModel());
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(\n            inflater,\n            container,\n            false\n        ).apply {\n            this.viewModel = this@SettingsListFragment.viewModel\n            lifecycle.addObserver(this@SettingsListFragment.viewModel)\n        }.root");

        return view;
    }

    @Override
    public void y0() {
        // Pairs with the b call in t0: c() is called on the same disposables before super.y0 runs.
        disposables.c();
        super.y0();
    }

    /**
     * Closed set of navigation markers: the private constructor allows only the nested subclasses,
     * and each subclass holds one instance built in its static initializer, so receivers can
     * compare them by identity.
     */
    public static abstract class SettingsListNavigation {
        private SettingsListNavigation() {
        }

        public static final class CcpaNavigation extends SettingsListNavigation {
            public static final CcpaNavigation instance;

            static {
                CcpaNavigation ccpaNavigation = new CcpaNavigation();
                instance = ccpaNavigation;
            }

            private CcpaNavigation() {
                super();
            }
        }

        public static final class HelpNavigation extends SettingsListNavigation {
            public static final HelpNavigation instance;

            static {
                HelpNavigation helpNavigation = new HelpNavigation();
                instance = helpNavigation;
            }

            private HelpNavigation() {
                super();
            }
        }

        public static final class OfflineTranslateNavigation extends SettingsListNavigation {
            public static final OfflineTranslateNavigation instance;

            static {
                OfflineTranslateNavigation navigation = new OfflineTranslateNavigation();
                instance = navigation;
            }

            private OfflineTranslateNavigation() {
                super();
            }
        }

    }
}
