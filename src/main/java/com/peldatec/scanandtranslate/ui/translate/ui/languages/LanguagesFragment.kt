/*
 * Shows the language list screen and links its own LanguagesViewModel with the
 * TranslateActivityViewModel it shares with the hosting activity. In onCreate, three event streams
 * are registered into disposables. Actions from the list view model open download or cancel
 * alerts, or close the screen. Language events from the activity view model are forwarded into the
 * list view model through setLanguages. Every way of closing (home button, back press,
 * RefreshLanguages) goes through navigateBack, which copies the chosen pair back to the activity
 * view model first.
 */
package com.peldatec.scanandtranslate.ui.translate.ui.languages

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.analytics.AnalyticsScreen
import com.peldatec.scanandtranslate.data.analytics.FirebaseEventUtils
import com.peldatec.scanandtranslate.databinding.LanguagesFragmentBinding
import com.peldatec.scanandtranslate.common.AppUtils
import com.peldatec.scanandtranslate.ui.translate.TranslateActivityViewModel
import com.peldatec.scanandtranslate.ui.translate.model.language.events.LanguageType
import com.peldatec.scanandtranslate.ui.translate.model.language.events.TranslateEvent
import com.peldatec.scanandtranslate.ui.translate.model.language.events.TranslateEventSource
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import com.peldatec.languageslist.database.Language

import dagger.hilt.android.AndroidEntryPoint

