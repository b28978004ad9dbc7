/*
 * Shows one saved scan from history, with a toolbar menu for editing, text recognition, renaming
 * and sharing. The fragment subscribes to the view model's event stream in onCreate and clears
 * that subscription in onDestroy. Events either retitle the toolbar or open the subscription
 * banner. Edit and OCR both store the view model's displayName in ImagePathStore before
 * navigating. Renames and returning edit results both send "photo_details_request_key" back to the
 * caller, and sharing picks a path from the page count.
 */
package com.peldatec.scanandtranslate.ui.history.details

import app.analytics.AnalyticsLogger
import app.analytics.OpenScreenEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment.findNavController
import com.peldatec.scanandtranslate.R
import app.share.ShareFragment
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PhotoDetailsFragmentBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import navigation.ImagePathStore
import app.common.NavigationHelper
import app.share2.ImageSharer

@AndroidEntryPoint
class PhotoDetailsFragment : HiltPhotoDetailsFragmentBase(OpenScreenEvent.Preview, R.id.photo_details_fragment_id) {
    private val viewModel: PhotoDetailsViewModel by viewModels()
    private val disposables = CompositeDisposable()
    @Inject lateinit var appCenterEventUtils: AnalyticsLogger
    @Inject lateinit var customAlertUtils: CustomAlertUtils
    @Inject lateinit var shareRepository: ImageSharer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

      // Events are observed on the main thread because both handlers change the UI. The
      // subscription is held in disposables so that onDestroy can dispose it.
      disposables.add(viewModel.events.observeOn(AndroidSchedulers.mainThread()).subscribe { event -> handleViewModelEvent(event) })
      // After a successful edit, the item is reloaded and the change is passed on to the previous
      // screen, the same way a rename is.
      setResultListener("edit_fragment_result_ok_key") {
        handleEditResultOkListener()
      }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_photo_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
          R.id.action_edit -> navigateToEdit()
          R.id.action_recognition -> navigateToOcr()
          R.id.action_rename -> renameCurrentItem()
          R.id.action_share -> handleShareClick()
        }
        // The superclass result is returned even for the four handled items, so handling here does
        // not consume the click.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        // The title comes from the current item's name, or otherwise from the "name" argument. If
        // both are missing, showMessage receives null.
        val currentImage = viewModel.currentItem.get()
        var fragmentTitle = currentImage?.name
        if (fragmentTitle == null) {
            val args = arguments
            if (args != null) fragmentTitle = args.getString("name")
        }
        showMessage(fragmentTitle)

        val binding = PhotoDetailsFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The view model is registered on the fragment's lifecycle, not on the view's lifecycle.
        lifecycle.addObserver(viewModel)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

  private fun handleViewModelEvent(event: PhotoDetailsViewModel.Event) {
        if (event is PhotoDetailsViewModel.Event.UpdateToolbarName) {
            showMessage(event.newName)
        } else if (event is PhotoDetailsViewModel.Event.DefaultEvent) {
            navigateToSubscriptionBanner("_spend_user", false)
        }
    }

    private fun rename(newName: String) {
    viewModel.renameCurrentItem(newName)
    // The caller is notified only after the view model has applied the new name.
    sendResult("photo_details_request_key")
    }

    private fun navigateToEdit() {
    ImagePathStore.save(requireContext(), viewModel.displayName)
    NavigationHelper.instance.navigateIfCurrent(findNavController(this), containerId, R.id.action_photoDetailsFragment_to_editFragment, null)
    }

    private fun handleEditResultOkListener() {
    viewModel.updateDatabaseItemAndUI()
    sendResult("photo_details_request_key")
    }

    private fun navigateToOcr() {
    ImagePathStore.save(requireContext(), viewModel.displayName)
    NavigationHelper.instance.navigateIfCurrent(findNavController(this), containerId, R.id.action_photoDetailsFragment_to_ocr_nav_graph, null)
    }

    private fun renameCurrentItem() {
    // With no current item, no dialog is shown.
    val current = viewModel.currentItem.get() ?: return
    customAlertUtils.showRenameAlert(
      current.name,
      { name, block ->
        MainScope().launch {
          viewModel.observeFlag(name).collect { block(it) }
        }
      },
      ::rename
    )
    }

    private fun handleShareClick() {
        appCenterEventUtils.logDetailsShareClick()
    // A single image is shared directly; several images let the user choose what to share
    when (val pageCount = viewModel.getPageNumber()) {
            -1, 0 -> {
                appCenterEventUtils.logDetailsShareError("getImagesCount() return $pageCount")
                customAlertUtils.showSomethingWentWrongAlert()
            }
            1 -> shareCurrent()
            else -> showShareSheet()
        }
    }

    private fun shareCurrent() {
      val path = viewModel.displayName
      // An empty path stops the share, logs an error and alerts the user instead of calling the
      // sharer.
      if (path.isEmpty()) {
          appCenterEventUtils.logDetailsShareError("shareCurrent(): path is empty")
          customAlertUtils.showSomethingWentWrongAlert()
        return
      }
      shareRepository.shareImage(path)
    }

    private fun shareAll() {
      val pageNames = viewModel.getPageNames()
      // Null and empty page lists are treated alike: an error is logged and shown, and nothing is
      // shared.
      if (pageNames.isNullOrEmpty()) {
          appCenterEventUtils.logDetailsShareError("shareAll(): list is null or empty")
          customAlertUtils.showSomethingWentWrongAlert()
        return
      }
      shareRepository.shareImages(pageNames)
    }

    private fun handleShareBottomSheetClick(shareType: ShareFragment.ShareScope) {
        when (shareType) {
          ShareFragment.ShareScope.SHARE_CURRENT -> {
                appCenterEventUtils.logDetailsShareCurrent()
                shareCurrent()
            }
          ShareFragment.ShareScope.SHARE_ALL -> {
                appCenterEventUtils.logDetailsShareAll()
                shareAll()
            }
            else -> {}
        }
    }

    private fun showShareSheet() {
        val fragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()
    // The sheet reports the chosen scope back through handleShareBottomSheetClick, which logs the
    // choice before sharing.
    val shareSheetFragment = ShareFragment.FACTORY.create(::handleShareBottomSheetClick)
    shareSheetFragment.show(fragmentManager, shareSheetFragment.tag)
        appCenterEventUtils.logDetailsShareBottom()
    }
}
