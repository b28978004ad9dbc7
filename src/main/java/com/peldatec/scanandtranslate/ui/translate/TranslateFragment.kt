/*
 * Runs the translate screen by turning view-model events into alerts, navigation, clipboard
 * copies, share intents and ad or subscription screens. It also wires the toolbar menu and the
 * back button to the same view model. In onCreate it subscribes to the view model's event stream
 * twice, once directly and once debounced, and also to banner events; onDestroy clears all of
 * these. onCreateView binds both view models into the layout and adds them as lifecycle observers.
 * Results go to the caller through sendResult with "translate_request_key", and a result from the
 * languages screen reloads languages and may offer a retranslate.
 */
package com.peldatec.scanandtranslate.ui.translate

import app.analytics.AnalyticsLogger
import app.analytics.OpenScreenEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import com.peldatec.scanandtranslate.ui.BannerAdViewModel
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import app.databinding.FragmentTranslateBinding
import com.peldatec.scanandtranslate.alertutils.TranslateFullscreenDialog
import app.common.ContextHelper
import app.common.NavigationHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.help.RemoteConfigManager
import app.state.PaidOcrGate
import app.translate.TranslateViewModel2
import java.util.concurrent.TimeUnit

/**
 * Hands the base class the screen-open analytics event and this screen's fragment id.
 */
