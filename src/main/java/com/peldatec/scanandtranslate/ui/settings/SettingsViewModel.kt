/*
 * Drives a settings screen: menu rows push user actions into one subject, which one subscriber
 * handles at once and a second handles only after 400 ms of quiet, and results go to the view as
 * one-shot SettingsEvent values. The list of rows is rebuilt whenever premium status or the ads
 * regulation type changes. Each rebuild hands the rows the same action subject and loading flag,
 * so rows can report back and show progress. settingsLoading works as a busy flag: it blocks a
 * second sign-in prompt or restore while one is running, and callbacks carried inside events let
 * the view clear it. onCleared disposes all subscriptions and shuts the speaker down.
 */
package com.peldatec.scanandtranslate.ui.settings

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingRepository
import app.billing.error.BillingError
import app.billing.error.Result
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import consent.RegulationType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.binding.RecyclerViewItem
import app.purchase.PremiumStatus
import settings.items.SettingsItem.SettingsAction
import app.menu.AppSettings
import app.menu.MenuItemFactory
import app.speech.TextSpeaker

class SettingsViewModel(
    private val settingsCacheClient: AppSettings,
    private val textToSpeechHelper: TextSpeaker,
    private val settingsRepository: MenuItemFactory,
    private val billingRepository: BillingRepository,
    private val appCenterEventUtils: AnalyticsLogger,
    adsRepository: AdsRepository
) : ViewModel(), LifecycleObserver {

    /**
     * A PublishSubject gives each subscriber only new events, so a view that subscribes again does
     * not receive the last event a second time.
     */
    val events: PublishSubject<SettingsEvent> = PublishSubject.create()
    /**
     * Both init subscribers read this subject, and loadSettingsItems passes it to every built
     * item, so rows emit their actions here.
     */
    private val settingsTypeEvents: PublishSubject<SettingsAction> = PublishSubject.create()
    /**
     * Holds the four init subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays unset until loadSettingsItems first runs, and each rebuild replaces the whole list.
     */
    val settingsItems = ObservableField<List<RecyclerViewItem>>()
    /**
     * True while a restore or sign-in flow is in progress; showRestoreAlert and the restore action
     * check it before starting another.
     */
    val settingsLoading = ObservableBoolean(false)

    init {
        // Every action reaches handleSettingsType right away, and actions it does not match fall
        // into its empty else.
        disposables.add(
                settingsTypeEvents.subscribe { onSettingsTypeEvent ->
                    handleSettingsType(onSettingsTypeEvent)
                }
        )

        // The same actions, debounced: an action gets through only if no other action follows
        // within 400 ms, so rapid taps collapse to the last one. RxJava's debounce emits on the
        // computation scheduler, so handleSettingsTypeEvent runs off the main thread.
        disposables.add(
                settingsTypeEvents.debounce(400, TimeUnit.MILLISECONDS)
                        .subscribe { onSettingsTypeEventDebounced ->
                            handleSettingsTypeEvent(onSettingsTypeEventDebounced)
                        }
        )

        // The status value is ignored; any emission just rebuilds the rows.
        disposables.add(
                billingRepository.getPremiumStatusSubject().subscribe { handlePurchaseUpdate(it) }
        )

        // Switches to the main thread before rebuilding the rows, because the rebuild sets bound
        // fields.
        disposables.add(
                adsRepository.adsZoneTypeFlow
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { handleAdsUpdate(it) }
        )
    }

    private fun setSettingsLoading(b: Boolean) {
        settingsLoading.set(b)
    }

    /**
     * Handles actions without delay. Navigation actions become object events for the view, and
     * value actions write straight to AppSettings.
     */
    private fun handleSettingsType(q: SettingsAction) {
        when (q) {
            is SettingsAction.ShowThemeAction -> {
                events.onNext(SettingsEvent.ShowPurchase)
            }

            is SettingsAction.ShowLanguageAction -> {
                events.onNext(SettingsEvent.ShowSpeech)
            }

            is SettingsAction.ShowPrivacyAction -> {
                events.onNext(SettingsEvent.ShowLanguage)
            }

            is SettingsAction.ShowTermsAction -> {
                events.onNext(SettingsEvent.ShowSignIn)
            }

            is SettingsAction.ShowSupportAction -> {
                events.onNext(SettingsEvent.ShowTerms)
            }

            is SettingsAction.ShowPremiumAction -> {
                events.onNext(SettingsEvent.ShowPrivacy)
            }

            is SettingsAction.ShowHelpAction -> {
                appCenterEventUtils.logSettingsSupportClick()
                events.onNext(SettingsEvent.ShowRating)
            }

            is SettingsAction.ShowAboutAction -> {
                events.onNext(SettingsEvent.ShowFeedback)
            }

            is SettingsAction.ShowLicenseAction -> {
                events.onNext(SettingsEvent.ShowHelp)
            }

            is SettingsAction.NotifyAction -> {
                // The event carries the stored colour and a callback. When the view reports a
                // choice, the callback saves it first and then passes it to the row's own
                // listener.
                events.onNext(
                        SettingsEvent.BorderColor(settingsCacheClient.borderColor) { borderColor ->
                            settingsCacheClient.borderColor = borderColor
                            q.listener.invoke(borderColor)
                        }
                )
            }

            is SettingsAction.AutoSaveAction -> {
                settingsCacheClient.isAutoSave = q.value
            }

            is SettingsAction.TextSizeAction -> {
                settingsCacheClient.textSize = q.progress
            }

            is SettingsAction.SpeechRateAction -> {
                // The rate is stored first because updateSpeechRate applies it to the speaker. A
                // sample phrase in the device language then plays at that rate.
                settingsCacheClient.speechRatePercent = q.progress
                textToSpeechHelper.updateSpeechRate()
                textToSpeechHelper.speakResource(
                        R.string.app_name_for_speech,
                        Locale.getDefault().language
                )
            }

            else -> {

            }
        }
    }

    /**
     * Receives only debounced actions, so it never sees a quick burst of taps as separate calls.
     */
    private fun handleSettingsTypeEvent(q: SettingsAction) {
        when (q) {
            is SettingsAction.ShowRateAction -> {
                showRestoreAlert()
            }

            is SettingsAction.ShowRestoreAction -> {
                // Checking and then setting the flag before restore() means a later restore tap is
                // ignored until a result or callback clears it.
                if (!settingsLoading.get()) {
                    settingsLoading.set(true)
                    restore()
                }
            }
            else -> {}
        }
    }

    sealed class SettingsEvent {
        data class BorderColor(
                val borderColorConstant: AppSettings.BorderColor,
                val notify: (AppSettings.BorderColor) -> Unit
        ) : SettingsEvent()

        data class ShowToast(val text: Int) : SettingsEvent()

        data class RestoreAlert(val onSuccess: () -> Unit, val onCancel: () -> Unit) :
            SettingsEvent()

        data class OnUserUnauthenticatedError(
                val loadingAction: (Boolean) -> Unit,
                val successfulLoginAction: () -> Unit
        ) : SettingsEvent()

        data class SignInOrOutRequired(
                val loadingAction: (Boolean) -> Unit,
                val successfulLoginAction: () -> Unit
        ) :
            SettingsEvent()

        object ShowSpeech : SettingsEvent()

        object ShowTerms : SettingsEvent()

        object ShowLoginPrompt : SettingsEvent()

        object ShowFeedback : SettingsEvent()

        object ShowRating : SettingsEvent()

        object ShowPrivacy : SettingsEvent()

        object ShowPurchase : SettingsEvent()

        object ShowLanguage : SettingsEvent()

        object ShowSignIn : SettingsEvent()

        object ShowHelp : SettingsEvent()

        object ShowRestoreSuccess : SettingsEvent()

        object ShowRestoreFailed : SettingsEvent()

        object ShowGeneralError : SettingsEvent()
    }

    private fun handlePurchaseUpdate(q: PremiumStatus) {
        loadSettingsItems()
    }

    private fun handleAdsUpdate(q: RegulationType) {
        loadSettingsItems()
    }

    private fun showRestoreAlert() {
        // Loading is set before the event goes out. The view gets a setter for the flag and a
        // reload callback, so it must clear the flag when its flow ends; until then, further calls
        // do nothing.
        if (!settingsLoading.get()) {
            settingsLoading.set(true)
            events.onNext(
                    SettingsEvent.SignInOrOutRequired(
                            { b -> setSettingsLoading(b) },
                            { loadSettingsItems() })
            )
        }
    }

    /**
     * Disposing first stops further actions, which may call the speaker, before the speaker is
     * shut down.
     */
    override fun onCleared() {
        disposables.dispose()
        textToSpeechHelper.shutdown()
        super.onCleared()
    }

    /**
     * Runs only if a lifecycle registers this view model as an observer; it stops any speech when
     * that lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        textToSpeechHelper.stopSpeaking()
    }

    /**
     * Builds a fresh list from the factory on every call and maps each item to its binding, so
     * every row shares settingsTypeEvents and settingsLoading.
     */
    fun loadSettingsItems() {
        val items = settingsRepository
                .buildFilteredMenuItems(settingsTypeEvents, settingsLoading)
                .map { it.createBinding() }
        settingsItems.set(items)
    }

    fun restore() {
        // The collection runs in viewModelScope and is cancelled when the view model is cleared.
        // Each call starts its own collector; only the settingsLoading checks in the callers keep
        // two from running at once.
        viewModelScope.launch {
            val flow = billingRepository.observeRestoredPurchases()
            flow.collect(RestoreResultCollector())
        }
    }

    private inner class RestoreResultCollector : FlowCollector<Result<Any?>> {
        /**
         * Maps each restore result to a flag change and an event. Empty leaves the flag untouched,
         * while Success and every Failure first clear it.
         */
        override suspend fun emit(value: Result<Any?>) {

            when (value) {
                is Result.Empty -> {
                }

                is Result.Success -> {
                    settingsLoading.set(false)
                    events.onNext(SettingsEvent.ShowToast(R.string.alert_restore_successfully))
                }

                is Result.Failure -> {
                    settingsLoading.set(false)
                    when (val error = value.error) {
                        is BillingError.NoConnectionError -> {
                            events.onNext(SettingsEvent.ShowRestoreFailed)
                        }

                        is BillingError.PleaseTryAgainLaterError -> {
                            events.onNext(SettingsEvent.ShowGeneralError)
                        }

                        is BillingError.UserUnauthenticatedError -> {
                            // The flag goes back on for the sign-in step. The event gives the view
                            // a flag setter and a retry that calls restore() again, so a
                            // successful login starts a new collection.
                            settingsLoading.set(true)
                            events.onNext(
                                    SettingsEvent.OnUserUnauthenticatedError(
                                            { b -> setSettingsLoading(b) },
                                            { restore() })
                            )
                        }

                        is BillingError.NoEntitlementsReceivedError -> {
                            events.onNext(SettingsEvent.ShowToast(R.string.restore_failed))
                        }

                        is BillingError.InvalidTimestampError -> {
                            events.onNext(SettingsEvent.ShowRestoreSuccess)
                        }

                        else -> {
                            // Any error type not matched above is shown as a general error.
                            events.onNext(SettingsEvent.ShowGeneralError)
                        }
                    }

                }

                else -> {}
            }

        }

    }
}
