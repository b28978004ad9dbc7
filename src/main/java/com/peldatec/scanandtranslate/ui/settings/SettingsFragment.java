package com.peldatec.scanandtranslate.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.f0_2;
import androidx.lifecycle.m0_2;

import app.analytics.AnalyticsLogger;
import app.analytics.OpenScreenEvent;

import b1.b_2;

import cg.i_2;
import cg.t_2;
import cg.w_2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import app.common.ContextHelper;
import app.common.NavigationHelper;

import databinding.SettingsFragmentBinding;

import app.navigation.NavigationFragment;

import ng.a_2;
import ng.l_2;

import og.y_2;

import signin.SignInHandler;
import signin.SignInResult;

/**
 * Settings screen. It turns SettingsViewModel events into navigation, alerts, sharing and sign-in,
 * and hosts the banner view model.
 */
public final class SettingsFragment extends SettingsBaseFragment {
    private final i_2 settingsViewModel;
    private final i_2 settingsBannerAdViewModel;
    private final mf.a_2 disposables = new mf.a_2();

    public AnalyticsLogger appConfig;
    public SignInHandler signInHandler;
    public CustomAlertUtils customAlertUtils;

    public SettingsFragment() {
        super(OpenScreenEvent.Settings, R.id.settings_fragment_id);
        // Both view models come from this fragment's own store, so they are scoped to this
        // fragment rather than to its activity.
        SettingsOwnerFragmentProvider owner = new SettingsOwnerFragmentProvider(this);
        a_2<m0_2> storeProvider = new SettingsViewModelStoreProvider(owner);
        this.settingsViewModel = f0_2.a(this, y_2.b(SettingsViewModel.class), storeProvider, null);

        BannerOwnerFragmentProvider bannerOwner = new BannerOwnerFragmentProvider(this);
        a_2<m0_2> bannerStoreProvider = new BannerViewModelStoreProvider(bannerOwner);
        this.settingsBannerAdViewModel = f0_2.a(this, y_2.b(SettingsBannerAdViewModel.class), bannerStoreProvider, null);
    }

    // Lets sign-in callbacks defined outside this class route their result here.
    public static void dispatchSignInResult(SettingsFragment fragment, SignInResult result,
                                            a_2<w_2> onSuccess, l_2<? super Boolean, w_2> setLoading) {
        fragment.handleSignInResult(result, onSuccess, setLoading);
    }

