/*
 * Settings screen. It binds SettingsViewModel and SettingsBannerAdViewModel to an inflated layout
 * and turns the events SettingsViewModel emits into navigation, dialogs, toasts, sharing and
 * sign-in. Both view models are created lazily in the fragment's own ViewModelStore. Events are
 * observed on the main thread from onCreate until onDestroy disposes the subscription. Results
 * from both sign-in paths end in handleSignInResult, which clears the loading indicator and then
 * shows the matching outcome.
 */
package com.peldatec.scanandtranslate.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import app.analytics.AnalyticsLogger;
import app.analytics.OpenScreenEvent;

import androidx.core.os.BundleKt;
import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import app.common.ContextHelper;
import app.common.NavigationHelper;

import app.databinding.SettingsFragmentBinding2;

import app.navigation.NavigationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import signin.SignInHandler;
import signin.SignInStatus;

public final class SettingsFragment extends SettingsBaseFragment {
    /**
     * Lazy holders, resolved on the first getValue through the matching store provider. No factory
     * is given, so the fragment's default factory from SettingsBaseFragment is used.
     */
    private final Lazy settingsViewModel;
    private final Lazy settingsBannerAdViewModel;
    /**
     * Holds the event subscription made in onCreate. It is disposed in onDestroy, so events stop
     * when the fragment is destroyed rather than when its view is.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Filled by SettingsFragmentInjector's static setters during injection on attach, which is why
     * these fields are public. They are null before injection runs.
     */
    public AnalyticsLogger appConfig;
    public SignInHandler signInHandler;
    public CustomAlertUtils customAlertUtils;

