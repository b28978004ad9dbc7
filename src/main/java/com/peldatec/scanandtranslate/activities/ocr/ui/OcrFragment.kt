/*
 * Shows the scan preview with a BoundsView crop overlay and turns recognized text into a
 * translation. Events from the fragment's own OcrFragmentViewModel go through handleEvent. A
 * success passes through onOcrSuccess, which may auto-save the image and then starts
 * TranslateActivity. When that activity returns, the shared translation state is reset, and its
 * navigation stream can lead to navigateBack. All Rx subscriptions are made in onCreate and
 * cleared in onDestroy, so the callbacks live as long as the fragment.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.EditorActivity
import com.peldatec.scanandtranslate.activities.translate.TranslateActivity
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel
import com.peldatec.scanandtranslate.activities.translate.fragments.model.TranslationState
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils
import com.peldatec.scanandtranslate.analytics.AdsAnalytics
import com.peldatec.scanandtranslate.analytics.Analytics
import com.peldatec.scanandtranslate.analytics.AppUtils
import com.peldatec.scanandtranslate.analytics.ImageStorage
import com.peldatec.scanandtranslate.analytics.PreferencesProvider
import com.peldatec.scanandtranslate.billing.ActivityResultDispatcher
import com.peldatec.scanandtranslate.customview.BoundsView
import com.peldatec.scanandtranslate.databinding.FragmentOcrBinding
import com.peldatec.scanandtranslate.effects.OcrEffect
import com.peldatec.scanandtranslate.storage.TranslateStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OcrFragment : BaseFragment() {

    private val disposables = CompositeDisposable()
    private val viewModel: OcrFragmentViewModel by viewModels()
    /**
     * Scoped to the host activity, so the loading flag and event streams are shared with the
     * activity and any other fragment using the same owner.
     */
    private val translateViewModel: TranslateActivityViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var alertUtils: CustomAlertUtils

    @Inject
    lateinit var activityResultDispatcher: ActivityResultDispatcher

    @Inject
    lateinit var adsAnalytics: AdsAnalytics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Handing the fragment-scoped view model to the binding lets the layout's data binding
        // read its observables.
        val binding = FragmentOcrBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@OcrFragment.viewModel
        }
        // Without this, the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
        setupToolbar()

        val boundsView = binding.root.findViewById<BoundsView>(R.id.boundsView)
        boundsView.lifecycle = this
        // The stored "border_color" value, or -1 when it is unset, is mapped by
        // AppUtils.getColorRes to a color resource and resolved once. The same color is then used
        // for both borders and corners.
        val colorId = ContextCompat.getColor(
            requireContext(),
            AppUtils.getColorRes(PreferencesProvider.getInstance(requireContext()).getInt("border_color", -1))
        )
        boundsView.borderColor = colorId
        boundsView.cornerColor = colorId
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
            R.id.edit -> {
                // The editor opens only while no work is loading. isLoading is driven by
                // OnOcrLoading in handleEvent.
                if (!translateViewModel.translationState.isLoading.get()) {
                    startActivityForResult(Intent(requireContext(), EditorActivity::class.java), 14)
                }
            }
        }

        // Returns the superclass result even when the item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Uses the same ImageStorage check that also gates auto-saving in saveImageIfAutoSave.
        menu.findItem(R.id.edit).isVisible = !ImageStorage.isEditDisabled(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen always marks OCR as the translation
        // source again.
        translateViewModel.setViewState(TranslationState.TranslateSource.OCR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ms = TimeUnit.MILLISECONDS
        // debounce emits an item only after 400 ms with no newer one. A TranslationReset followed
        // within that window by another navigation event is therefore dropped. Results move to the
        // main thread because they drive navigation.
        disposables.add(translateViewModel.translationState.navigationEvents.debounce(400, ms)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                is TranslationState.ListItem.TranslationReset -> navigateBack()
            }
        })

        // Only the last event of a 400 ms burst is handled. Event types other than loading and
        // error are ignored.
        disposables.add(translateViewModel.translationState.translationEvents.debounce(400, ms)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                is TranslationState.ListItem.TranslationLoading -> viewModel.showProgressIfNotLoading()
                is TranslationState.ListItem.TranslationError -> alertUtils.showCantSwapAlert(it.message)
            }
        })

        // This stream has no debounce, so every OCR event reaches handleEvent.
        disposables.add(viewModel.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleEvent(it) })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_ocr, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 14 is the editor launched from the menu. Request 121 is TranslateActivity
        // launched from onOcrSuccess, and 1123 is forwarded to the dispatcher with an empty
        // callback. The result code is ignored in all three cases.
        when (requestCode) {
            14 -> viewModel.bannerVisible.set(!viewModel.bannerVisible.get())
            121 -> translateViewModel.translationState.reset()
            1123 -> activityResultDispatcher.handleLoginResult(data) { }
        }
    }

    /**
     * Mapping: success goes on to translation, an error to handleEffect, and a loading change to
     * the shared isLoading flag. A reset shows the small-crop-area alert.
     */
    private fun handleEvent(event: OcrFragmentViewModel.OcrEvent) {
        when (event) {
            is OcrFragmentViewModel.OcrEvent.OnOcrSuccess -> {
                onOcrSuccess(event.recognizedText, event.sourceLanguage)
            }

            is OcrFragmentViewModel.OcrEvent.OnOcrError -> {
                handleEffect(event.error)
            }

            is OcrFragmentViewModel.OcrEvent.OnOcrLoading -> {
                translateViewModel.translationState.isLoading.set(event.isLoading)
            }

            is OcrFragmentViewModel.OcrEvent.OnOcrReset -> {
                alertUtils.showCropSmallAreaAlert()
            }
        }
    }

    private fun navigateBack() {
        val currentDestination = findNavController().currentDestination

        // The action is fired only while this fragment is the current destination, because the
        // action exists on that destination. Otherwise the event is only reported to adsAnalytics.
        if (currentDestination != null && currentDestination.id == R.id.ocrFragment) {
            findNavController().navigate(R.id.action_ocrFragment_to_languagesFragment3)
        } else {
            adsAnalytics.onNavigateBack()
        }
    }

    private fun handleEffect(effect: OcrEffect) {
        // Effects without a branch fall through to the generic something-went-wrong alert.
        when (effect) {
            is OcrEffect.ShowProgress -> alertUtils.showNoInternetAlert()
            is OcrEffect.ShowErrorMessage -> alertUtils.showOfflineOcrNotSupportedAlert(effect.message)
            is OcrEffect.ShowTriesExceeded -> {
                val intent = AppUtils.createIntent(requireContext(), "_5_tries")
                startActivity(intent)
            }
            is OcrEffect.RequireLogin -> {
                // The login flow starts only after the user confirms the alert, and a completed
                // login calls showProgressIfNotLoading.
                alertUtils.showLoginAlert(getString(R.string.login_to_get_amounts)) {
                    activityResultDispatcher.login(this) {
                        viewModel.showProgressIfNotLoading()
                    }
                }
            }
            else -> alertUtils.showSomethingWentWrongAlert()
        }
    }

    private fun onOcrSuccess(recognizedText: String?, sourceLanguage: String?) {
        // Null or empty text shows an error and launches nothing.
        if (recognizedText.isNullOrEmpty()) {
            alertUtils.showRecognizeErrorAlert()
        } else {
            saveImageIfAutoSave()
            Analytics.logOcrLanguage(requireContext(), sourceLanguage)
            // "-1" is reported when no source language was detected.
            adsAnalytics.onOcrSuccess(sourceLanguage ?: "-1")

            val intent = Intent(requireContext(), TranslateActivity::class.java).apply {
                putExtra("inputText", recognizedText)
            }

            // Request 121 is used so that onActivityResult can reset the shared translation state
            // when translation returns.
            startActivityForResult(intent, 121)
        }
    }

    private fun saveImageIfAutoSave() {
        // Auto-save defaults to on when the preference has never been written.
        val isAutoSaveOn = PreferencesProvider.getInstance(requireContext()).getBoolean("auto_save_key", true)
        if (isAutoSaveOn && !ImageStorage.isEditDisabled(requireContext())) {
            // The file name is generated once per view model: a timestamp in the localized pattern
            // plus ".png". Later saves reuse that name and overwrite the same file.
            if (viewModel.recognizedText == null) {
                viewModel.recognizedText = SimpleDateFormat(
                    getString(R.string.data_format_for_default_name),
                    Locale.getDefault()
                ).format(Date()) + ".png"
            }

            // The PNG encoding and file write run on a separate thread, off the main thread.
            Thread {
                try {
                    val path = "${requireActivity().filesDir}/${viewModel.recognizedText}"
                    val fos = FileOutputStream(path)
                    // use closes the stream even if compress throws.
                    fos.use {
                        val bitmap = ImageStorage.getBitmap(requireContext())
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                    // Runs only after the write succeeded, since any IOException jumps to the
                    // catch.
                    TranslateStorage.addImage(path)
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }.start()
        }
    }

    private fun setupToolbar() {
        requireActivity().let {
            // The cast throws if the host is not an AppCompatActivity. A missing action bar is
            // skipped by the safe call.
            it as AppCompatActivity
            it.supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_back)
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.preview_title)
            }
        }
    }
}