    private SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModel.getValue();
    }

    private SettingsBannerAdViewModel getSettingsBannerAdViewModel() {
        return (SettingsBannerAdViewModel) settingsBannerAdViewModel.getValue();
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);

        getSettingsViewModel().loadSettingsItems();

        // Held in disposables until x0. Every event goes through handleEvent.
        disposables.c(getSettingsViewModel().getEvents()
                .f(lf.a_2.a())
                .h(this::handleEvent));
    }

    @Override
    public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsFragmentBinding binding = SettingsFragmentBinding.inflate(inflater, container, false);
        binding.setSettingsViewModel(getSettingsViewModel());
        binding.setBannerAdViewModel(getSettingsBannerAdViewModel());

        a().a(getSettingsViewModel());
        a().a(getSettingsBannerAdViewModel());

        return binding.G();
    }

    @Override
    public void x0() {
        disposables.g();
        super.x0();
    }

    /**
     * Singleton events are matched with equals and data-carrying events with instanceof. An event
     * that matches no branch is ignored.
     */
    private void handleEvent(SettingsViewModel.SettingsEvent settingsEvent) {
        if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowFeedback.INSTANCE)) {
            ContextHelper.sendFeedback(u());
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowRating.INSTANCE)) {
            navigateToOptionsBottomSheet();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowPurchase.INSTANCE)) {
            NavigationHelper.instance
                    .navigateIfCurrent(androidx.navigation.fragment.a_2.a(this), getContainerId(), R.id.action_settingsListFragment_to_helpFragment,
                            b_2.a(t_2.a("opened from", "settings")));
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowLanguage.INSTANCE)) {
            NavigationHelper.navigateIfCurrentWithDefaults(NavigationHelper.instance, androidx.navigation.fragment.a_2.a(this), getContainerId(),
                    R.id.action_settingsListFragment_to_offlineTranslateFragment, null, 4, null);
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowSignIn.INSTANCE)) {
            ContextHelper.openSignInScreen(u());
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowPrivacy.INSTANCE)) {
            NavigationFragment.openScreen(this, "_settings", false, 2, null);
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowHelp.INSTANCE)) {
            ContextHelper.openStoreListing(v1(), v1().getPackageName());
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowSpeech.INSTANCE)) {
            NavigationHelper.navigateIfCurrentWithDefaults(NavigationHelper.instance, androidx.navigation.fragment.a_2.a(this), getContainerId(),
                    R.id.action_settingsListFragment_to_ccpaFragment, null, 4, null);
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowTerms.INSTANCE)) {
            shareApp();
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.BorderColor) {
            // The colour picked in the dialog is handed back through the event's own notify
            // callback.
            getCustomAlertUtils().showFrameColorPicker(
                    ((SettingsViewModel.SettingsEvent.BorderColor) settingsEvent).getBorderColorConstant(),
                    it -> {
                        ((SettingsViewModel.SettingsEvent.BorderColor) settingsEvent).getNotify().invoke(it);
                        return w_2.a;
                    });
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.ShowToast) {
            Toast.makeText(v1(), ((SettingsViewModel.SettingsEvent.ShowToast) settingsEvent).getText(), Toast.LENGTH_LONG)
                    .show();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowGeneralError.INSTANCE)) {
            getCustomAlertUtils().showSomethingWentWrongAlert();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowRestoreFailed.INSTANCE)) {
            getCustomAlertUtils().showNoInternetAlert();
        } else if (settingsEvent.equals(SettingsViewModel.SettingsEvent.ShowLoginPrompt.INSTANCE)) {
            CustomAlertUtils.showLoginPromptAlert(getCustomAlertUtils(), null, 1, null);
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.RestoreAlert) {
            getCustomAlertUtils().showLoginAlert(V(R.string.login_to_restore),
                    ((SettingsViewModel.SettingsEvent.RestoreAlert) settingsEvent).getOnSuccess(),
                    ((SettingsViewModel.SettingsEvent.RestoreAlert) settingsEvent).getOnCancel());
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.ShowRestoreSuccess) {
            getCustomAlertUtils().showWrongTimeAlert(() -> {
                J1(new Intent("android.settings.DATE_SETTINGS"));
                return w_2.a;
            });
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.SignInOrOutRequired) {
            // The event's loading and success actions are read when the result arrives and passed
            // on to handleSignInResult.
            getSignInHandler().signIn(it -> {
                l_2<Boolean, w_2> setLoading = ((SettingsViewModel.SettingsEvent.SignInOrOutRequired) settingsEvent).getLoadingAction();
                a_2<w_2> onSuccess = ((SettingsViewModel.SettingsEvent.SignInOrOutRequired) settingsEvent).getSuccessfulLoginAction();
                dispatchSignInResult(this, (SignInResult) it, onSuccess, setLoading);
                return w_2.a;
            });
        } else if (settingsEvent instanceof SettingsViewModel.SettingsEvent.OnUserUnauthenticatedError) {
            promptLoginToRestore(((SettingsViewModel.SettingsEvent.OnUserUnauthenticatedError) settingsEvent).getLoadingAction(),
                    ((SettingsViewModel.SettingsEvent.OnUserUnauthenticatedError) settingsEvent).getSuccessfulLoginAction());
        }
    }

    /**
     * Uses the same navigation helper as the other list actions, with R.id.settings_fragment_id as
     * the source action.
     */
    private void navigateToOptionsBottomSheet() {
        NavigationHelper.navigateIfCurrentWithDefaults(NavigationHelper.instance, androidx.navigation.fragment.a_2.a(this), getContainerId(),
                R.id.action_settings_fragment_id_to_optionsBottomSheetFragment, null, 4, null);
    }

    /**
     * Turns loading on before the alert. The cancel path and every handled sign-in result turn it
     * off again.
     */
    private void promptLoginToRestore(l_2<? super Boolean, w_2> setLoading, a_2<w_2> onSuccess) {
        setLoading.invoke(true);
        getCustomAlertUtils().showLoginAlert(V(R.string.login_to_restore),
                () -> {
                    getSignInHandler().startSignInFlow(new SignInResultCallback(this, onSuccess, setLoading));
                    return w_2.a;
                },
                new LoginCancelCallback(setLoading));
    }

    /**
     * Shown for INVALID_TIMESTAMP. Confirming opens the system date and time settings.
     */
    private void openDateSettings() {
        getCustomAlertUtils().showWrongTimeAlert(() -> {
            J1(new Intent("android.settings.DATE_SETTINGS"));
            return w_2.a;
        });
    }

    /**
     * The shared text is the market_link string with the package name appended directly, with no
     * separator in between.
     */
    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        share.putExtra(Intent.EXTRA_SUBJECT, v1().getString(R.string.tell_friend_subject));
        share.putExtra(Intent.EXTRA_TEXT, v1().getString(R.string.market_link) + v1().getPackageName());

        ContextHelper.startChooser(u(),
                Intent.createChooser(share, v1().getString(R.string.tell_friend_title)));
    }

    /**
     * Each handled result clears loading first. The alerts and the date prompt are posted with
     * runOnUiThread, so they show on the UI thread whichever thread delivers the result. onSuccess
     * runs on the caller's thread.
     */
    private void handleSignInResult(SignInResult result,
                                    a_2<w_2> onSuccess,
                                    l_2<? super Boolean, w_2> setLoading) {
        switch (result) {
            case CANCEL: {
                setLoading.invoke(false);
                break;
            }
            case INVALID_TIMESTAMP: {
                setLoading.invoke(false);
                u1().runOnUiThread(this::openDateSettings);
                break;
            }
            case SUCCESS: {
                setLoading.invoke(false);
                onSuccess.invoke();
                break;
            }
            case UNKNOWN_ERROR: {
                setLoading.invoke(false);
                u1().runOnUiThread(this::onUnknownErrorRetry);
                break;
            }
            case NO_CONNEXION_ERROR: {
                setLoading.invoke(false);
                u1().runOnUiThread(this::onNoConnectionRetry);
                break;
            }
            // Results not listed here leave the loading state unchanged.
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
     * Assigned by SettingsFragmentInjector during inject, which runs from the attach callbacks. It
     * is null before that.
     */
    public final CustomAlertUtils getCustomAlertUtils() {
        return customAlertUtils;
    }

    /**
     * Same rule as getCustomAlertUtils: null until injection has run.
     */
    public final SignInHandler getSignInHandler() {
        return signInHandler;
    }
}
