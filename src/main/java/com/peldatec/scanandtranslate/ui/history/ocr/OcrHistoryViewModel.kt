/*
 * Backs the OCR scan history screen: it loads the saved history, groups it by edit-date category
 * into one flat list of headers and rows, and tracks the selection made in edit mode. Row and
 * header view models get the shared editMode flag and the events subject, so selection changes
 * come back here through that subject. Each change then passes through updateMenu, which
 * recomputes the selected count, the first selected item and which menu actions are offered.
 * Delete, combine, separate and rename call the repository, reload the whole list through initList
 * and emit RequireEditMode(false). One-off UI actions such as share, delete confirmation and
 * rename go out on the same subject.
 */
package com.peldatec.scanandtranslate.ui.history.ocr

import android.content.Intent
import android.view.MenuItem
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import app.history.OcrHistoryItem
import app.history.OcrHistoryRepository
import app.history.ocr.OcrHistoryCategoryViewModel
import app.history.ocr.OcrHistoryItemViewModel
import app.history2.DateCategory
import app.share2.ImageShareIntents
import app.analytics.AnalyticsLogger
import app.ui.ads.BannerAdsController
import app.ui.binding.RecyclerViewItem
import animation.AnimationType
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OcrHistoryViewModel(
    private val ocrHistoryRepository: OcrHistoryRepository,
    adsRepository: AdsRepository,
    private val appCenterEventUtils: AnalyticsLogger,
    private val shareIntentGenerator: ImageShareIntents
) : ViewModel(), LifecycleEventObserver {

    /**
     * Every event goes through the single events subject. The init block handles the four
     * selection-related cases itself, and the view is left to act on the others.
     */
    sealed class Event {
        data class RequireEditMode(val editMode: Boolean) : Event()
        data class OnItemClick(val ocrHistoryItem: OcrHistoryItem) : Event()
        data class OnItemSelected(val category: DateCategory, val selected: Boolean) : Event()
        data class SelectAllByLastEditTime(val lastEditTime: DateCategory) : Event()
        data class UnSelectAllByLastEditTime(val lastEditTime: DateCategory) : Event()
        object ExitSelection : Event()
        object NoSelection : Event()
        object EnableEditMode : Event()
        data class OnShare(val shareIntent: Intent) : Event()
        data class OnDeleteEvent(val deleteAction: () -> Unit) : Event()
        data class OnRenameEvent(
            val oldName: String,
            // 1 Название
            // 2 Колбэк, по которому передаем Валидность названия
            val predicate: (String, ((Boolean) -> Unit)) -> Unit,
            // Колбэк, который вызываем при завершении процесса переименования
            val onSuccess: (String) -> Unit
        ) : Event()
    }

    /**
     * A PublishSubject gives each subscriber only new events, so a view that subscribes again does
     * not get the last one-off event (such as OnShare) once more.
     */
    private val events = PublishSubject.create<Event>()

    /**
     * Also handed to the banner ads controller, so clearing it in onCleared ends the ads
     * subscriptions and the events subscription together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Flat list in which each category header is followed directly by its rows. initList replaces
     * the list as a whole and never edits it in place.
     */
    private val items = ObservableField<List<RecyclerViewItem>>()

    private val adsHelper = BannerAdsController(appCenterEventUtils, adsRepository, disposables)

    /**
     * The same instance is passed to every row and header view model, so setting it switches all
     * rows into or out of edit mode at once.
     */
    private val editMode = ObservableBoolean(false)

    private val dialog = ObservableField<AnimationType>()

    private val selectedCount = ObservableInt()

    private val menuItems = ObservableField<List<Int>>()

    /**
     * The first selected row in list order, as found by the last updateMenu. Share, rename and
     * isNameAvailable all act on this one item.
     */
    private var selectedItem: OcrHistoryItem? = null

    /**
     * The subscriber below emits again on the subject it listens to: EnableEditMode becomes
     * RequireEditMode(true), which lands in the else branch.
     */
    init {
        initList()
        disposables.add(events.subscribe {
            when (it) {
                is Event.SelectAllByLastEditTime -> selectAllInCategory(it.lastEditTime)
                is Event.UnSelectAllByLastEditTime -> unselectAllInCategory(it.lastEditTime)
                is Event.OnItemSelected -> onItemSelected(it.category, it.selected)
                is Event.EnableEditMode -> requireEditMode(true)
                else -> {}
            }
        })
    }

    /**
     * Only announces the request. The flag itself changes only when setEditMode is called.
     */
    private fun requireEditMode(value: Boolean) = events.onNext(Event.RequireEditMode(value))

    /**
     * Selects every row whose lastEditTime matches the category and sets that header's count to
     * its total. For example, a TODAY header with 4 rows ends at 4 selected, and updateMenu then
     * sees 4 selected rows.
     */
    private fun selectAllInCategory(category: DateCategory) {
        val recyclerViewItems = items.get()
        recyclerViewItems
            ?.forEach {
                val data = it.data
                if (data is OcrHistoryItemViewModel &&
                    data.getOcrHistoryItem().lastEditTime == category) {
                        data.getSelectedObservable().set(true)
                }
                if (data is OcrHistoryCategoryViewModel &&
                    data.getCategory() == category) {
                    data.setSelectedCount(data.getTotalCount())
                }
            }
        updateMenu()
    }

    /**
     * Mirror of selectAllInCategory: it clears the category's rows and resets its header count to
     * 0 before the menu is recomputed.
     */
    private fun unselectAllInCategory(category: DateCategory) {
        val recyclerViewItems = items.get()
        recyclerViewItems
            ?.forEach {
                val data = it.data
                if (data is OcrHistoryItemViewModel &&
                    data.getOcrHistoryItem().lastEditTime == category) {
                    data.getSelectedObservable().set(false)
                }
                if (data is OcrHistoryCategoryViewModel &&
                    data.getCategory() == category) {
                    data.setSelectedCount(0)
                }
            }
        updateMenu()
    }

    /**
     * Moves the matching header's count by exactly one. The list must already be loaded and must
     * contain a header for this category, or the lookup and cast fail.
     */
    private fun onItemSelected(category: DateCategory, selected: Boolean) {
        val recyclerViewItems = items.get()
        val header = recyclerViewItems
            ?.first {
                val data = it.data
                data is OcrHistoryCategoryViewModel &&
                    data.getCategory() == category
            }?.data as OcrHistoryCategoryViewModel
        if(selected) {
            header.incrementSelectedCount()
        } else {
            header.decrementSelectedCount()
        }
        updateMenu()
    }

    /**
     * Picks the intent from the first selected item. An item with several recognized images shares
     * all of their file paths, and any other item shares only its mask path. If nothing is
     * selected, NoSelection is emitted instead of a share.
     */
    private fun share() {
        val item = selectedItem
        if (item != null) {
            appCenterEventUtils.logScansShareClick()
            // Logged only when there is an item to share.
            if (item.hasMultipleRecognizedImages()) {
                val paths: MutableList<String> = ArrayList(item.getFolderRecognizedImages()
                    .map { it.getFilePath() })
                events.onNext(Event.OnShare(shareIntentGenerator.createMultiShareIntent(paths)))
            }
            else {
                events.onNext(
                    Event.OnShare(
                        shareIntentGenerator.createShareIntent(item.getMaskPath())
                    )
                )
            }
        } else {
            events.onNext(Event.NoSelection)
        }
    }

    /**
     * Rows and headers pass the same third argument but a different fourth one (1 here, 2 for
     * headers).
     */
    private fun createItem(item: OcrHistoryItemViewModel) : RecyclerViewItem =
        RecyclerViewItem(
            item,
            R.layout.item_ocr_history,
            3,
            1
        )

    private fun createHeaderItem(header: OcrHistoryCategoryViewModel) : RecyclerViewItem =
        RecyclerViewItem(
            header,
            R.layout.item_ocr_history_header,
            3,
            2
        )

    // Создаем список элементов
    private fun buildCategoryItems(history: List<OcrHistoryItem>, category: DateCategory) : List<RecyclerViewItem> {
        // An empty category returns an empty list, so it adds no header at all. For example, 3
        // TODAY entries out of 10 give 4 list items: one header with a total of 3, then 3 rows.
        val resource = history
            .filter { it.lastEditTime == category }

        val items = mutableListOf<RecyclerViewItem>()

        if (resource.isEmpty()) return listOf()

        // The when covers every DateCategory value, so adding a category forces a string choice
        // here.
        val categoryStringResId = when(category) {
            DateCategory.TODAY -> R.string.today
            DateCategory.YESTERDAY -> R.string.yesterday
            DateCategory.WITHIN_SEVEN_DAYS -> R.string.days_7
            DateCategory.RECENTLY -> R.string.recently
        }
        // Добавляем заголовок для категории
        items.add(createHeaderItem(
            OcrHistoryCategoryViewModel(categoryStringResId, category, resource.size, editMode, events)
        ))

        // Добавляем все записи для категории
        items.addAll(resource.map { createItem(OcrHistoryItemViewModel(it, editMode, events)) })

        return items
    }

    /**
     * Builds the list asynchronously, so items still holds the previous list, or null on first
     * start, until the repository call returns. Categories are always concatenated newest first:
     * TODAY, YESTERDAY, WITHIN_SEVEN_DAYS, then RECENTLY. Ad state is refreshed only after the new
     * list is set, because updateAdState reads it.
     */
    fun initList() {
        viewModelScope.launch {
            val history = ocrHistoryRepository.getAllOcrHistoryItems()
            val newItems = mutableListOf<RecyclerViewItem>()

            newItems.addAll(buildCategoryItems(history, DateCategory.TODAY))
            newItems.addAll(buildCategoryItems(history, DateCategory.YESTERDAY))
            newItems.addAll(buildCategoryItems(history, DateCategory.WITHIN_SEVEN_DAYS))
            newItems.addAll(buildCategoryItems(history, DateCategory.RECENTLY))

            items.set(newItems)

            // После формирования списка объявлении необходимо его обработать
            adsHelper.updateAdState(items.get())
        }
    }

    fun getEditMode() = editMode

    /**
     * When nothing is selected, the second argument passed to the repository is true.
     */
    suspend fun isNameAvailable(name: String): Flow<Boolean> {
        return ocrHistoryRepository.nameIsUnique(name, selectedItem?.hasMultipleRecognizedImages() ?: true)
    }

    fun cancelEditMode() {
        requireEditMode(false)
    }

    /**
     * Every branch returns true, including unknown ids, so every click counts as consumed. Delete
     * is not run here: it goes out as an OnDeleteEvent carrying deleteSelectedItems, and the view
     * decides when to call it.
     */
    fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.scans_menu_delete -> {
                events.onNext(Event.OnDeleteEvent{
                    deleteSelectedItems()
                })
                true
            }
            R.id.scans_menu_share -> {
                share()
                true
            }
            R.id.scans_menu_recombine -> {
                separateSelectedItems()
                true
            }
            R.id.scans_menu_combine -> {
                combineSelectedItems()
                true
            }
            // Needs a selected item, because of the non-null assertion. The predicate starts a
            // coroutine and passes each value the name-uniqueness flow emits to the view's
            // callback.
            R.id.scans_menu_rename -> {
                events.onNext(Event.OnRenameEvent(
                    selectedItem!!.getName(),
                    { name, callback ->
                        viewModelScope.launch {
                            isNameAvailable(name).collect {
                                callback(it)
                            }
                        }
                    },
                    { newName ->
                        renameSelectedItem(newName)
                    }
                ))
                true
            }
            else -> true
        }

    }

    fun clearSelection() {
        events.onNext(Event.ExitSelection)
    }

    /**
     * Saves the new name on the first selected item, reloads the list so the row shows it, and
     * then asks to leave edit mode.
     */
    fun renameSelectedItem(name: String) {
        viewModelScope.launch {
            selectedItem?.let {
                it.setName(name)
                ocrHistoryRepository.updateOcrHistoryItem(it)
            }
            initList()
            requireEditMode(false)
        }
    }

    /**
     * Only rows that are both selected and favorite are passed on. The repository is skipped when
     * there are none, but the list is reloaded and edit mode exit is requested either way.
     */
    fun separateSelectedItems() {
        viewModelScope.launch {
            items.get()?.let {
                val selected = it
                    .filter { recyclerViewItem -> val data = recyclerViewItem.data; data is OcrHistoryItemViewModel && data.isSelected() && data.isFavorite() }
                    .map { recyclerViewItem -> recyclerViewItem.data as OcrHistoryItemViewModel }
                    .map { itemViewModel ->  itemViewModel.getOcrHistoryItem() }
                if (selected.isNotEmpty())
                    ocrHistoryRepository.separateOcrHistoryItems(selected)
            }
            initList()
            requireEditMode(false)
        }
    }

    /**
     * Takes every selected row, whether favorite or not.
     */
    fun combineSelectedItems() {
        viewModelScope.launch {
            items.get()?.let {
                val selected = it
                    .filter { itemViewModel -> val data = itemViewModel.data; data is OcrHistoryItemViewModel && data.isSelected()  }
                    .map { recyclerViewItem -> recyclerViewItem.data as OcrHistoryItemViewModel }
                    .map { itemViewModel ->  itemViewModel.getOcrHistoryItem() }
                if (selected.isNotEmpty())
                    ocrHistoryRepository.combineOcrHistoryItems(selected)
            }
            initList()
            requireEditMode(false)
        }
    }

    /**
     * Unlike combine and separate, this calls the repository even when the selection is empty.
     */
    fun deleteSelectedItems() {
        viewModelScope.launch {
            items.get()?.let {
                val selected = it
                    .filter { recyclerViewItem -> val data = recyclerViewItem.data; data is OcrHistoryItemViewModel && data.isSelected() }
                    .map { recyclerViewItem -> recyclerViewItem.data as OcrHistoryItemViewModel }
                    .map { itemViewModel -> itemViewModel.getOcrHistoryItem() }
                ocrHistoryRepository.deleteOcrHistoryItems(selected)
            }
            initList()
            requireEditMode(false)
        }
    }

    fun setDialog(animation: AnimationType?) {
        dialog.set(animation)
    }

    /**
     * Enabling shows the bottom animation, whose callback clears the dialog field again, then
     * recomputes the menu. Disabling resets the counter, the selected item and every row and
     * header, but leaves menuItems as they were.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            getEditMode().set(true)
            setDialog(AnimationType.AnimationBottom(200L, { setDialog(null) }, null))
            updateMenu()
        } else {
            getEditMode().set(false)
            getSelectedCount().set(0)
            selectedItem = null

            items.get()?.forEach {
                val data = it.data
                if (data is OcrHistoryItemViewModel) {
                    data.setSelected(false)
                }
                if (data is OcrHistoryCategoryViewModel) {
                    data.setSelectedCount(0)
                }
            }
        }
    }

    /**
     * Ends the events subscription from init as well as the ads subscriptions.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Runs only if this view model is added as an observer of a lifecycle. On each resume the ads
     * are matched against the current list again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            adsHelper.updateAdState(items.get())
        }
    }

    /**
     * Scans all rows once. Any selected non-favorite row sets canBeDeleted, and any selected
     * favorite row sets initialFavoriteState.
     */
    private fun updateMenu() {
        var selectedCount = 0
        var initialFavoriteState = false
        var canBeDeleted = false
        selectedItem = null
        items.get()?.forEach {
            val data = it.data
            if (data is OcrHistoryItemViewModel &&
                data.isSelected()) {
                selectedCount++
                if(selectedItem == null)
                    selectedItem = data.getOcrHistoryItem()
                if(data.isFavorite()) {
                    initialFavoriteState = true
                }
                else {
                    canBeDeleted = true
                }
            }
        }
        // The order of the branches decides the result. A single selection wins first, then any
        // non-favorite in the selection. For example, two favorites give combine, delete and
        // recombine, while one favorite plus one non-favorite gives only combine and delete. With
        // nothing selected the menu is empty.
        val availableMenu: List<Int> = when {
            selectedCount == 1 && selectedItem!!.hasMultipleRecognizedImages() -> listOf(
                R.id.scans_menu_delete,
                R.id.scans_menu_recombine,
                R.id.scans_menu_rename,
                R.id.scans_menu_share
            )
            selectedCount == 1 -> listOf(
                R.id.scans_menu_delete,
                R.id.scans_menu_rename,
                R.id.scans_menu_share
            )
            // Если до этого были непофавориченные элементы (независимо есть ли где-нибудь еще пофавориченные),
            // то необходимо дать возможность такие соединить
            canBeDeleted -> listOf(
                R.id.scans_menu_combine,
                R.id.scans_menu_delete
            )
            // Если до этого были только пофавориченые элементы, то необходимо дать возможность их пересоединить
            initialFavoriteState -> listOf(
                R.id.scans_menu_combine,
                R.id.scans_menu_delete,
                R.id.scans_menu_recombine
            )
            else -> listOf()
        }
        // The selected count is published after the menu, both taken from the same scan.
        menuItems.set(availableMenu)
        this.selectedCount.set(selectedCount)
    }

    fun getMenuItems(): ObservableField<List<Int>> = menuItems

    fun getSelectedItem(): OcrHistoryItem? {
        return selectedItem
    }

    fun getAdsHelper(): BannerAdsController {
        return adsHelper
    }

    /**
     * Returns the subject itself rather than a read-only stream, so callers can also emit events
     * into it.
     */
    fun getEvents(): PublishSubject<Event> {
        return events
    }

    fun getItems(): ObservableField<List<RecyclerViewItem>> {
        return this.items;
    }

    fun getSelectedCount(): ObservableInt {
        return selectedCount
    }

    fun getDialog(): ObservableField<AnimationType> {
        return dialog
    }
}
