/*
 * Shows a subscription offer screen and turns view-model events into purchase, restore, sign-in,
 * reward and close actions, finishing the activity when a flow ends. onCreate subscribes twice to
 * the same viewModel.events stream, so every event reaches both handlers. A debounced subscription
 * sends product and navigation events to onDebouncedEvent, and an immediate one sends the rest to
 * onEvent. Sign-in outcomes come back through signInHandler callbacks, where failures clear the
 * view model's loading or login state and push a Cancel into attemptsEventSubject for the attempts
 * sheet. The two subscriptions and mainScope live as long as the activity and are released in
 * onDestroy.
 */
package com.peldatec.scanandtranslate.ui.banner

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.common.TermsFragment
import com.peldatec.scanandtranslate.data.analytics.AppCenterEventUtils
import com.peldatec.scanandtranslate.data.analytics.FirebaseEventUtils
import com.peldatec.scanandtranslate.data.billing.model.ProductInfo
import com.peldatec.scanandtranslate.data.signin.SignInHandler
import com.peldatec.scanandtranslate.data.signin.SignInResult
import com.peldatec.scanandtranslate.databinding.SubscriptionBannerBinding
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetFragment
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionBannerActivity : BaseBannerActivity() {


    @Inject
    lateinit var signInHandler: SignInHandler

    @Inject
    lateinit var customAlertUtils: CustomAlertUtils

    @Inject
    lateinit var firebaseEventUtils: FirebaseEventUtils

    @Inject
    lateinit var appCenterEventUtils: AppCenterEventUtils

    /**
     * Scoped to this activity through the viewModels() delegate, so it outlives configuration
     * changes while the subscriptions below are rebuilt in each onCreate.
     */
    private val viewModel: SubscriptionBannerViewModel by viewModels()

    /**
     * Holds both viewModel.events subscriptions so onDestroy can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Used only to run the suspend purchase action after a successful sign-in; it is cancelled in
     * onDestroy.
     */
    private val mainScope = MainScope()

    /**
     * Passed to the attempts sheet; as a PublishSubject it only delivers Cancel events emitted
     * after the sheet subscribes, so a Cancel sent while no sheet listens is dropped.
     */
    private val attemptsEventSubject: PublishSubject<AttemptsBottomSheetFragment.Event> = PublishSubject.create()

    /**
     * A null amount skips the toast but the activity still finishes; amount 5 shows the reward
     * message formatted with 5 and then finishes.
     */
    private fun showRewardAndFinish(amount: Int?) {
        amount?.let {
            Toast.makeText(
                this,
                getString(R.string.scan_amount_reward_message, it),
                Toast.LENGTH_LONG
            ).show()
        }
        finish()
    }

    /**
     * A closed event is logged only for an unsuccessful close; the !! throws if the activity was
     * started without an "openedType" extra.
     */
    private fun closeBanner(success: Boolean) {
        if (!success) {
            val openedType = intent.getStringExtra("openedType")!!
            firebaseEventUtils.logClosed(openedType)
        }
        finish()
    }

    /**
     * Back counts as an unsuccessful close; super is not called, so finishing comes from
     * closeBanner.
     */
    override fun onBackPressed() {
        closeBanner(false)
    }

    /**
     * Unlike showRewardAndFinish, this logs the reward and leaves the activity open.
     */
    private fun grantScanReward(amount: Int) {
        appCenterEventUtils.logScanReward(amount)
        Toast.makeText(
            this,
            getString(R.string.scan_amount_reward_message, amount),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Buying from the sheet goes through the same view-model purchase path as the banner, and a
     * reward from the sheet finishes this activity.
     */
    private fun showAttemptsSheet() {
        AttemptsBottomSheetFragment.newInstance(
            Bundle(),
            { product -> purchaseProductFromEvent(product) },
            { amount -> showRewardAndFinish(amount) },
            attemptsEventSubject
        ).apply {
            show(supportFragmentManager, tag)
        }
    }

    private fun showRestoreFailed() {
        Toast.makeText(
            this,
            R.string.restore_failed,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Closing from this alert counts as success, so no closed event is logged.
     */
    private fun showRetryAlert() {
        customAlertUtils.showCloseAlert { closeBanner(true) }
    }

    private fun closeAfterPurchase() {
        closeBanner(true)
    }

    private fun onRestoreSucceeded() {
        Toast.makeText(
            this,
            R.string.alert_restore_successfully,
            Toast.LENGTH_SHORT
        ).show()
        closeBanner(true)
    }

    /**
     * Confirming the login alert starts sign-in and dismissing it only stops the loading
     * indicator. Each failure result clears loading, cancels the attempts sheet, and shows an
     * alert only while the activity is not finishing, so no dialog opens on a closing window.
     * Results not listed leave the loading state untouched.
     */
    private fun requireLoginForPurchase(action: suspend () -> Unit) {
        customAlertUtils.showLoginAlert(
            getString(R.string.login_to_purchase),
            {
                signInHandler.signIn { result ->
                    when (result) {
                        SignInResult.CANCEL -> {
                            attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                            viewModel.progress.setLoading(false)
                        }
                        SignInResult.SUCCESS -> {
                            // The suspend action needs a coroutine scope, so it runs in the
                            // activity's main-thread scope after sign-in succeeds.
                            mainScope.launch {
                                action.invoke()
                            }
                        }
                        SignInResult.UNKNOWN_ERROR -> {
                            viewModel.progress.setLoading(false)
                            attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                            if (!isFinishing) {
                                customAlertUtils.showUnknownError()
                            }
                        }
                        SignInResult.NO_CONNEXION_ERROR -> {
                            viewModel.progress.setLoading(false)
                            attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                            if (!isFinishing) {
                                customAlertUtils.showNoConnection()
                            }
                        }
                        SignInResult.INVALID_TIMESTAMP -> {
                            viewModel.progress.setLoading(false)
                            attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                            if (!isFinishing) {
                                customAlertUtils.showDateAlert {
                                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                                }
                            }
                        }
                        else -> { }
                    }
                }
            },
            {
                viewModel.progress.setLoading(false)
            }
        )
    }

    /**
     * With requiresLogin the user must confirm the login alert first, and dismissing it resets
     * login state. Otherwise sign-in starts at once.
     */
    private fun runPurchaseOrLogin(action: (() -> Unit)?, requiresLogin: Boolean) {
        if (requiresLogin) {
            customAlertUtils.showLoginAlert(
                getString(R.string.login_to_purchase),
                { signInThen(action) },
                { viewModel.resetLoginState() }
            )
        } else {
            signInThen(action)
        }
    }

    /**
     * Mirrors requireLoginForPurchase, but the action runs synchronously inside the sign-in
     * callback and nothing is sent to the attempts sheet. A null action leaves loading on after a
     * successful sign-in.
     */
    private fun requireLoginForRestore(action: (() -> Unit)?) {
        customAlertUtils.showLoginAlert(
            getString(R.string.login_to_restore),
            {
                signInHandler.signIn { result ->
                    when (result) {
                        SignInResult.CANCEL -> viewModel.progress.setLoading(false)
                        SignInResult.SUCCESS -> action?.invoke()
                        SignInResult.UNKNOWN_ERROR -> {
                            viewModel.progress.setLoading(false)
                            if (!isFinishing) {
                                customAlertUtils.showUnknownError()
                            }
                        }
                        SignInResult.NO_CONNEXION_ERROR -> {
                            viewModel.progress.setLoading(false)
                            if (!isFinishing) {
                                customAlertUtils.showNoConnection()
                            }
                        }
                        SignInResult.INVALID_TIMESTAMP -> {
                            viewModel.progress.setLoading(false)
                            if (!isFinishing) {
                                customAlertUtils.showDateAlert {
                                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                                }
                            }
                        }
                        else -> { }
                    }
                }
            },
            { viewModel.progress.setLoading(false) }
        )
    }

    /**
     * Confirming the alert opens the system date and time settings screen.
     */
    private fun showDateSettingsAlert() {
        customAlertUtils.showDateAlert {
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
    }

    /**
     * Starts a purchase for a banner product and passes this activity to the view model for the
     * purchase flow.
     */
    private fun purchaseProduct(product: ProductInfo) {
        viewModel.startPurchase(product, this)
    }

    /**
     * Starts a purchase for a product picked in the attempts sheet through the same view-model
     * call as purchaseProduct.
     */
    private fun purchaseProductFromEvent(product: ProductInfo) {
        viewModel.startPurchase(product, this)
    }

    /**
     * Unlike the two login helpers above, failures here reset the view model's login state instead
     * of only its progress flag, and the attempts sheet is told to cancel on every failure,
     * including a user cancel.
     */
    private fun signInThen(action: (() -> Unit)?) {
        signInHandler.signIn { result ->
            when (result) {
                SignInResult.CANCEL -> {
                    viewModel.resetLoginState()
                    attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                }
                SignInResult.SUCCESS -> action?.invoke()
                SignInResult.UNKNOWN_ERROR -> {
                    viewModel.resetLoginState()
                    attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                    if (!isFinishing) {
                        customAlertUtils.showUnknownError()
                    }
                }
                SignInResult.NO_CONNEXION_ERROR -> {
                    viewModel.resetLoginState()
                    attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                    if (!isFinishing) {
                        customAlertUtils.showNoConnection()
                    }
                }
                SignInResult.INVALID_TIMESTAMP -> {
                    viewModel.resetLoginState()
                    attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
                    if (!isFinishing) {
                        customAlertUtils.showDateAlert {
                            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                        }
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Only the last event of a burst arrives here, after 400 ms without a new event; two product
     * clicks 100 ms apart give one purchase for the second product. A ProductClick while logged
     * out is dropped. ProductViewed also starts a purchase but logs the selection only for the
     * old-design offer.
     */
    private fun onDebouncedEvent(event: SubscriptionBannerViewModel.ViewModelEvent) {
        val product = when (event) {
            is SubscriptionBannerViewModel.ViewModelEvent.ProductClick -> {
                if (!viewModel.isLoggedIn()) return
                firebaseEventUtils.logProductSelected(event.product.productId)
                event.product
            }
            is SubscriptionBannerViewModel.ViewModelEvent.ProductViewed -> {
                if (viewModel.offerType.value == SubscriptionBannerViewModel.ViewModelState.OFFER_OLD_DESIGN) {
                    firebaseEventUtils.logProductSelected(event.product.productId)
                }
                event.product
            }
            is SubscriptionBannerViewModel.ViewModelEvent.OpenTerms -> {
                TermsFragment.openTerms(this)
                return
            }
            is SubscriptionBannerViewModel.ViewModelEvent.OpenPrivacy -> {
                TermsFragment.openPrivacyPolicy(this)
                return
            }
            is SubscriptionBannerViewModel.ViewModelEvent.OpenAttempts -> {
                showAttemptsSheet()
                return
            }
            else -> return
        }
        // Reached only for ProductClick and ProductViewed, since every other branch returns.
        purchaseProduct(product)
    }

    /**
     * Runs for every event without debouncing; events handled in onDebouncedEvent fall to the else
     * branch here and do nothing.
     */
    private fun onEvent(event: SubscriptionBannerViewModel.ViewModelEvent) {
        when (event) {
            is SubscriptionBannerViewModel.ViewModelEvent.Close ->
                closeBanner(event.success)
            is SubscriptionBannerViewModel.ViewModelEvent.RestoreLogin ->
                requireLoginForRestore(event.action)
            is SubscriptionBannerViewModel.ViewModelEvent.PurchaseLogin ->
                runPurchaseOrLogin(event.action, event.requiresLogin)
            SubscriptionBannerViewModel.ViewModelEvent.AfterPurchase ->
                closeAfterPurchase()
            SubscriptionBannerViewModel.ViewModelEvent.RestoreSuccess ->
                onRestoreSucceeded()
            SubscriptionBannerViewModel.ViewModelEvent.ShowUnknownError ->
                customAlertUtils.showUnknownError()
            SubscriptionBannerViewModel.ViewModelEvent.RestoreFailed ->
                showRestoreFailed()
            SubscriptionBannerViewModel.ViewModelEvent.GenericAlert ->
                customAlertUtils.showGenericAlert()
            SubscriptionBannerViewModel.ViewModelEvent.NoConnection ->
                customAlertUtils.showNoConnection()
            SubscriptionBannerViewModel.ViewModelEvent.RetryAlert ->
                showRetryAlert()
            is SubscriptionBannerViewModel.ViewModelEvent.Reward ->
                showRewardAndFinish(event.amount)
            is SubscriptionBannerViewModel.ViewModelEvent.GrantReward ->
                grantScanReward(event.amount)
            is SubscriptionBannerViewModel.ViewModelEvent.RequireLoginPurchase ->
                requireLoginForPurchase(event.action)
            SubscriptionBannerViewModel.ViewModelEvent.DateSettings ->
                showDateSettingsAlert()
            // This event cancels the attempts sheet through the subject rather than opening it.
            SubscriptionBannerViewModel.ViewModelEvent.AttemptsSheet ->
                attemptsEventSubject.onNext(AttemptsBottomSheetFragment.Event.Cancel)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SubscriptionBannerBinding>(
            this,
            R.layout.activity_subscription_banner
        )
        // savedInstanceState is null only on first creation, so opening is logged once and not
        // again after recreation; both reads take the same extra and throw if it is missing.
        if (savedInstanceState == null) {
            val openedType = intent.getStringExtra("openedType")!!
            firebaseEventUtils.logOpened(openedType)
            val openedTypeApp = intent.getStringExtra("openedType")!!
            appCenterEventUtils.logOpened(openedTypeApp)
        }

        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel

        // Product selection and navigation events are debounced; the rest run on the main thread.
        compositeDisposable.add(
            viewModel.events
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> onDebouncedEvent(event) }
        )

        // A second subscription to the same stream, so each event is handled here without waiting
        // for the debounce window.
        compositeDisposable.add(
            viewModel.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> onEvent(event) }
        )

        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        // clear disposes both subscriptions but keeps the container usable, and cancelling
        // mainScope stops a purchase action started after sign-in from running on a destroyed
        // activity.
        compositeDisposable.clear()
        mainScope.cancel()
        super.onDestroy()
    }
}
