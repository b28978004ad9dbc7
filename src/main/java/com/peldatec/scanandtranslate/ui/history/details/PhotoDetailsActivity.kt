/*
 * Shows one saved history item and routes its toolbar actions to OCR, editing, renaming and
 * sharing. The layout is bound to PhotoDetailsViewModel, which also observes this activity's
 * lifecycle, and the view model's event stream is handled on the main thread to finish, show text
 * or open the subscription screen. Successful edits and renames set RESULT_OK for the caller, and
 * an edit also reloads the item. Sharing picks a direct share or a bottom sheet by image count,
 * and any failure is logged and shown as an error alert.
 */
package com.peldatec.scanandtranslate.ui.history.details

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.analytics.AnalyticsScreen
import com.peldatec.scanandtranslate.data.analytics.AppCenterEventUtils
import com.peldatec.scanandtranslate.data.analytics.FirebaseEventUtils
import com.peldatec.scanandtranslate.data.database.room.entities.DatabaseItem
import com.peldatec.scanandtranslate.data.share.ShareRepository
import com.peldatec.scanandtranslate.databinding.ActivityPhotoDetailsBinding
import com.peldatec.scanandtranslate.helpers.AppUtils
import com.peldatec.scanandtranslate.helpers.IntentUtils
import com.peldatec.scanandtranslate.ui.edit.EditActivity
import com.peldatec.scanandtranslate.ui.history.details.share.ShareOptionsBottomSheetFragment
import com.peldatec.scanandtranslate.ui.ocr.OcrActivity
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoDetailsActivity :
    PhotoDetailsBaseActivity() {

    private val viewModel: PhotoDetailsViewModel by viewModels()

    @Inject lateinit var firebaseEventUtils: FirebaseEventUtils
    @Inject lateinit var appCenterEventUtils: AppCenterEventUtils

    @Inject lateinit var shareRepository: ShareRepository
    @Inject lateinit var alertUtils: CustomAlertUtils

    private val disposables = CompositeDisposable()

    /**
     * Created as a field initializer because result launchers must be registered before the
     * activity is started. On RESULT_OK the view model reloads the item and the OK result is
     * passed on to this activity's own caller.
     */
    private val editResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.updateDatabaseItemAndUI()
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityPhotoDetailsBinding>(
            this,
            R.layout.activity_photo_details
        )

        lifecycle.addObserver(viewModel)

        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)

        // Logging only when there is no saved state keeps rotations and process restores from
        // counting as new screen views.
        if (savedInstanceState == null) {
            firebaseEventUtils.logScreen(AnalyticsScreen.Preview)
        }

        // Events are moved to the main thread because the handler writes to views. The
        // subscription is kept in disposables so onDestroy can end it.
        disposables.add(
            viewModel.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    onViewModelEvent(binding, event)
                }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_photo_details, menu)
        return true
    }

    override fun onDestroy() {
        // Ending the subscription here stops later view model events from reaching the binding of
        // a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_recognition -> openOcr()
            R.id.action_edit -> openEditor()
            R.id.action_rename -> renameCurrentItem()
            R.id.action_share -> handleShareAction()
        }
        // Every id is reported as handled and super is never called, so ids not listed above are
        // consumed without any action.
        return true
    }

    private fun handleShareBottomSheetClick(shareType: ShareOptionsBottomSheetFragment.ShareType) {
        // Any share type other than these two is ignored.
        when (shareType) {
            ShareOptionsBottomSheetFragment.ShareType.SHARE_CURRENT -> {
                appCenterEventUtils.logShareCurrentEvent()
                shareCurrent()
            }
            ShareOptionsBottomSheetFragment.ShareType.SHARE_ALL -> {
                appCenterEventUtils.logShareAllEvent()
                shareAll()
            }
            else -> Unit
        }
    }

    private fun openSubscription() {
        startActivity(AppUtils.createSpendUserIntent(this, "_spend_user"))
    }

    private fun onViewModelEvent(binding: ActivityPhotoDetailsBinding, event: PhotoDetailsViewModel.Event) {
        when (event) {
            is PhotoDetailsViewModel.Event.Finish -> onBackPressed()
            is PhotoDetailsViewModel.Event.ShowText -> binding.textView.text = event.text
            is PhotoDetailsViewModel.Event.OpenSubscription -> openSubscription()
        }
    }

    private fun openEditor() {
        // The path extra is added first because putExtras(intent) copies the extras of this
        // activity's intent as they are at that moment.
        IntentUtils.addPathExtra(this, viewModel.currentPath)
        editResultLauncher.launch(Intent(this, EditActivity::class.java).putExtras(intent))
    }

    private fun openOcr() {
        IntentUtils.addPathExtra(this, viewModel.currentPath)
        startActivity(Intent(this, OcrActivity::class.java).putExtras(intent))
    }

    private fun showShareSheet() {
        // The sheet receives a reference to handleShareBottomSheetClick, so the option the user
        // picks comes back to this activity.
        val sheet = ShareOptionsBottomSheetFragment.newInstance(::handleShareBottomSheetClick)

        sheet.show(supportFragmentManager, sheet.tag)
        appCenterEventUtils.logShareSheetOpened()
    }

    private fun renameCurrentItem() {
        // Renaming does nothing while no current item is loaded.
        val item = viewModel.currentItem.value as DatabaseItem? ?: return
        alertUtils.showRename(
            item.name,
            { text, complete ->
                lifecycleScope.launch {
                    // Each value emitted by the renameItem flow is passed to the dialog's complete
                    // callback. The collection runs in lifecycleScope, so it is cancelled when the
                    // activity is destroyed.
                    viewModel.renameItem(text).collect { complete(it) }
                }
            },
            { text ->
                viewModel.applyRename(text)
                // The OK result lets the calling screen know that the item name changed.
                setResult(RESULT_OK)
            }
        )
    }

    private fun handleShareAction() {
        appCenterEventUtils.logShareClicked()

        // A count of -1 or 0 is treated as an error. A count of 1 shares directly without the
        // sheet. A count of 3 opens the sheet to choose current or all.
        when (val imagesCount = viewModel.getImagesCount()) {
            -1, 0 -> {
                appCenterEventUtils.logError("getImagesCount() return $imagesCount")
                alertUtils.showError()
            }

            1 -> shareCurrent()

            else -> showShareSheet()
        }
    }

    private fun shareAll() {
        val list = viewModel.allPaths
        // A null or empty path list reports an error instead of starting a share.
        if (list.isNullOrEmpty()) {
            appCenterEventUtils.logError("shareAll(): list is null or empty")
            alertUtils.showError()
            return
        }

        shareRepository.shareAll(list)
    }

    private fun shareCurrent() {
        val path = viewModel.currentPath
        if (path.isEmpty()) {
            appCenterEventUtils.logError("shareCurrent(): path is empty")
            alertUtils.showError()
            return
        }

        shareRepository.shareCurrent(path)
    }
}
