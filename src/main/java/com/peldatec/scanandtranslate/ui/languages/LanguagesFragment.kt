/*
 * Shows the language list screen and turns LanguagesViewModel outer events into alerts, result
 * delivery and back navigation, while a BannerAdViewModel close event opens the subscription
 * banner. Both streams are subscribed in onCreate into one CompositeDisposable and cleared in
 * onDestroy, so they last as long as the fragment instance rather than its view. The options menu
 * adds a search view whose submitted query goes to the view model's filter.
 */
package com.peldatec.scanandtranslate.ui.languages

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.analytics.OpenScreenEvent
import app.databinding.LanguagesFragmentBinding
import app.language.LanguageModel
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.ui.BannerAdViewModel
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class LanguagesFragment : HiltLanguagesFragment(OpenScreenEvent.LanguageList, R.id.languages_list_fragment_id) {

    @Inject
    lateinit var customAlertUtils: CustomAlertUtils
    private val languagesViewModel: LanguagesViewModel by viewModels()
    private val bannerAdViewModel: BannerAdViewModel by viewModels()

    private val disposables = CompositeDisposable()

    /**
     * The alert's confirm action downloads only for premium users; other users are sent to the
     * subscription banner tagged "_offline_translate".
     */
    private fun showDownloadDialog(language: LanguageModel, isPremiumUser: Boolean, downloadAction: () -> Unit) {

        customAlertUtils.showTranslateLanguageAlert(
            language.name,
            requireContext().getString(R.string.download_it),
            {
                if (isPremiumUser) downloadAction() else {

                    navigateToSubscriptionBanner("_offline_translate", false)
                }
            })
    }

    private fun showOfflineAlert(action: () -> Unit) {
        customAlertUtils.showCancelDownloadAlert { action() }
    }

    /**
     * Sets a close icon as the up indicator and the languages title on the host activity's action
     * bar; if the activity has no support action bar, nothing is changed.
     */
    private fun initToolbar() {
        (requireActivity() as AppCompatActivity).let {
            val ab = it.supportActionBar
            ab?.run {
                setHomeAsUpIndicator(R.drawable.ic_close_new)
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.languages)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initBannerNavObserver() {

        // Only the CLOSE event is handled; any other banner event falls through the when with no
        // effect.
        disposables.add(
            bannerAdViewModel.events
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    run {
                        when (it) {
                            BannerAdViewModel.BannerEvent.CloseEvent.CLOSE -> {
                                navigateToSubscriptionBanner("_spend_user", false)
                                return@run
                            }
                        }
                    }
                }
        )
    }


    @SuppressLint("CheckResult")
    private fun initObserver() {

        disposables.add(
            languagesViewModel
                .outerEvents
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    run {
                        when (it) {
                            is LanguagesViewModel.OuterEvent.ShowDownloadOfflineAlert -> {
                                showDownloadDialog(it.language, it.isPremiumUser, it.downloadAction)
                                return@run
                            }

                            is LanguagesViewModel.OuterEvent.ShowDownloadCancelAlert -> {
                                showOfflineAlert(it.cancelAction)
                                return@run
                            }

                            is LanguagesViewModel.OuterEvent.CloseLanguagesList -> {
                                // The result under "languages_list_request_key" is sent only when
                                // shouldReTranslate is true, and it is sent before navigating up.
                                if (it.shouldReTranslate())
                                    sendResult("languages_list_request_key")
                                NavHostFragment.findNavController(this).navigateUp()
                                return@run
                            }

                            is LanguagesViewModel.OuterEvent.ShowLanguagesCantBeSwappedAlert -> {
                                customAlertUtils.showCantSwapAlert(it.languageName)
                                return@run
                            }

                            is LanguagesViewModel.OuterEvent.ResetAlert -> {
                                // ResetAlert sends the same request key but leaves this screen
                                // open.
                                sendResult("languages_list_request_key")
                                return@run
                            }

                        }
                    }
                }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up/close button navigates back, yet the call still falls through to super, and
        // super's result is returned.
        if (item.itemId == android.R.id.home) {
            NavHostFragment.findNavController(this).navigateUp()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Subscribing here rather than in onCreateView means the streams are not subscribed again when
     * the view is recreated, which matches the single clear in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserver()
        initBannerNavObserver()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_languages_list, menu)
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        //Search setup
        val searchView = menu.findItem(R.id.search)
            .actionView as SearchView

        searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {

                    // Filtering happens only on submit, and a null query becomes an empty string.
                    // Returning false leaves the SearchView's default submit handling in place.
                    languagesViewModel.filterLanguages(query ?: "")
                    return false
                }

                // Typing alone does not filter the list.
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
        }

        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Binds both view models into the layout so its data binding expressions can read them.
        val binding = LanguagesFragmentBinding.inflate(inflater, container, false).apply {
            setLanguagesViewModel(languagesViewModel)
            setBannerViewModel(bannerAdViewModel)
        }
        initToolbar()
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroy() {
        // clear disposes the subscriptions from initObserver and initBannerNavObserver while
        // keeping the container reusable.
        disposables.clear()
        super.onDestroy()
    }

}
