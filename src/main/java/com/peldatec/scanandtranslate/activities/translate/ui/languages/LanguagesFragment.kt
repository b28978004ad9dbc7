/*
 * Lets the user pick input and output languages within the translate flow, linking a
 * fragment-scoped LanguagesViewModel to the activity-scoped TranslateActivityViewModel. onCreate
 * subscribes to three Rx streams, all held in one CompositeDisposable that is cleared in
 * onDestroy. Language events open download or cancel dialogs or leave the screen, translationState
 * updates feed setLanguageSelection, and resets feed updateLanguageSelection. The back button, the
 * toolbar home button and a selected item all end in navigateBack, which re-enables inputs, writes
 * the chosen pair back to the activity view model and pops the navigation stack. Expanding or
 * collapsing search is reported to the activity as the keyboard opening or closing.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.peldatec.languageslist.database.Language
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel
import com.peldatec.scanandtranslate.activities.translate.shared.state.TranslationState.TranslateLanguageType
import com.peldatec.scanandtranslate.activities.translate.shared.state.TranslationState.TranslateSource
import com.peldatec.scanandtranslate.activities.translate.shared.state.TranslationState.TranslationChange.TranslationReset
import com.peldatec.scanandtranslate.activities.translate.shared.state.TranslationState.TranslationChange.TranslationUpdate
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel.LanguageEvent
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils
import com.peldatec.scanandtranslate.utils.IntentUtils
import com.peldatec.scanandtranslate.databinding.LanguagesBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LanguagesFragment : BaseFragment() {

    private val languagesViewModel by viewModels<LanguagesViewModel>()
    /**
     * Shared with the activity, so the language choice written here is still there after this
     * fragment leaves.
     */
    private val translateViewModel by activityViewModels<TranslateActivityViewModel>()
    private val disposables = CompositeDisposable()
    @Inject
    lateinit var customAlertUtils: CustomAlertUtils

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = LanguagesBinding.inflate(inflater, container, false)
        binding.viewModel = languagesViewModel
        setupToolbar()
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroy() {
        // The subscriptions are made in onCreate, so they are released in the matching onDestroy
        // rather than with the view.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDetach() {
        // Resets the language mode when the fragment is detached, so the activity no longer treats
        // a side as being picked.
        translateViewModel.setTranslateMode(TranslateLanguageType.NONE)
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through navigateBack, and the item is then still passed to super.
        if (item.itemId == android.R.id.home) {
            navigateBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Marks the languages list as the active source each time the screen becomes visible
        // again.
        translateViewModel.setViewState(TranslateSource.LANGUAGES_LIST)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Debounce delivers only the last event of a burst: two events 100 ms apart yield just the
        // second, 400 ms after it. observeOn moves handling to the main thread, which the dialogs
        // and navigation require.
        disposables.add(languagesViewModel.eventSubject.debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
            when (event) {
                is LanguageEvent.ShowDownloadOfflineAlert -> {
                    showDownloadOrPremiumDialog(event.language, event.isPremiumUser)
                }
                is LanguageEvent.ShowDownloadCancelAlert -> {
                    showDeleteDialog(event.language)
                }
                is LanguageEvent.LanguageItemSelected -> {
                    onBackRequested()
                }
            }
        })

        // This stream has no observeOn, so after the timed debounce setLanguageSelection runs on
        // RxJava's computation scheduler.
        disposables.add(translateViewModel.translationState.updates
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe { item ->
                    if (item is TranslationUpdate) {
                        applyTranslateChange(item.translateLanguageType, item.inputLanguage, item.outputLanguage)
                    }
                })

        // Resets are not debounced, so each one is applied at once on the thread that emits it.
        disposables.add(translateViewModel.translationState.resets.subscribe { item ->
            if (item is TranslationReset) {
                applyLanguagesChange(item.translateLanguageType, item.inputLanguage, item.outputLanguage)
            }
        })

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
                this
        ) { navigateBack() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_languages_list, menu)
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView

        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The search is applied only on submit, and a null query becomes an empty string;
                // returning false leaves the SearchView's default submit handling in place.
                languagesViewModel.applySearchQuery(query ?: "")
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
        // An expanded search is treated as an open keyboard, which disables inputs and hides ads
        // until it collapses.
        menu.findItem(R.id.search)?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                translateViewModel.handleKeyboardChanged(false)
                // Returning true lets the action view collapse; false would block it.
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                translateViewModel.handleKeyboardChanged(true)
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun navigateBack() {
        translateViewModel.handleKeyboardChanged(false)
        // Sends the current pair even if it is unchanged; the activity view model decides whether
        // a re-translate is needed.
        translateViewModel.updateLanguages(languagesViewModel.inputLanguage, languagesViewModel.outputLanguage)
        findNavController().navigateUp()
    }

    private fun onBackRequested() {
        navigateBack()
    }

    private fun applyTranslateChange(type: TranslateLanguageType, inputLanguage: Language, outputLanguage: Language) {
        languagesViewModel.setLanguageSelection(type, inputLanguage, outputLanguage)
    }

    private fun applyLanguagesChange(type: TranslateLanguageType, inputLanguage: Language, outputLanguage: Language) {
        languagesViewModel.updateLanguageSelection(type, inputLanguage, outputLanguage)
    }

    private fun showDownloadOrPremiumDialog(language: Language, isPremiumUser: Boolean) {
        // The button label and the confirm action both depend on premium status: premium users
        // start the download, others are sent to an intent built with the "_offline_translate"
        // key.
        customAlertUtils.showTranslateLanguageAlert(
                language.name,
                requireContext().getString(
                        if (isPremiumUser) R.string.download_it else R.string.get_premium
                )
        ) {
            if (isPremiumUser) {
                languagesViewModel.startDownload(language)
            } else {
                IntentUtils.start(
                        context,
                        IntentUtils.createIntent(context, "_offline_translate")
                )
            }
        }
    }

    private fun showDeleteDialog(language: Language) {
        // The download is cancelled only if the user confirms the alert.
        customAlertUtils.showStopDownloadingAlert {
            languagesViewModel.cancelDownload(language)
        }

    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_close_new)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.languages)
        }
    }
}
