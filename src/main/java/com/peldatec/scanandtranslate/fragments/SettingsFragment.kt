/*
 * Hosts the settings screen as a RecyclerView whose adapter is swapped between the settings list
 * and the offline translations list, and back handling and menu titles follow whichever adapter is
 * attached. Clicks on settings rows arrive as events from SettingsClickPerformer and fan out to
 * sign-in, restore, alert and Play Store subscription flows. Rx subscriptions on premium status
 * and ads zone type rebuild the settings rows; all of them share one CompositeDisposable that is
 * only cleared in onDestroy. A separate ads event stream inserts a banner into adContainer, which
 * is only assigned in onViewCreated.
 */
package com.peldatec.scanandtranslate.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.adapters.OfflineTranslationsAdapter
import com.peldatec.scanandtranslate.ads.AdsRepository
import com.peldatec.scanandtranslate.ads.legacy.AdsUtils
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils
import com.peldatec.scanandtranslate.alertutils.RenameAlertUtils
import com.peldatec.scanandtranslate.billing.BillingRepository
import com.peldatec.scanandtranslate.billing.model.PremiumStatus
import com.peldatec.scanandtranslate.interfaces.ChangeMenuListener
import com.peldatec.scanandtranslate.interfaces.OnBackPressedInterface
import com.peldatec.scanandtranslate.network.ResourceError
import com.peldatec.scanandtranslate.network.Status
import com.peldatec.scanandtranslate.settings.SettingsClickPerformer
import com.peldatec.scanandtranslate.settings.SettingsFragmentAdapter
import com.peldatec.scanandtranslate.settings.SettingsType
import com.peldatec.scanandtranslate.signin.SignInHandler
import com.peldatec.scanandtranslate.utils.DarthkilerItemDecorator
import com.peldatec.scanandtranslate.utils.FirebaseEventsUtils
import com.peldatec.scanandtranslate.utils.Utils
import com.peldatec.scanandtranslate.utils.VoiceOutput

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_settings.view.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), OnBackPressedInterface {

    @Inject
    lateinit var offlineTranslationsAdapter: OfflineTranslationsAdapter

    @Inject
    lateinit var adsRepository: AdsRepository

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var customAlertUtils: CustomAlertUtils

    @Inject
    lateinit var signInHandler: SignInHandler

    /**
     * Built in onViewCreated, so it cannot be touched by onResume, onBack or callbacks before the
     * view exists; onBack reattaches this same instance when leaving the offline list.
     */
    private lateinit var settingsAdapter: SettingsFragmentAdapter

    /**
     * Collects both the ads subscription made in onCreate and the billing and zone subscriptions
     * made in onViewCreated, so all of them stay alive until onDestroy.
     */
    private val disposable = CompositeDisposable()

    private lateinit var adContainer: FrameLayout

    /**
     * Only the initialized case does anything; a removal event is ignored here. The banner is
     * added only while the container is empty, so repeated initialization events do not stack
     * banners, and it is skipped entirely when AdsUtils reports isSpend. Tapping the banner opens
     * the subscription screen tagged "_spend_user".
     */
    private fun adWasInitializedOrRemoved(initialized: Boolean) {
        if (initialized) {
            val adsUtils = AdsUtils.getInstance().apply { switchToBannerMode() }
            if (adContainer.childCount == 0 && !AdsUtils.getInstance().isSpend) {
                adContainer.addView(adsUtils.getBannerView {
                    startActivity(
                        Utils.generateIntentForSubscriptionBanner(
                            context,
                            "_spend_user"
                        )
                    )
                })
            }
            // Runs whenever ads are initialized, even if no banner was added because one already
            // exists.
            adsUtils.onResume(requireActivity().applicationContext)
        }
    }

    /**
     * Does nothing unless the user has an ActiveSubscription or GoogleSubscription status. When
     * the repository knows the current subscription id, the Play Store management URL gets it as
     * the sku parameter plus this package name; otherwise the generic subscriptions page opens.
     */
    fun openSubscriptionStatus() {
        val premiumStatus = billingRepository.premiumStatus
        if (premiumStatus is PremiumStatus.ActiveSubscription || premiumStatus == PremiumStatus.GoogleSubscription) {
            val intent = Intent(Intent.ACTION_VIEW)
            val activeSubscription = billingRepository.currentActiveSubscription
            intent.data = Uri.parse(
                if (activeSubscription == null) "https://play.google.com/store/account/subscriptions"
                else "https://play.google.com/store/account/subscriptions?sku=" +
                        activeSubscription + "&package=com.peldatec.scanandtranslate"
            )
            startActivity(intent)
        }
    }

    /**
     * Collects the restore flow on the main thread. Loading shows the spinner and success or error
     * hides it. Only success, or an error other than a missing connection or a cancelled purchase,
     * is logged as a restore event. Each error type is then mapped to its own alert or toast.
     */
    fun restore() {
        MainScope().launch {
            val restoreFLow = billingRepository.restorePremiumStatus()

            restoreFLow.collect {
                when (it.status) {
                    Status.LOADING -> {
                        requireView().progress.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        FirebaseEventsUtils.restoreEvent(
                            requireContext(),
                            "_settings",
                            true
                        )
                        requireView().progress.visibility = View.GONE
                        Toast.makeText(requireContext(), R.string.alert_restore_successfully, Toast.LENGTH_SHORT).show()
                    }

                    Status.ERROR -> {
                        val error = it.error
                        // No-connection and cancelled-purchase errors are left out of the failure
                        // event, while every other error is logged as a failed restore.
                        if (!(error is ResourceError.NoConnexionError || error is ResourceError.PurchaseCanceledError))
                            FirebaseEventsUtils.restoreEvent(requireContext(), "_settings", false)

                        requireView().progress.visibility = View.GONE
                        when (error) {
                            is ResourceError.NoConnexionError -> customAlertUtils.noInternetConnection()
                            is ResourceError.PleaseTryAgainLaterError -> customAlertUtils.somethingWentWrongTryAgain()
                            is ResourceError.UserUnauthenticatedError -> customAlertUtils.customLoginAlert(getString(R.string.login_to_restore)) {
                                // After a successful sign-in the whole restore is started again.
                                // This is the only path where restore calls itself.
                                signInHandler.signIn(this@SettingsFragment) {
                                    restore()
                                }
                            }
                            is ResourceError.NoEntitlementsReceived -> Toast.makeText(
                                requireContext(),
                                R.string.restore_failed,
                                Toast.LENGTH_SHORT
                            ).show()
                            is ResourceError.OnlyPendingEntitlementsReceived -> customAlertUtils.pendingPurchaseReceived()
                            else -> customAlertUtils.somethingWentWrong()
                        }
                    }
                }
            }
        }
    }


    /**
     * Sign-in results come back here with request code 1123. The handler's completion callback can
     * run off the main thread, so the row refresh is posted to the UI thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1123 is the sign-in request code
        if (requestCode == 1123) signInHandler.onActivityResult(data) {
            requireActivity().runOnUiThread { settingsAdapter.notifyDataSetChanged() }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebaseEventsUtils.openScreenEvent(context, "View_Settings")
    }

    /**
     * Leaving the offline translations list restores the settings title and adapter and returns 3.
     * When the settings list is already showing it returns 1. The caller decides what those values
     * mean.
     */
    override fun onBack(): Int {
        return if (requireView().settings_fragment_recycler_view.adapter is OfflineTranslationsAdapter) {
            (requireActivity() as ChangeMenuListener).changeMenu(getString(R.string.settings), 0)
            requireView().settings_fragment_recycler_view.adapter = settingsAdapter
            3
        } else 1
    }

    /**
     * Subscribes before any view exists, so an ads event delivered this early would reach
     * adWasInitializedOrRemoved before adContainer is assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable.add(
            adsRepository.publishSubject.subscribe {
                if (it is AdsRepository.AdsHandlerEvent.OnAdInitializedOrRemoved) {
                    adWasInitializedOrRemoved(it.initialized)
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the layout's root layout params are not applied from the
        // container.
        return View.inflate(requireActivity(), R.layout.fragment_settings, null)
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Stops ads, speech output and any open rename dialogs before the fragment goes into the
     * background.
     */
    override fun onPause() {
        adsRepository.onPause()
        VoiceOutput.stopTextToSpeech()
        RenameAlertUtils.dismissAlerts()
        super.onPause()
    }

    /**
     * Reapplies the toolbar title that matches the adapter currently attached, so returning from
     * another screen keeps the offline title while that list is showing. The settings rows are
     * then redrawn, for example to reflect a sign-in state changed elsewhere.
     */
    override fun onResume() {
        super.onResume()
        adsRepository.onResume()
        if (requireView().settings_fragment_recycler_view.adapter is OfflineTranslationsAdapter) {
            (requireActivity() as ChangeMenuListener).changeMenu(
                getString(R.string.offline_translation),
                0
            )
        } else {
            (requireActivity() as ChangeMenuListener).changeMenu(getString(R.string.settings), 0)
        }
        settingsAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adContainer = view.findViewById(R.id.adContainer)
        requireView().settings_fragment_recycler_view.addItemDecoration(DarthkilerItemDecorator(requireActivity()).apply {
            setMDivider(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.settings_divider
                )
            )
        })


        // Each NeedPerformEvent from a row click maps to one action. The OFFLINE event swaps the
        // recycler's adapter in place instead of navigating, and onBack and onResume detect that
        // by checking the adapter type.
        val settingsClickListener =
            SettingsClickPerformer(requireActivity() as AppCompatActivity) {
                when (it) {
                    SettingsClickPerformer.NeedPerformEvent.LOGIN -> {
                        signInHandler.signInOut(this@SettingsFragment) {
                            settingsAdapter.notifyDataSetChanged()
                        }
                    }

                    SettingsClickPerformer.NeedPerformEvent.OFFLINE -> {
                        (requireActivity() as ChangeMenuListener).changeMenu(
                            getString(R.string.offline_translation),
                            0
                        )
                        requireView().settings_fragment_recycler_view.adapter =
                            offlineTranslationsAdapter
                        offlineTranslationsAdapter.refresh()
                    }

                    SettingsClickPerformer.NeedPerformEvent.RATE_ALERT -> {
                        customAlertUtils.rateAlert()
                    }

                    SettingsClickPerformer.NeedPerformEvent.BORDER_COLOR -> {
                        // The chosen color is saved through SettingsType, and the adapter is
                        // redrawn so the row shows the new value.
                        customAlertUtils.setBorderColorAlert {
                            SettingsType.setBorderConstant(requireContext(), it)
                            settingsAdapter.notifyDataSetChanged()
                        }
                    }

                    SettingsClickPerformer.NeedPerformEvent.RESTORE -> {
                        restore()
                    }

                    SettingsClickPerformer.NeedPerformEvent.SUBSCRIPTION_STATUS -> {
                        openSubscriptionStatus()
                    }
                }
            }

        // Seeded with the premium status known at this moment; the two subscriptions below push
        // later changes through refresh.
        settingsAdapter = SettingsFragmentAdapter(
            billingRepository.premiumStatus,
            requireActivity(),
            adsRepository,
            settingsClickListener
        )


        // This subject is not given a scheduler, so each update is marshalled to the UI thread by
        // hand. The zone flag is read from the repository's current value at that moment.
        disposable.add(billingRepository.premiumStatusSubject.subscribe {
            requireActivity().runOnUiThread {
                settingsAdapter.refresh(it, adsRepository.currentUserAdsZoneType.isCCPAOrGDPRZone)
            }
        })
        // Delivered on the main thread through observeOn. The zone flag comes from the event and
        // is paired with the current premium status, so either stream can rebuild the rows with
        // both values.
        disposable.add(
            adsRepository.zoneTypeBehaviourSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    settingsAdapter.refresh(billingRepository.premiumStatus, it.isCCPAOrGDPRZone)
                }
        )

        // Attached after both subscriptions are registered, so the first list shown already uses
        // settingsAdapter.
        requireView().settings_fragment_recycler_view.adapter = settingsAdapter

        // The speech locale is built from the appNameCode string resource, read as a language tag.
        VoiceOutput.getInstance(context).setLocale(
            Locale.forLanguageTag(getString(R.string.appNameCode))
        )
    }
}