    public SettingsFragment() {
        super(OpenScreenEvent.Settings, R.id.settings_fragment_id);
        // Each view model gets its own owner and store provider pair, and both pairs return this
        // fragment, so both view models live in this fragment's ViewModelStore.
        SettingsOwnerFragmentProvider owner = new SettingsOwnerFragmentProvider(this);
        Function0<ViewModelStore> storeProvider = new SettingsViewModelStoreProvider(owner);
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), storeProvider, null);

        BannerOwnerFragmentProvider bannerOwner = new BannerOwnerFragmentProvider(this);
        Function0<ViewModelStore> bannerStoreProvider = new BannerViewModelStoreProvider(bannerOwner);
        this.settingsBannerAdViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsBannerAdViewModel.class), bannerStoreProvider, null);
    }

    // Lets sign-in callbacks defined outside this class route their result here.
    public static void dispatchSignInResult(SettingsFragment fragment, SignInStatus result,
                                            Function0<Unit> onSuccess, Function1<? super Boolean, Unit> setLoading) {
        fragment.handleSignInResult(result, onSuccess, setLoading);
    }

    private SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModel.getValue();
    }

    private SettingsBannerAdViewModel getSettingsBannerAdViewModel() {
        return (SettingsBannerAdViewModel) settingsBannerAdViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSettingsViewModel().loadSettingsItems();

        // observeOn moves event handling to the main thread, which the navigation, toast and
        // dialog calls in handleEvent require.
        disposables.add(getSettingsViewModel().getEvents()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleEvent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsFragmentBinding2 binding = SettingsFragmentBinding2.inflate(inflater, container, false);
        // The banner view model is first resolved here. Its constructor therefore starts the ad
        // load and the state subscription when the view is created, not in onCreate.
        binding.setSettingsViewModel(getSettingsViewModel());
        binding.setBannerAdViewModel(getSettingsBannerAdViewModel());

        // The observers are added to the fragment's lifecycle, not the view's. As a result,
        // SettingsBannerAdViewModel.onResume fires on each fragment resume and re-notifies the
        // banner field.
        getLifecycle().addObserver(getSettingsViewModel());
        getLifecycle().addObserver(getSettingsBannerAdViewModel());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Singleton events are matched with equals against their INSTANCE. Events that carry data are
     * matched with instanceof and read their payload through a cast. An event that matches no
     * branch is ignored.
     */
    private void handleEvent(SettingsViewModel.SettingsEvent settingsEvent) {
        if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowFeedback.INSTANCE)) {
            ContextHelper.sendFeedback(getContext());
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowRating.INSTANCE)) {
            navigateToOptionsBottomSheet();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowPurchase.INSTANCE)) {
            // Only this navigation passes arguments: a bundle whose key "opened from" is set to
            // "settings". The other navigate calls leave the bundle at its default.
            NavigationHelper.instance
                    .navigateIfCurrent(androidx.navigation.fragment.NavHostFragment.findNavController(this), getContainerId(), R.id.action_settingsListFragment_to_helpFragment,
                            BundleKt.bundleOf(TuplesKt.to("opened from", "settings")));
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowLanguage.INSTANCE)) {
            NavigationHelper.navigateIfCurrent$default(NavigationHelper.instance, androidx.navigation.fragment.NavHostFragment.findNavController(this), getContainerId(),
                    R.id.action_settingsListFragment_to_offlineTranslateFragment, null, 4, null);
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowSignIn.INSTANCE)) {
            ContextHelper.openSignInScreen(getContext());
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowPrivacy.INSTANCE)) {
            // Navigates to the subscription banner with the tag "_settings".
            NavigationFragment.navigateToSubscriptionBanner$default(this, "_settings", false, 2, null);
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowHelp.INSTANCE)) {
            // Opens the store listing for this app's own package name.
            ContextHelper.openStoreListing(requireContext(), requireContext().getPackageName());
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowSpeech.INSTANCE)) {
            NavigationHelper.navigateIfCurrent$default(NavigationHelper.instance, androidx.navigation.fragment.NavHostFragment.findNavController(this), getContainerId(),
                    R.id.action_settingsListFragment_to_ccpaFragment, null, 4, null);
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowTerms.INSTANCE)) {
            shareApp();
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.BorderColor) {
            // Shows the colour picker preset to the event's current constant. The picked value is
            // passed to the event's notify callback, so the view model receives the choice without
            // another event.
            getCustomAlertUtils().showFrameColorPicker(
                    ((SettingsViewModel.SettingsEvent.BorderColor) settingsEvent).getBorderColorConstant(),
                    it -> {
                        ((SettingsViewModel.SettingsEvent.BorderColor) settingsEvent).getNotify().invoke(it);
                        return Unit.INSTANCE;
                    });
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.ShowToast) {
            // Shows a long toast with the text the event carries.
            Toast.makeText(requireContext(), ((SettingsViewModel.SettingsEvent.ShowToast) settingsEvent).getText(), Toast.LENGTH_LONG)
                    .show();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowGeneralError.INSTANCE)) {
            getCustomAlertUtils().showSomethingWentWrongAlert();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowRestoreFailed.INSTANCE)) {
            getCustomAlertUtils().showNoInternetAlert();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowLoginPrompt.INSTANCE)) {
            CustomAlertUtils.showTryAgainAlertDefault(getCustomAlertUtils(), null, 1, null);
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.RestoreAlert) {
            // Shows a login alert whose confirm and cancel actions come straight from the event.
            // This differs from promptLoginToRestore, which builds its own actions and sets
            // loading first.
            getCustomAlertUtils().showLoginAlert(getString(R.string.login_to_restore),
                    ((SettingsViewModel.SettingsEvent.RestoreAlert) settingsEvent).getOnSuccess(),
                    ((SettingsViewModel.SettingsEvent.RestoreAlert) settingsEvent).getOnCancel());
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.ShowRestoreSuccess) {
            // Shows an alert whose action opens the system date settings, the same dialog
            // openDateSettings shows.
            getCustomAlertUtils().showWrongTimeAlert(() -> {
                startActivity(new Intent("android.settings.DATE_SETTINGS"));
                return Unit.INSTANCE;
            });
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.SignInOrOutRequired) {
            // The event's loading and success actions are read when the sign-in result arrives and
            // are routed through dispatchSignInResult. The cast assumes the handler passes a
            // SignInStatus.
            getSignInHandler().signIn(it -> {
                Function1<Boolean, Unit> setLoading = ((SettingsViewModel.SettingsEvent.SignInOrOutRequired) settingsEvent).getLoadingAction();
                Function0<Unit> onSuccess = ((SettingsViewModel.SettingsEvent.SignInOrOutRequired) settingsEvent).getSuccessfulLoginAction();
                dispatchSignInResult(this, (SignInStatus) it, onSuccess, setLoading);
                return Unit.INSTANCE;
            });
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.OnUserUnauthenticatedError) {
            promptLoginToRestore(((SettingsViewModel.SettingsEvent.OnUserUnauthenticatedError) settingsEvent).getLoadingAction(),
                    ((SettingsViewModel.SettingsEvent.OnUserUnauthenticatedError) settingsEvent).getSuccessfulLoginAction());
        }
    }

    private void navigateToOptionsBottomSheet() {
        NavigationHelper.navigateIfCurrent$default(NavigationHelper.instance, androidx.navigation.fragment.NavHostFragment.findNavController(this), getContainerId(),
                R.id.action_settings_fragment_id_to_optionsBottomSheetFragment, null, 4, null);
    }

    /**
     * Turns loading on, then shows the login alert. Confirm starts the sign-in flow with a
     * SignInResultCallback, which later clears loading through handleSignInResult; cancel clears
     * it through LoginCancelCallback. For example, if the user cancels, setLoading receives true
     * and then false.
     */
    private void promptLoginToRestore(Function1<? super Boolean, Unit> setLoading, Function0<Unit> onSuccess) {
        setLoading.invoke(true);
        getCustomAlertUtils().showLoginAlert(getString(R.string.login_to_restore),
                () -> {
                    getSignInHandler().startSignInFlow(new SignInResultCallback(this, onSuccess, setLoading));
                    return Unit.INSTANCE;
                },
                new LoginCancelCallback(setLoading));
    }

    /**
     * Shows the wrong-time alert, whose action launches the system date settings screen.
     * handleSignInResult posts this to the UI thread for INVALID_TIMESTAMP.
     */
    private void openDateSettings() {
        getCustomAlertUtils().showWrongTimeAlert(() -> {
            startActivity(new Intent("android.settings.DATE_SETTINGS"));
            return Unit.INSTANCE;
        });
    }

    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        share.putExtra(Intent.EXTRA_SUBJECT, requireContext().getString(R.string.tell_friend_subject));
        // The message text is the market_link string followed directly by the package name, with
        // no separator added.
        share.putExtra(Intent.EXTRA_TEXT, requireContext().getString(R.string.market_link) + requireContext().getPackageName());

        // Wrapped in a chooser titled with tell_friend_title, so the user picks the sharing app
        // each time.
        ContextHelper.startChooser(getContext(),
                Intent.createChooser(share, requireContext().getString(R.string.tell_friend_title)));
    }

    /**
     * Every status listed in the switch first sets loading to false. SUCCESS then runs onSuccess
     * directly on the calling thread. The error and timestamp cases post their alert to the
     * activity's UI thread, and requireActivity throws if the fragment is no longer attached. Any
     * status not listed falls to default and changes nothing, including the loading state.
     */
    private void handleSignInResult(SignInStatus result,
                                    Function0<Unit> onSuccess,
                                    Function1<? super Boolean, Unit> setLoading) {
        switch (result) {
            case CANCEL: {
                setLoading.invoke(false);
                break;
            }
            case INVALID_TIMESTAMP: {
                setLoading.invoke(false);
                requireActivity().runOnUiThread(this::openDateSettings);
                break;
            }
            case SUCCESS: {
                setLoading.invoke(false);
                onSuccess.invoke();
                break;
            }
            case UNKNOWN_ERROR: {
                setLoading.invoke(false);
                requireActivity().runOnUiThread(this::onUnknownErrorRetry);
                break;
            }
            case NO_CONNEXION_ERROR: {
                setLoading.invoke(false);
                requireActivity().runOnUiThread(this::onNoConnectionRetry);
                break;
            }
            default:
                break;
        }
    }

    private void onUnknownErrorRetry() {
        getCustomAlertUtils().showSomethingWentWrongAlert();
    }

    private void onNoConnectionRetry() {
        getCustomAlertUtils().showNoInternetAlert();
    }

    /**
     * Returns the injected field as is, which is null before injection.
     */
    public final CustomAlertUtils getCustomAlertUtils() {
        return customAlertUtils;
    }

    public final SignInHandler getSignInHandler() {
        return signInHandler;
    }
}