import i.a.h.a

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class LanguagesFragment : Hilt_LanguagesFragment() {

    /**
     * Scoped to this fragment, unlike translateViewModel, which comes from the hosting activity
     * and is shared beyond this screen.
     */
    private val languagesViewModel: LanguagesViewModel by viewModels()

    private val translateViewModel: TranslateActivityViewModel by activityViewModels()

    @Inject
    lateinit var firebaseEventUtils: FirebaseEventUtils

    @Inject
    lateinit var customAlertUtils: CustomAlertUtils

    /**
     * Collects every subscription made in onCreate so onDestroy can handle them together.
     */
    private val disposables = a()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = LanguagesFragmentBinding.inflate(inflater, container, false)
        // The layout binds to languagesViewModel directly, so the list is rendered from there
        // rather than from code in this fragment.
        binding.setViewModel(languagesViewModel)

        setupToolbar()

        // Without this, onCreateOptionsMenu is not called and the search item is never installed.
        setHasOptionsMenu(true)

        return binding.root
    }

    private fun setupToolbar() {

        val activity = requireActivity() as AppCompatActivity
        // If the activity has no support action bar, the toolbar is left unchanged.
        activity.supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_close_new)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.languages)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close icon set in setupToolbar arrives as the home item and closes the screen like
        // the back button, but super's result is still returned.
        if (item.itemId == android.R.id.home) {
            navigateBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the source is set again after returning
        // from another screen, pairing with the reset in onPause.
        translateViewModel.setEventSource(TranslateEventSource.LANGUAGES_LIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null bundle means first creation, so a recreated fragment does not log a second screen
        // view.
        if (savedInstanceState == null) {
            firebaseEventUtils.logScreenView(AnalyticsScreen.LanguageList)
        }

    }


    /**
     * Search is marked closed and the current input and output languages are copied to the shared
     * view model before the navigation call, so shared state holds the final pair when the screen
     * leaves.
     */
    private fun navigateBack() {
        translateViewModel.setSearchOpened(false)
        translateViewModel.updateLanguages(
            languagesViewModel.inputLanguage,
            languagesViewModel.outputLanguage
        )
        findNavController().t()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // List actions pass through l with a 400 ms argument before this handler; action types
        // other than the three checked are ignored.
        disposables.b(
            languagesViewModel.events.l(400, TimeUnit.MILLISECONDS).i {
                if (it is LanguagesViewModel.LanguageAction.ShowDownloadOfflineAlert) {
                    showDownloadDialog(it.language, it.isPremiumUser)
                } else if (it is LanguagesViewModel.LanguageAction.ShowDownloadCancelAlert) {
                    showRemoveLanguageDialog(it.language)
                } else if (it is LanguagesViewModel.LanguageAction.RefreshLanguages) {
                    // RefreshLanguages closes the screen through the same path as the back button.
                    handleHomeNavigation()
                }
            }
        )


        // Only LanguageSelectedEvent is acted on, with the same 400 ms argument as the list
        // actions.
        disposables.b(translateViewModel.languageEvents().selectedEvents().l(400, TimeUnit.MILLISECONDS).i {
            if (it is TranslateEvent.LanguageSelectedEvent) {
                applyLanguageSelection(it.languageType, it.inputLanguage, it.outputLanguage)
            }
        })

        // Unlike selected events, requested events reach setLanguages without the 400 ms step.
        disposables.b(translateViewModel.languageEvents().requestedEvents().i {
            if (it is TranslateEvent.LanguagesRequested) {
                applyLanguageChange(it.languageType, it.inputLanguage, it.outputLanguage)
            }
        })


        // Registered with this fragment as lifecycle owner, so back presses go to navigateBack
        // while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    private fun handleHomeNavigation() {
        navigateBack()
    }

    private fun showDownloadDialog(language: Language, isPremiumUser: Boolean) {

        customAlertUtils.showDownloadLanguageAlert(
            language.name,
            requireContext().getString(if (isPremiumUser) R.string.download_it else R.string.get_premium)
        ) {
            // The confirmed action also depends on premium status: it starts the download, or
            // opens premium with a source built from "_offline_translate".
            if (isPremiumUser) {
                languagesViewModel.startDownload(language)
            } else {
                AppUtils.openPremium(
                    u(),
                    AppUtils.getPremiumSource(u(), "_offline_translate")
                )
            }
        }

    }

    private fun showRemoveLanguageDialog(language: Language) {

        customAlertUtils.showCancelDownloadAlert() {
            // User confirmed that he wants to cancel download.
            languagesViewModel.cancelDownload(language)
        }
    }


    /**
     * Same effect as applyLanguageChange: both pass the type and pair unchanged to setLanguages.
     */
    private fun applyLanguageSelection(languageType: LanguageType, inputLanguage: Language, outputLanguage: Language) {
        languagesViewModel.setLanguages(languageType, inputLanguage, outputLanguage)
    }

    private fun applyLanguageChange(languageType: LanguageType, inputLanguage: Language, outputLanguage: Language) {
        languagesViewModel.setLanguages(languageType, inputLanguage, outputLanguage)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_languages_list, menu)

        // Get the SearchView and set the searchable configuration
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        (menu.findItem(R.id.search).actionView as SearchView).apply {
            // Assumes current activity is the searchable activity
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(s: String?): Boolean {
                    // A null query is sent as an empty string, so the view model never gets null;
                    // returning false leaves SearchView's default handling in place.
                    languagesViewModel.updateSearch(s ?: "")
                    return false
                }

                override fun onQueryTextSubmit(s: String?): Boolean {
                    return false
                }
            })
        }

        // Set searchMenuItem expand and collapse listeners
        val searchMenuItem = menu.findItem(R.id.search)
        // Returning true allows the expand or collapse, and each change is mirrored to the
        // activity view model, which navigateBack also sets to false.
        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                translateViewModel.setSearchOpened(true)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                translateViewModel.setSearchOpened(false)
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPause() {
        // Refreshing event type, setting 'NONE'.
        translateViewModel.setLanguageType(LanguageType.NONE)
        super.onPause()
    }

    override fun onDestroy() {
        // ClearEvent is handed to the requested-events stream before this fragment's subscriptions
        // are handled by c.
        translateViewModel.languageEvents().requestedEvents().e(TranslateEvent.ClearEvent)
        disposables.c()
        super.onDestroy()
    }

}
