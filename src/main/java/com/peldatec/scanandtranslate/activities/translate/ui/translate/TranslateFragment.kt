/*
 * Drives the translate screen: it binds TranslateViewModel to the layout, sets up the toolbar and
 * options menu, and turns view-model events into alerts, navigation, clipboard copies, sharing and
 * translation calls. In onCreate it subscribes to RxJava streams from both view models, and every
 * subscription is held in one CompositeDisposable that onDestroy disposes. Translation results
 * come back as TranslateResultEvent and are written into the activity view model's translateInfo
 * and saved there. translateViewModel is scoped to this fragment, while activityViewModel is
 * shared with the host activity and carries language changes, resets and UI events across screens.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate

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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.peldatec.languageslist.database.Language
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.MainActivity
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel
import com.peldatec.scanandtranslate.activities.translate.state.activity.TranslationState
import com.peldatec.scanandtranslate.activities.translate.state.activity.TranslationState.ListItem
import com.peldatec.scanandtranslate.activities.translate.state.fragment.TranslateState.TranslateStateType
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel.Orientation
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel.TranslateEvent
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils
import com.peldatec.scanandtranslate.alertutils.LanguageDialogs
import com.peldatec.scanandtranslate.analytics.AnalyticsLogger
import com.peldatec.scanandtranslate.databinding.TranslateBinding
import com.peldatec.scanandtranslate.model.OcrEffect
import com.peldatec.scanandtranslate.model.PurchaseStatus
import com.peldatec.scanandtranslate.utils.AdsAnalytics
import com.peldatec.scanandtranslate.utils.Analytics
import com.peldatec.scanandtranslate.utils.IntentUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fragment for the translate screen; the deprecation suppression covers setHasOptionsMenu and the
 * options-menu callbacks below.
 */
@Suppress("DEPRECATION")
class TranslateFragment : BaseFragment() {

    /**
     * lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var alertUtils: CustomAlertUtils

    @Inject
    lateinit var languageDialogs: LanguageDialogs

    @Inject
    lateinit var navigator: AdsAnalytics

    private val translateViewModel: TranslateViewModel by viewModels()

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance and
     * state.
     */
    private val activityViewModel: TranslateActivityViewModel by activityViewModels()

    /**
     * Holds every subscription made in onCreate; once disposed, any Disposable added later is
     * disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Maps each OcrEffect subtype to one alert, and any subtype not listed falls through to the
     * generic translate-error alert.
     */
    private fun handleAlertEvent(event: OcrEffect) {
        when (event) {
            is OcrEffect.ShowProgress -> alertUtils.showNoInternetAlert()
            is OcrEffect.ShowSomethingWentWrong -> alertUtils.showSomethingWentWrongAlert()
            is OcrEffect.ShowNoModel -> alertUtils.showNoModelAlert()
            is OcrEffect.ShowErrorMessage -> alertUtils.showErrorMessageAlert(event.message)
            else -> alertUtils.showTranslateErrorAlert()
        }
    }

    private fun handleLanguageResult(
        purchaseStatus: PurchaseStatus,
        inputText: String?,
        outputText: String?
    ) {
        when (purchaseStatus) {
            PurchaseStatus.SUCCESS -> {
                // A null or empty output counts as a failed result: the alert is shown, loading is
                // cleared and nothing is saved.
                if (outputText.isNullOrEmpty()) {
                    alertUtils.showSomethingWentWrongAlert()
                    activityViewModel.setLoading(false)
                    return
                }

                // A missing language gives -1 as the stored id.
                activityViewModel.translateInfo.inputLanguageId =
                    translateViewModel.inputState.language.value?.id ?: -1

                activityViewModel.translateInfo.outputLanguageId =
                    translateViewModel.outputState.language.value?.id ?: -1

                activityViewModel.translateInfo.inputText = inputText
                activityViewModel.translateInfo.outputText = outputText

                // All four fields are assigned first so the saved info reflects this result, not
                // the previous one.
                activityViewModel.saveTranslateInfo()
                activityViewModel.setLoading(false)

                Analytics.logTranslate(
                    requireActivity(),
                    activityViewModel.translateInfo.outputLanguageId.toString()
                )
                navigator.logTranslate(
                    activityViewModel.translateInfo.inputLanguageId.toString(),
                    activityViewModel.translateInfo.outputLanguageId.toString()
                )
                // Makes onPrepareOptionsMenu run again so the orientation item follows
                // outputState.orientationVisible.
                requireActivity().invalidateOptionsMenu()
            }

            // PENDING keeps loading on; statuses not listed leave the loading state unchanged.
            PurchaseStatus.PENDING -> activityViewModel.setLoading(true)

            PurchaseStatus.FAIL -> activityViewModel.setLoading(false)

            else -> {}
        }
    }