class TranslateFragment : TranslateFragmentHiltBase(
    OpenScreenEvent.Translate,
    R.id.translate_fragment_id,
) {
    @Inject
    lateinit var customAlertUtils: CustomAlertUtils

    @Inject
    lateinit var translateFullscreenDialog: TranslateFullscreenDialog

    @Inject
    lateinit var appCenterEventUtils: AnalyticsLogger

    @Inject
    lateinit var appRepository: PaidOcrGate

    @Inject
    lateinit var adsRepository: AdsRepository

    /**
     * Both view models are scoped to this fragment, so they outlive view recreation and last as
     * long as the fragment does.
     */
    private val translateViewModel by viewModels<TranslateViewModel>()
    private val bannerAdViewModel by viewModels<BannerAdViewModel>()
    /**
     * Holds every Rx subscription made in onCreate; onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The event's content is never read: every banner event that survives the debounce opens the
     * subscription banner with "_spend_user" as its source.
     */
    private fun onSpendUserEvent(event: BannerAdViewModel.BannerEvent) {
        navigateToSubscriptionBanner("_spend_user", false)
    }

    private fun registerLanguagesResultListener() {
        // Languages are reloaded before showPendingDialogs runs, so any retranslate prompt comes
        // after the reload.
        setResultListener("languages_list_request_key") {
            translateViewModel.initLanguages()
            showPendingDialogs()
        }
    }

    private fun subscribeToViewModelEvents() {
        // Every event reaches both subscriptions, and each handler ignores the kinds it does not
        // handle through its empty else branch.
        compositeDisposable.add(translateViewModel.uiEvents.observeOn(AndroidSchedulers.mainThread()).subscribe {
            handleViewModelEvent(it)
        })

        compositeDisposable.add(
            translateViewModel.uiEvents.observeOn(AndroidSchedulers.mainThread())
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                    handleLanguageEvent(it)
                })
    }

    private fun handleViewModelEvent(event: TranslateViewModel.UiEvent) {
        when (event) {
            TranslateViewModel.UiEvent.ReloadTranslateEvent -> {
                ContextHelper.hideKeyboard(requireContext(), requireView())
            }

            TranslateViewModel.UiEvent.ShowInterstitialResultEvent -> {
                // MainScope is not bound to this fragment, so after the 500 ms wait isAdded is
                // checked before navigating.
                MainScope().launch {
                    delay(500)
                    if (isAdded) {
                        navigateToSubscriptionBanner(OpenScreenEvent.Translate.eventName, false)
                    }
                }
            }

            TranslateViewModel.UiEvent.ShowPaywallEvent -> {
                customAlertUtils.showInputTextEmptyAlert()
            }

            TranslateViewModel.UiEvent.ShowNetworkErrorEvent -> {
                customAlertUtils.showNoInternetAlert()
            }

            TranslateViewModel.UiEvent.ShowTimeoutEvent -> {
                customAlertUtils.showNoModelAlert()
            }

            is TranslateViewModel.UiEvent.ShowRateAlert -> {
                // Below STARTED the rate alert is dropped, not queued for later.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    customAlertUtils.showRateAlert { event.rateAction() }
                }
            }

            TranslateViewModel.UiEvent.ShowGenericErrorEvent -> {
                customAlertUtils.showTranslateErrorAlert()
            }

            TranslateViewModel.UiEvent.ShowErrorEvent -> {
                customAlertUtils.showSomethingWentWrongAlert()
            }

            is TranslateViewModel.UiEvent.ShowLoadingEvent -> {
                customAlertUtils.showLanguageNotSupportedAlert()
            }

            is TranslateViewModel.UiEvent.ShownUnavailableOfflinePackageAlert -> {
                customAlertUtils.showOfflineTranslationAlert(event.packageName)
            }

            is TranslateViewModel.UiEvent.ShowForceUpdateAlert -> {
                showDownloadPrompt(event.appVersionCode)
            }

            is TranslateViewModel.UiEvent.DismissDialogsEvent -> {
                sendResult("translate_request_key")
            }

            is TranslateViewModel.UiEvent.ShowTranslateResultEvent -> {
                // Makes onPrepareOptionsMenu run again so the orientation item's visibility
                // follows the new output text.
                requireActivity().invalidateOptionsMenu()
            }

            is TranslateViewModel.UiEvent.ShowFallbackEvent -> {
                // Same delayed pattern, but the activity is bound to the ads repository only if
                // the fragment is still RESUMED 500 ms later; otherwise nothing happens.
                MainScope().launch {
                    delay(500)
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        adsRepository.bindActivity(requireCompatActivity())
                    }
                }
            }

            else -> {
            }
        }
    }

    private fun handleLanguageEvent(event: TranslateViewModel.UiEvent) {
        when (event) {
            is TranslateViewModel.UiEvent.ShowFullscreenTranslate -> {
                showTranslateFullscreen(event.state)
            }
            is TranslateViewModel.UiEvent.CopyToClipboard -> {
                copyToClipboard(event.text)
            }

            TranslateViewModel.UiEvent.ShowInputLanguagesEvent -> {
                navigateToLanguages(LanguagesViewModel.LanguageDirection.INPUT)
            }

            TranslateViewModel.UiEvent.ShowOutputLanguagesEvent -> {
                navigateToLanguages(LanguagesViewModel.LanguageDirection.OUTPUT)
            }

            else -> {
            }
        }
    }

    private fun navigateToLanguages(direction: LanguagesViewModel.LanguageDirection) {
        // Translate state is reset before leaving, just as in navigateToCamera and
        // shareTranslation.
        translateViewModel.resetTranslateState()
        // The direction only selects which string is passed under "opened_type_key".
        val openedType = when (direction) {
            LanguagesViewModel.LanguageDirection.INPUT -> "input_opened_type"
            LanguagesViewModel.LanguageDirection.OUTPUT -> "output_opened_type"
        }

        NavigationHelper.instance.navigateIfCurrent(
            NavHostFragment.findNavController(this),
            containerId,
            R.id.action_translateFragment_to_languagesFragment,
            bundleOf(
                "opened_type_key" to openedType,
                "opened_from" to "from_translate",
            )
        )
    }

    private fun navigateToCamera() {
        translateViewModel.resetTranslateState()
        // With inclusive false this keeps the camera destination and removes every screen above
        // it; if the camera screen is not on the back stack, nothing is popped.
        NavHostFragment.findNavController(this).popBackStack(R.id.camera_fragment_id, false)
    }

    private fun toggleOrientation(item: MenuItem) {
        // The icon is chosen from the orientation read before toggleLayout runs; a null or any
        // other value leaves the icon unchanged.
        when (translateViewModel.layoutOrientation.get()) {
            TranslateViewModel.LayoutOrientation.VERTICAL -> {
                item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_orientation_horizontal)
            }

            TranslateViewModel.LayoutOrientation.HORIZONTAL -> {
                item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_orientation_vertical)
            }

            else -> {
            }
        }
        // The keyboard is hidden before the layout switches.
        ContextHelper.hideKeyboard(requireContext(), requireView())
        translateViewModel.toggleLayout()
    }

    private fun copyToClipboard(text: String?) {
        // Only null or empty text shows the empty-input alert; whitespace such as "  " is still
        // copied and confirmed with a toast.
        text?.takeIf { it.isNotEmpty() }?.let {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT)
                .show()
        } ?: run {
            customAlertUtils.showInputTextEmptyAlert()
        }
    }

    private fun showTranslateFullscreen(side: TranslateViewModel2.TextState) {
        when (side) {
            TranslateViewModel2.TextState.INPUT -> {
                translateFullscreenDialog.show(translateViewModel.inputTextViewModel)
            }
            TranslateViewModel2.TextState.OUTPUT -> {
                translateFullscreenDialog.show(translateViewModel.outputTextViewModel)
            }
        }
    }

    private fun showPendingDialogs() {
        // With no output text there is nothing to retranslate, so no prompt appears.
        if (translateViewModel.hasOutputText()) {
            customAlertUtils.showRetranslateAlert(
                {
                    // Confirming retranslates only when remote config supports the installed
                    // version code; otherwise the update prompt opens with that code. The other
                    // two callbacks both reset the text view models.
                    val currentVersionCode = appRepository.installedVersionCode
                    if (RemoteConfigManager.isAndroidVersionSupported(currentVersionCode)) {
                        translateViewModel.requireTranslate()
                    } else {
                        showDownloadPrompt(currentVersionCode)
                    }
                },
                { translateViewModel.resetTextViewModels() },
                { translateViewModel.resetTextViewModels() }
            )
        }
    }

    private fun shareTranslation() {
        translateViewModel.resetTranslateState()

        // Checked after the reset, so the share uses the text present at that point.
        val text = translateViewModel.inputTextViewModel.text.value

        // Control characters count as blank here, like spaces
        if (text == null || text.trim { it <= ' ' }.isEmpty()) {
            customAlertUtils.showInputTextEmptyAlert()
            return
        }

        val outputText = translateViewModel.outputTextViewModel.text.value
        // With empty output the message is the input language code, a newline, then the input
        // text. Otherwise it is, for example, "<first code>\nHello\n\n<second code>\nHola". In
        // that case both codes come from translateButtonState rather than from the input language,
        // and a null language writes "null" into the template.
        val message = if (outputText.isNullOrEmpty()) {
            "${translateViewModel.inputTextViewModel.language.value?.iso6392Code}\n" +
                    text
        } else {
            "${translateViewModel.translateButtonState.first.value?.iso6392Code}\n" +
                    "$text\n\n" +
                    "${translateViewModel.translateButtonState.second.value?.iso6392Code}\n" +
                    outputText
        }

        // Wraps the plain-text send intent in a chooser titled with the share string.
        ContextHelper.startIntent(
            requireContext(),
            Intent.createChooser(
                Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                },
                getString(R.string.shareItemVia)
            )
        )
    }

    private fun showDownloadPrompt(versionCode: Long) {
        // The view is logged before the alert shows. Choosing update opens the store listing for
        // this app's own package, logs the choice and saves the version code, while skipping only
        // logs.
        appCenterEventUtils.logUpdateAlertView(versionCode)
        customAlertUtils.showUpdateAvailableAlert(
            {
                val context = requireContext()
                ContextHelper.openAppStore(context, context.packageName)
                appCenterEventUtils.logUpdateAlertUpdate(versionCode)
                appRepository.saveVersionCode(versionCode)
            },
            {
                appCenterEventUtils.logUpdateAlertSkip(versionCode)
            }
        )
    }

    private fun handleBack() {
        // When the text has not changed, the screen leaves at once without a prompt.
        if (translateViewModel.isTextChanged()) {
            customAlertUtils.showUnsavedChangesAlert(
                {
                    // The save branch copies the current input into translateData and sets the
                    // stored output to null. It then calls updateTranslate, sends the result and
                    // navigates up, whereas the discard branch only navigates up.
                    translateViewModel.translateData.inputText = translateViewModel.inputTextViewModel.text.value
                    translateViewModel.translateData.outputText = null
                    translateViewModel.updateTranslate()
                    sendResult("translate_request_key")
                    NavHostFragment.findNavController(this).navigateUp()
                },
                {
                    NavHostFragment.findNavController(this).navigateUp()
                }
            )
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun subscribeToBannerEvents() {
        // Uses the same 400 ms debounce, so a burst of banner events yields one navigation.
        compositeDisposable.add(bannerAdViewModel.events
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { onSpendUserEvent(it) })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.translate_camera -> navigateToCamera()
            R.id.change_orientation -> toggleOrientation(item)
            R.id.translate_share -> shareTranslation()
        }

        // Always returns the superclass result, whether or not the item was handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The orientation item is shown only while the output text is non-empty.
        menu.findItem(R.id.change_orientation).isVisible = !translateViewModel.outputTextViewModel.text.value.isNullOrEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Every resume makes both text panes visible again.
        translateViewModel.inputVisible.set(true)
        translateViewModel.outputVisible.set(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is at least STARTED and is removed when the fragment is destroyed. While
        // active, every back press goes through handleBack instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBack()
        }

        // Either flag sends the translate result, and if both are true it is sent twice.
        arguments?.let {
            if (it.getBoolean("from_instant_app", false)) {
                sendResult("translate_request_key")
            }

            if (it.getBoolean("from_ocr", false)) {
                sendResult("translate_request_key")
            }
        }

        // Subscribing in onCreate rather than onCreateView makes these subscriptions span the
        // fragment's lifetime instead of its view's lifetime.
        subscribeToViewModelEvents()
        subscribeToBannerEvents()
        registerLanguagesResultListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_translate, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Sets the translator title before the layout is inflated.
        showMessage(getString(R.string.translator))
        return FragmentTranslateBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            setTranslateViewModel(translateViewModel)
            setBannerViewModel(bannerAdViewModel)
            // Both view models receive this fragment's lifecycle callbacks.
            lifecycle.addObserver(translateViewModel)
            lifecycle.addObserver(bannerAdViewModel)
            setHasOptionsMenu(true)
        }.root
    }

    override fun onDestroy() {
        // clear disposes every subscription, including any debounced event still waiting, and
        // leaves the container usable.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
