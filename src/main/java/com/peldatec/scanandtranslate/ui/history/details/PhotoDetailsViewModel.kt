package com.peldatec.scanandtranslate.ui.history.details

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.banner.BannerState
import app.history.OcrHistoryItem
import app.history.OcrHistoryRepository
import app.ui.binding.TitledItem
import items.ItemState
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ViewModel for managing photo details.
 *
 * @param ocrHistoryRepository Handles data operations related to OCR history.
 * @param savedStateHandle Provides access to saved instance state arguments.
 */
class PhotoDetailsViewModel(
    private val ocrHistoryRepository: OcrHistoryRepository,
    private val adsRepository: AdsRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleObserver {

    private val disposables = CompositeDisposable()

    sealed class Event {
        object DefaultEvent : Event()
        data class UpdateToolbarName(val newName: String) : Event()
    }

    val events = PublishSubject.create<Event>()

    // Observable list of item bindings shown on the details screen.
    val items = ObservableField<List<TitledItem>>()
    // Holds the currently selected OCR history item.
    val currentItem = ObservableField<OcrHistoryItem>()
    val adView = ObservableField<View?>()

    // Position index used for keeping track of the displayed screen or detail.
    var selectedIndex = 0

    // Provides the display name of the selected page.
    val displayName: String
        get() {
            // Returns an empty string until the history item is loaded.
            val ocrHistoryItem = currentItem.get() ?: return ""

            return if (ocrHistoryItem.hasMultipleRecognizedImages()) {
                // selectedIndex must stay within folderRecognizedImages. An index past the end
                // throws IndexOutOfBoundsException.
                ocrHistoryItem.folderRecognizedImages[selectedIndex].filePath
            } else {
                ocrHistoryItem.maskPath
            }
        }

    init {
        /*
        * Fetching the database ID and folder flag from the saved state handle.
        * Conditionally initializing the relevant history item based on whether it's a folder or not.
        */
        viewModelScope.launch {
            val databaseId = savedStateHandle.get<Long>("database_id")

            // If either "database_id" or "is_folder" is missing, nothing is loaded, and
            // currentItem and items stay null.
            databaseId?.let {
                val isFolder = savedStateHandle.get<Boolean>("is_folder")
                isFolder?.let {
                    if (it) {
                        initFolderItem(databaseId)
                    } else {
                        initImageItem(databaseId)
                    }
                }
            }
        }

        adsRepository.loadRewardedAd()
        disposables.add(adsRepository.getAdStateStream().subscribe { adState -> onAdState(adState) })
    }

    private fun createItem(itemState: ItemState): TitledItem {
        // 3 is the binding variable id of the item layout
        return TitledItem(itemState, R.layout.item_photo_details, 3, "")
    }

    private fun onAdState(state: BannerState) {
        when (state) {
            is BannerState.Available -> adView.set(state.bannerView)
            is BannerState.Idle,
            is BannerState.Hidden,
            -> adView.set(null)
        }
    }

    // Initializes item for a specific image by fetching its data and setting up the item binding.
    private suspend fun initImageItem(databaseId: Long) {
        // If no record matches the id, currentItem and items keep their previous values.
        ocrHistoryRepository.getImageHistoryItemById(databaseId)?.let { item ->
            currentItem.set(item)
            val itemState = ItemState(item.maskPath)
            itemState.date.set(item.date)
            items.set(listOf(createItem(itemState)))
        }
    }

    // Initializes item for a folder containing multiple images by fetching its data and mapping each item.
    private suspend fun initFolderItem(databaseId: Long) {
        ocrHistoryRepository.getFolderOcrHistoryItemById(databaseId)?.let { item ->
            currentItem.set(item)

            val itemList = item.folderRecognizedImages
                .map { image ->
                    val itemState = ItemState(image.filePath)
                    // Each page shows its own lastEditTime, not the folder's date.
                    itemState.date.set(image.lastEditTime)
                    createItem(itemState)
                }

            items.set(itemList)
        }
    }

    /*
    * Returns the name of each page in the history item.
    * If multiple images exist, returns their file paths; otherwise, returns the mask path.
    */
    fun getPageNames(): List<String>? {
        // Returns null before an item is loaded, and never returns an empty list.
        val ocrHistoryItem = currentItem.get() ?: return null

        return if (ocrHistoryItem.hasMultipleRecognizedImages()) {
            ocrHistoryItem.folderRecognizedImages.map { image -> image.filePath }
        } else {
            listOf(ocrHistoryItem.maskPath)
        }
    }

    // Returns the total number of pages or images in the item.
    fun getPageNumber(): Int {
        val count = currentItem.get()?.folderRecognizedImagesCount ?: return -1
        // A count of 0 is treated as a single image item and reported as one page. The method
        // returns -1 only when no item has been loaded yet.
        return if (count == 0) 1 else count
    }

    fun requestRename() {
        // DefaultEvent serves as the rename request. The new name comes back through
        // renameCurrentItem.
        events.onNext(Event.DefaultEvent)
    }

    fun renameCurrentItem(newName: String) {
        val item = currentItem.get() ?: return

        // The toolbar event is sent only after the repository update returns, so the UI never
        // shows a name that was not written.
        viewModelScope.launch {
            item.name = newName
            ocrHistoryRepository.updateOcrHistoryItem(item)
            events.onNext(Event.UpdateToolbarName(newName))
        }
    }

    // Updates an item in the repository and refreshes the UI accordingly.
    fun updateDatabaseItemAndUI() {
        viewModelScope.launch {
            currentItem.get()
                ?.let { item ->
                    ocrHistoryRepository.updateOcrHistoryItem(item)

                    // On reload, the folder or image path is chosen by
                    // hasMultipleRecognizedImages, not by the saved "is_folder" flag.
                    if (item.hasMultipleRecognizedImages()) {
                        initFolderItem(item.databaseId)
                    } else {
                        initImageItem(item.databaseId)
                    }
                }
        }
    }

    // Observes whether a name is unique and returns a Flow with a boolean.
    suspend fun observeFlag(name: String): Flow<Boolean> {
        return ocrHistoryRepository.nameIsUnique(name, false)
    }

    // Re-notifies observers of the banner view when the screen resumes.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onResume() {
        // set() does not notify when the same view is stored again, so the banner is re-announced
        // here to let bindings read it again after resume.
        adView.notifyChange()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