    /**
     * Reached from ClearEvent; it only shows the language-not-supported alert and changes no
     * loading state.
     */
    private fun showLoading() {
        alertUtils.showLanguageNotSupportedAlert()
    }

    private fun setupToolbar() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity; without a
        // support action bar nothing is set.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(R.string.translator)
        }

    }

    private fun exitTranslation() {
        // Null input text is sent as an empty string; the activity view model decides what exiting
        // does.
        val text = translateViewModel.inputState.text.value ?: ""
        activityViewModel.events.accept(TranslateActivityViewModel.UiEvent.ExitTranslateEvent(text))
    }

    private fun goToLanguages() {
        translateViewModel.resetStates()
        // navigate runs only while the current destination is translateFragment, so the action is
        // never requested from another destination, where the navigation library would throw.
        if (findNavController().currentDestination?.id == R.id.translateFragment) {
            findNavController().navigate(R.id.action_translateFragment_to_languagesFragment)
        } else {
            navigator.showAd()
        }

    }

    private fun openMainActivity() {
        translateViewModel.resetStates()
        val intent = Intent(requireContext(), MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK clears the current task, leaving MainActivity as
            // its only activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        AnalyticsLogger.logOpenMainActivity()
        startActivity(intent)
    }

    private fun toggleOrientation(item: MenuItem) {
        // The icon is picked from the value before toggling: when it is VERTICAL the horizontal
        // icon is set, and toggleOrientation then switches the view model. A null value leaves the
        // icon unchanged but still toggles.
        when (translateViewModel.orientation.value) {
            Orientation.VERTICAL -> item.icon = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_orientation_horizontal
            )

            Orientation.HORIZONTAL -> item.icon = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_orientation_vertical
            )
            else -> {}
        }
        IntentUtils.hideKeyboard(requireContext(), requireView())
        translateViewModel.toggleOrientation()
    }

    private fun copyToClipboard(textToCopy: String?) {
        // Null or empty text shows the empty-input alert instead of copying.
        if (textToCopy.isNullOrEmpty()) {
            alertUtils.showEmptyInputAlert()
        } else {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", textToCopy)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun showLanguagesDialog(clickedState: TranslateStateType) {
        // Exhaustive over both TranslateStateType values, so no else branch is needed.
        val state = when (clickedState) {
            TranslateStateType.INPUT -> translateViewModel.inputState
            TranslateStateType.OUTPUT -> translateViewModel.outputState
        }

        languageDialogs.show(state)
    }

    private fun setBusy(isBusy: Boolean) {
        // Forwards the keyboard open state to both view models so each can react.
        translateViewModel.handleKeyboardStateChanged(isBusy)
        activityViewModel.handleKeyboardChanged(isBusy)
    }

    private fun confirmLanguageSwap(inputLanguage: Language, outputLanguage: Language) {
        // The alert appears only when there is output text; otherwise nothing happens and no
        // translation starts.
        if (!translateViewModel.outputState.text.value.isNullOrEmpty())
            alertUtils.showRetranslateAlert(
                yesAction = {
                    translateViewModel.translate(inputLanguage, outputLanguage)
                },
                noAction = { translateViewModel.refreshStates() },
                dismissAction = { translateViewModel.refreshStates() }
            )
    }

    private fun shareText() {
        // States are reset before the texts are read, so the share uses the values left after the
        // reset.
        translateViewModel.resetStates()

        val inputText = translateViewModel.inputState.text.value
        // Input made up only of characters at or below a space counts as empty.
        if (inputText == null || inputText.trim { it <= ' ' }.isEmpty()) {
            alertUtils.showEmptyInputAlert()
            return
        }

        val outputText: String? = translateViewModel.outputState.text.value

        // Without output only the input language and text are shared, for example a language name
        // and "hello" on two lines. With output, a blank line and the output language and text
        // follow. A null language name is concatenated as the string "null".
        val resultText = if (outputText.isNullOrEmpty()) {
            translateViewModel.inputState.language.value?.name + "\n" + inputText
        } else {
            activityViewModel.translationState.inputLanguage.value?.name + "\n" + inputText +
                    "\n\n" + activityViewModel.translationState.outputLanguage.value?.name +
                    "\n" + outputText
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, resultText)
        }
        val shareIntent = Intent.createChooser(intent, getString(R.string.shareItemVia))
        IntentUtils.startActivity(requireContext(), shareIntent)

    }

    private fun changeLanguages(inputLanguage: Language, outputLanguage: Language) {
        // With no input text the empty-input alert replaces the translation.
        if (translateViewModel.inputState.text.value.isNullOrEmpty())
            alertUtils.showEmptyInputAlert()
        else
            translateViewModel.translate(inputLanguage, outputLanguage)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TranslateBinding.inflate(inflater, container, false)
        // Data binding reads translateViewModel directly, and adding it as a lifecycle observer
        // lets it receive this fragment's lifecycle events.
        binding.viewModel = translateViewModel
        lifecycle.addObserver(translateViewModel)
        setHasOptionsMenu(true)
        setupToolbar()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Subscriptions are made in onCreate, so they outlive view recreation until onDestroy.
        // debounce passes only the last item of a burst: changes at 0 ms and 300 ms leave just the
        // second, delivered at about 700 ms. Debounced items arrive on a background scheduler,
        // hence observeOn to the main thread before touching the UI.
        disposables.add(
            activityViewModel.translationState.languageChanges()
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    if (item is ListItem.LanguagesChanged)
                        changeLanguages(item.inputLanguage, item.outputLanguage)
                }
        )

        // Only a TranslationReset item that survives the 400 ms debounce triggers goToLanguages.
        disposables.add(
            activityViewModel.translationState.resets()
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    if (item is ListItem.TranslationReset) {
                        goToLanguages()
                    }
                }
        )

        // eventSubject has three subscribers and each sees every event. Debounce ignores the event
        // type, so if any other event follows a copy or expand event within 400 ms, this
        // subscriber drops the earlier one.
        disposables.add(
            translateViewModel.eventSubject
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    when (item) {
                        is TranslateEvent.CopyToClipboardEvent -> copyToClipboard(item.textToCopy)
                        is TranslateEvent.ExpandClickEvent -> showLanguagesDialog(item.clickedState)
                        is TranslateEvent.CloseEvent -> alertUtils.showEmptyInputAlert()
                        else -> {}
                    }
                }
        )
        // SwapEvent, which the share menu item emits, reaches shareText only after 1000 ms with no
        // further event on eventSubject.
        disposables.add(
            translateViewModel.eventSubject
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    when (item) {
                        is TranslateEvent.SwapEvent -> shareText()
                        else -> {}
                    }
                }
        )
        // Undebounced, so every result, error, keyboard and back event is handled as it arrives.
        disposables.add(
            translateViewModel.eventSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is TranslateEvent.TranslateResultEvent -> handleLanguageResult(
                            event.translateStatus,
                            event.inputText, event.outputText
                        )

                        is TranslateEvent.TranslateErrorEvent -> handleAlertEvent(event.error)
                        is TranslateEvent.KeyboardStateEvent -> setBusy(event.isOpened)
                        is TranslateEvent.ClearEvent -> showLoading()

                        is TranslateEvent.BackEvent -> IntentUtils.hideKeyboard(requireContext(), requireView())
                        else -> {}
                    }
                }
        )
        // No observeOn here, so these handlers run on whichever thread emits the UI event.
        disposables.add(
            activityViewModel.uiEvents
                .subscribe { event ->
                    when (event) {
                        is TranslateActivityViewModel.UiEvent.UpdateUiEvent -> translateViewModel.restoreState(
                            event.translateInfo
                        )

                        is TranslateActivityViewModel.UiEvent.ReTranslateRequiredEvent -> confirmLanguageSwap(
                            event.inputLanguage,
                            event.outputLanguage
                        )

                        else -> {}
                    }
                }
        )
        // Bound to this fragment's lifecycle, so back presses run exitTranslation only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            exitTranslation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume marks translate as the current view state, including when the user returns
        // from another screen.
        activityViewModel.setViewState(TranslationState.TranslateSource.TRANSLATE)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_translate, menu)
        // orientationVisible.value is read as a non-null Boolean; the item is only hidden here,
        // and onPrepareOptionsMenu sets it both ways.
        if (!translateViewModel.outputState.orientationVisible.value) {
            menu.findItem(R.id.change_orientation).isVisible = false
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs after each invalidateOptionsMenu, so visibility tracks the current
        // orientationVisible value.
        menu.findItem(R.id.change_orientation).isVisible =
            translateViewModel.outputState.orientationVisible.value
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> exitTranslation()

            R.id.translate_camera -> openMainActivity()

            R.id.change_orientation -> toggleOrientation(item)

            R.id.translate_share -> translateViewModel.eventSubject.accept(TranslateEvent.SwapEvent)

            else -> {}
        }

        // The super result is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing before super stops every stream from calling into the fragment once it is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
    }

}
