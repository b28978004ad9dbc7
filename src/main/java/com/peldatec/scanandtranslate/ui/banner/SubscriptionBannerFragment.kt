/*
 * Shows the subscription banner screen and turns the events its view model emits into navigation,
 * alerts, toasts and sign-in flows. During creation the fragment logs the screen once, hides the
 * progress indicator and switches the status bar style (both restored in onDetach), and opens two
 * subscriptions to the same bannerEvents stream. One subscription reacts to every event
 * immediately, and the other reacts only after a 400 ms pause to purchase and navigation clicks.
 * Sign-in results are funneled back into the view model by clearing its loading flag on every
 * non-success outcome, so the screen does not stay stuck in a loading state.
 */
package com.peldatec.scanandtranslate.ui.banner

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel.BannerState
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel.BannerEvent.*
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import app.common.ContextHelper
import app.common.NavigationHelper
import app.databinding.SubscriptionBannerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.purchase.PurchaseOption
import signin.SignInHandler
import signin.SignInStatus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fragment that displays the subscription banner with offer details.
 * Handles user interactions for purchasing and restoring subscriptions.
 */
class SubscriptionBannerFragment :
    HiltBaseFragment(null, R.id.subscription_banner_fragment_id) {

    /**
     * Starts the sign-in flows used by the purchase, restore and unauthenticated-purchase paths,
     * and reports one SignInStatus to the callback it is given.
     */
    @Inject
    lateinit var signInHandler: SignInHandler

    @Inject
    lateinit var customAlertUtils: CustomAlertUtils

    /**
     * Used for banner-shown and purchased-attempts events, alongside the inherited analytics
     * logger that records screen and item clicks.
     */
    @Inject
    lateinit var appCenterEventUtils: AnalyticsLogger

    /**
     * Scoped to the subscription banner navigation graph, so other destinations in that graph that
     * use the same scope get this same instance rather than a new one.
     */
    private val viewModel: SubscriptionBannerViewModel by hiltNavGraphViewModels(R.id.subscription_banner_nav_graph)

    /**
     * Holds both event subscriptions; they are created in onCreate and cleared in onDestroy, so
     * their lifetime matches the fragment instance rather than its view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reverses the two UI changes made in onCreate, turning the progress indicator back on and
     * restoring the light status bar, before the fragment leaves its host.
     */
    override fun onDetach() {
        setProgressVisible(true)
        setLightStatusBar(true)
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so a configuration change that recreates the fragment with saved
        // state does not log a second screen show.
        if (savedInstanceState == null) {
            // Falls back to a fixed placeholder string when the caller passed no openedType
            // argument, so the analytics calls always receive a non-null value.
            val openedType = arguments?.getString("openedType") ?: "wtf null"
            analytics.logShowScreen(openedType)
            appCenterEventUtils.logBannerShow(openedType)
        }

        // Runs on every creation, including recreation from saved state.
        sendResult("subscription_banner_request")
        setProgressVisible(false)
        setLightStatusBar(false)
        subscribeToState()
        subscribeToDebouncedState()
        // A result from the attempts bottom sheet closes the banner. The bundle value defaults to
        // -1 when it is missing, so only a positive count, for example 3, shows the reward toast
        // and pops the screen; zero or a missing value is ignored.
        setFragmentResultListener("attempts request key") { _, bundle ->
            val addedAttempts = bundle.getInt("add attempts and close banner", -1)
            if (addedAttempts > 0) {
                showRewardAndClose(addedAttempts)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the view model on the fragment lifecycle, not the view lifecycle, so it keeps
        // receiving lifecycle callbacks across view recreation.
        lifecycle.addObserver(viewModel)
        return SubscriptionBannerBinding.inflate(inflater, container, false).run {
            setViewModel(this@SubscriptionBannerFragment.viewModel)
            root
        }
    }

    override fun onDestroy() {
        // clear() disposes both subscriptions but keeps the container usable.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Subscribe to state changes and handle appropriate actions.
     */
    private fun subscribeToState() {
        disposables.add(
            viewModel.bannerEvents.observeOn(AndroidSchedulers.mainThread()).subscribe {
                when (it) {
                    is OnCloseBanner -> closeBanner(it.skipEvent)
                    is OnUnauthRestore -> handleRestore(it.f)
                    is OnUnauthPurchase -> handlePurchase(it.f, it.requiresCustomAlert)
                    is OnSkipBanner -> onBannerDismissed()
                    is OnRestoreSuccess -> onRestoreSuccess()
                    is OnUnknownError -> customAlertUtils.showSomethingWentWrongAlert()
                    is OnNoEntitlements -> showRestoreFailed()
                    is OnTryAgainLater -> CustomAlertUtils.showTryAgainAlertDefault(customAlertUtils, null, 1, null)
                    is OnNoConnection -> customAlertUtils.showNoInternetAlert()
                    is OnPurchaseFailed -> showAccountAlert()
                    is OnAdditionAttemptsReceived -> onAttemptsAdded(it.currentAdditionalAttemptsCount)
                    is OnInvalidTimestamp -> openDateSettings()
                    is OnUnauthAutoRestorePurchase -> handleUnauthenticatedPurchase(it.f)
                    else -> {}
                }
            })
    }

    /**
     * Subscribe to debounced state changes for user interactions.
     */
    private fun subscribeToDebouncedState() {
        disposables.add(
            viewModel.bannerEvents.debounce(
                400L,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                when (it) {
                    is OnOfferSelected -> {
                        // Offer selections start a purchase only when the view model reports the
                        // offer-style banner; otherwise the selection is dropped here.
                        if (viewModel.isOfferBanner()) {
                            analytics.logPurchaseItemClick(it.selectedProduct.productId)
                            purchaseProduct(it.selectedProduct)
                        }
                    }

                    is OnGetNowButtonClick -> {
                        Log.d("Test", "mylog it.selectedProduct.productId: " + it.product.productId)
                        // The click is logged only for the old offer design, but the purchase
                        // starts for every design.
                        if (viewModel.bannerState.get() == BannerState.OFFER_OLD_DESIGN
                        ) {
                            analytics.logPurchaseItemClick(it.product.productId)
                        }
                        purchaseProduct(it.product)
                    }

                    is OnBannerClick -> ContextHelper.openStore(requireContext())

                    is OnAllScansClick -> openAttemptsSheet()
                    else -> {}
                }
            })
    }

    private fun closeBanner(byUserClick: Boolean) {
        // Skip analytics are logged only when the close did not come from a user click. The flag
        // comes from the event's skipEvent field, and internal callers in this class always pass
        // true.
        if (!byUserClick) {
            val value = arguments?.getString("openedType") ?: "null wtf"
            analytics.logSkipScreen(value)
        }
        // If the attempts bottom sheet is on top, it is popped first so that the second pop
        // removes the banner itself rather than just the sheet.
        if (NavHostFragment.findNavController(this).currentDestination?.id
            == R.id.attemptsBottomSheetFragment
        ) {
            NavHostFragment.findNavController(this).popBackStack()
        }
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun showRewardAndClose(amount: Int?) {
        // The toast appears only for a non-null amount, but the screen is popped either way.
        amount?.let {
            val message = getString(R.string.scan_amount_reward_message, amount)
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onAttemptsAdded(amount: Int) {
        // Reports purchased attempts and shows the same reward message as the bottom-sheet path,
        // but leaves the banner open.
        appCenterEventUtils.logPurchaseAmountsSuccessFull(amount)
        val message = getString(R.string.scan_amount_reward_message, amount)
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun openAttemptsSheet() {
        // Delegates to the helper with this fragment's container id, so the decision whether the
        // action may run is made by NavigationHelper, not here.
        NavigationHelper.instance.navigateIfCurrent(
            NavHostFragment.findNavController(this),
            containerId,
            R.id.action_subscriptionBannerFragment_to_attemptsBottomSheet,
            null
        )
    }

    private fun showRestoreFailed() {
        Toast.makeText(requireContext(), R.string.restore_failed, Toast.LENGTH_SHORT).show()
    }

    private fun showAccountAlert() {
        // The banner closes as the alert's callback, so it stays visible until that callback runs.
        customAlertUtils.showPurchaseProcessingAlert {
            closeBanner(true)
        }
    }

    private fun onBannerDismissed() {
        closeBanner(true)
    }

    private fun onRestoreSuccess() {
        Toast.makeText(requireContext(), R.string.alert_restore_successfully, Toast.LENGTH_SHORT)
            .show()
        closeBanner(true)
    }

    /**
     * The success callback is a suspend function, so it is started in a new main-thread coroutine
     * scope instead of being called directly. Each failure status clears isLoading, and alerts are
     * shown only while the fragment is at least STARTED, because a sign-in result can arrive after
     * the screen has gone to the background.
     */
    private fun handleUnauthenticatedPurchase(onSuccess: suspend () -> Unit) {
        customAlertUtils.showLoginAlert(
            getString(R.string.login_to_purchase),
            {
                signInHandler.startSignInFlow {
                    when (it) {
                        SignInStatus.SUCCESS -> {
                            MainScope().launch {
                                onSuccess()
                            }
                        }

                        SignInStatus.CANCEL -> viewModel.isLoading.set(false)

                        SignInStatus.INVALID_TIMESTAMP -> {
                            viewModel.isLoading.set(false)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                customAlertUtils.showWrongTimeAlert {
                                    // The action opens the system date and time settings so the
                                    // user can correct the clock that caused the timestamp error.
                                    this@SubscriptionBannerFragment.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                                }
                            }
                        }

                        SignInStatus.UNKNOWN_ERROR -> {
                            viewModel.isLoading.set(false)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                customAlertUtils.showSomethingWentWrongAlert()
                            }
                        }

                        SignInStatus.NO_CONNEXION_ERROR -> {
                            viewModel.isLoading.set(false)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                customAlertUtils.showNoInternetAlert()
                            }
                        }

                        else -> {}
                    }
                }
            },
            {
                // The other login-alert callback also clears the loading flag, so leaving the
                // alert without signing in does not keep the spinner.
                viewModel.isLoading.set(false)
            }
        )
    }

    /**
     * requiresLogin comes from the event's requiresCustomAlert field. When it is true, the user
     * sees a login prompt before sign-in starts; when it is false, sign-in starts immediately.
     * Both paths finish in signInThen.
     */
    private fun handlePurchase(
        onSuccess: (() -> Unit)?,
        requiresLogin: Boolean
    ) {
        if (requiresLogin) {
            customAlertUtils.showLoginAlert(
                getString(R.string.login_to_purchase),
                {
                    signInThen(onSuccess)
                },
                {
                    viewModel.hideLoading()
                },
            )
        } else {
            signInThen(onSuccess)
        }
    }

    /**
     * Follows the same status handling as handleUnauthenticatedPurchase, but runs a plain,
     * nullable callback on success and uses the restore prompt text.
     */
    private fun handleRestore(onSuccess: (() -> Unit)?) {
        customAlertUtils.showLoginAlert(
            getString(R.string.login_to_restore),
            {
                signInHandler.startSignInFlow {
                    when (it) {
                        SignInStatus.SUCCESS -> onSuccess?.invoke()

                        SignInStatus.CANCEL -> viewModel.isLoading.set(false)

                        SignInStatus.INVALID_TIMESTAMP -> {
                            viewModel.isLoading.set(false)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                customAlertUtils.showWrongTimeAlert {
                                    this@SubscriptionBannerFragment.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                                }
                            }
                        }

                        SignInStatus.UNKNOWN_ERROR -> {
                            viewModel.isLoading.set(false)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                customAlertUtils.showSomethingWentWrongAlert()
                            }
                        }

                        SignInStatus.NO_CONNEXION_ERROR -> {
                            viewModel.isLoading.set(false)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                customAlertUtils.showNoInternetAlert()
                            }
                        }

                        else -> {}
                    }
                }
            },
            {
                viewModel.isLoading.set(false)
            },
        )
    }

    /**
     * Handles an invalid-timestamp event from the view model with the same date-settings action
     * used by the sign-in failure branches.
     */
    private fun openDateSettings() {
        customAlertUtils.showWrongTimeAlert {
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
    }

    private fun purchaseProduct(option: PurchaseOption) {
        // Passes the hosting activity because the view model's purchase call needs it;
        // requireActivity throws if the fragment is no longer attached.
        viewModel.purchaseProduct(option, requireActivity())
    }

    /**
     * Shared by both branches of handlePurchase. Every non-success status calls hideLoading,
     * whereas the restore paths set isLoading directly, and the alerts carry the same STARTED
     * guard used elsewhere in this class.
     */
    private fun signInThen(onSuccess: (() -> Unit)?) {
        signInHandler.startSignInFlow {
            Log.d("Test", "mylog signinresult: " + it)
            when (it) {
                SignInStatus.SUCCESS -> onSuccess?.invoke()

                SignInStatus.CANCEL -> viewModel.hideLoading()

                SignInStatus.INVALID_TIMESTAMP -> {
                    viewModel.hideLoading()
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        customAlertUtils.showWrongTimeAlert {
                            this@SubscriptionBannerFragment.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                        }
                    }
                }

                SignInStatus.UNKNOWN_ERROR -> {
                    viewModel.hideLoading()
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        customAlertUtils.showSomethingWentWrongAlert()
                    }
                }

                SignInStatus.NO_CONNEXION_ERROR -> {
                    viewModel.hideLoading()
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        customAlertUtils.showNoInternetAlert()
                    }
                }

                else -> {}
            }
        }
    }
}
