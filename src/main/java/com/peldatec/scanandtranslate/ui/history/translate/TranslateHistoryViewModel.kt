/*
 * Loads translation history from the repository and shows it as a flat list of date-category
 * headers, each followed by its item rows, with an edit mode for selecting, renaming and deleting
 * entries. initList rebuilds every row view model. Each row gets the shared editMode flag and the
 * events subject, so the rows' selection events come back through handleEvent. handleEvent then
 * updates checks and header counts, and updateSelectionState recomputes the selected item, menu
 * and count. Rename and delete each run in viewModelScope, then reload the list and emit
 * RequireEditMode(false). As a lifecycle observer it refreshes the banner ad state on each resume.
 */
package com.peldatec.scanandtranslate.ui.history.translate

import android.view.MenuItem
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.AnimationType
import app.analytics.AnalyticsLogger
import app.history2.DateCategory
import app.history2.HistoryItem
import app.history2.TranslateHistoryRepository
import app.ui.ads.BannerAdsController
import app.ui.binding.RecyclerViewItem
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import listitem.CheckableItemViewModel
import app.progress.ProgressPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TranslateHistoryViewModel(
    private val translateHistoryRepository: TranslateHistoryRepository,
    appCenterEventUtils: AnalyticsLogger,
    adsRepository: AdsRepository
) : ViewModel(), LifecycleEventObserver {

    /**
     * Carries events both ways. Rows emit selection events that this view model consumes itself,
     * and the other kinds (delete, rename, click, back, RequireEditMode) pass through to other
     * subscribers.
     */
    val events: PublishSubject<ViewEvent> = PublishSubject.create()
    /**
     * Holds this view model's own subscription and is also handed to BannerAdsController;
     * onCleared disposes it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays null until the first initList coroutine finishes, which is why readers use orEmpty or
     * safe calls.
     */
    val items = ObservableField<List<RecyclerViewItem>>()
    val adsHelper = BannerAdsController(appCenterEventUtils, adsRepository, disposables)

    val editMode = ObservableBoolean(false)
    val dialog = ObservableField<AnimationType?>()

    val selectedCount = ObservableInt()
    val menuItems = ObservableField<List<Int>>()

    /**
     * The first checked row in list order, so with several rows checked only the topmost one is
     * kept here; rename acts on it.
     */
    var selectedItem: HistoryItem? = null
        private set

    init {
        initList()

        disposables.add(events.subscribe { handleEvent(it) })
    }

    private fun requireEditMode(editMode: Boolean) {
        events.onNext(ViewEvent.RequireEditMode(editMode))
    }

    /**
     * Checks every row of the category and sets that header's selected count to its full count,
     * e.g. a header with count 4 gets 4.
     */
    private fun selectCategory(category: DateCategory) {
        items.get().orEmpty().forEach {
            when (val data = it.data) {
                is CheckableItemViewModel -> {
                    if (data.item.category == category) {
                        data.setChecked(true)
                    }
                }
                is ProgressPresenter -> {
                    if (data.category() == category) {
                        data.setSelectedCount(data.count())
                    }
                }
            }
        }
        updateSelectionState()
    }

    /**
     * Mirror of selectCategory: unchecks the category's rows and sets its header count to 0.
     */
    private fun deselectCategory(category: DateCategory) {
        items.get().orEmpty().forEach {
            when (val data = it.data) {
                is CheckableItemViewModel -> {
                    if (data.item.category == category) {
                        data.setChecked(false)
                    }
                }
                is ProgressPresenter -> {
                    if (data.category() == category) {
                        data.setSelectedCount(0)
                    }
                }
            }
        }
        updateSelectionState()
    }

    private fun setCategorySelected(category: DateCategory, selected: Boolean) {
        // Expects a header for the category to be present; first throws if no row matches.
        val progressHeader = items.get()?.first {
            (it.data as? ProgressPresenter)?.category() == category
        }
        if (selected) {
            (progressHeader?.data as ProgressPresenter).select()
        } else {
            (progressHeader?.data as ProgressPresenter).deselect()
        }
        updateSelectionState()
    }

    private fun updateSelectionState() {
        // Only checked item rows count; headers never do.
        val selectedCategoryItems = items.get().orEmpty().filter {
            it.data.let { data -> data is CheckableItemViewModel && data.isChecked() }
        }
        selectedItem = selectedCategoryItems.firstOrNull()?.let {
            (it.data as CheckableItemViewModel).item
        }
        menuItems.set(
            when (selectedCategoryItems.size) {
                0 -> emptyList()
                1 -> listOf(R.id.text_menu_rename, R.id.text_menu_delete)
                else -> listOf(R.id.text_menu_delete)
            }
        )
        selectedCount.set(selectedCategoryItems.size)
    }


    private fun createHeaderItem(
        viewModel: ProgressPresenter
    ): RecyclerViewItem {
        return RecyclerViewItem(
            viewModel,
            R.layout.item_translate_history_header,
            // data binding variable id
            3,
            1
        )

    }

    private fun createItem(
        viewModel: CheckableItemViewModel
    ): RecyclerViewItem {
        return RecyclerViewItem(
            viewModel,
            R.layout.item_translate_history,
            // data binding variable id
            3,
            1
        )
    }

    /**
     * OnStartEditMode is turned into RequireEditMode(true) on the same subject; that event then
     * reaches here again and falls into the empty branch.
     */
    private fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.SelectAllByLastEditTime -> selectCategory(event.lastEditTime)
            is ViewEvent.UnSelectAllByLastEditTime -> deselectCategory(event.lastEditTime)
            is ViewEvent.OnItemSelected -> {
                setCategorySelected(event.category, event.selected)
            }
            is ViewEvent.OnStartEditMode -> requireEditMode(true)
            else -> {}
        }
    }


    sealed class ViewEvent {
        data class OnDeleteEvent(val deleteAction: () -> Unit) : ViewEvent()

        object OnBackPressed : ViewEvent()

        /**
         * predicate takes a candidate name and a callback that receives whether it is unique;
         * onSuccess receives the accepted name.
         */
        data class OnRenameEvent(
            val oldName: String,
            val predicate: (String, (nameIsUnique: Boolean) -> Unit) -> Unit,
            val onSuccess: (String) -> Unit
        ) : ViewEvent()

        data class OnItemSelected(val category: DateCategory, val selected: Boolean) : ViewEvent()
        object OnStartEditMode : ViewEvent()
        data class UnSelectAllByLastEditTime(val lastEditTime: DateCategory) : ViewEvent()

        data class OnItemClick(val translateHistoryItem: HistoryItem) : ViewEvent()
        data class SelectAllByLastEditTime(val lastEditTime: DateCategory) : ViewEvent()
        data class RequireEditMode(val editMode: Boolean) : ViewEvent()
    }


    /**
     * Returns an empty list when no item has this category, so no header is shown for it. For
     * example, three TODAY items give one header with count 3 plus three rows.
     */
    private fun buildCategoryItems(
        list: List<HistoryItem>,
        category: DateCategory
    ): List<RecyclerViewItem> {
        val result = mutableListOf<RecyclerViewItem>()
        val categoryItems = list.filter { it.category == category }
        if (categoryItems.isNotEmpty()) {
            // Used as an expression, so the when must cover every DateCategory value.
            val titleResId = when (category) {
                DateCategory.TODAY -> R.string.today
                DateCategory.YESTERDAY -> R.string.yesterday
                DateCategory.WITHIN_SEVEN_DAYS -> R.string.days_7
                DateCategory.RECENTLY -> R.string.recently
            }
            result.add(
                createHeaderItem(
                    ProgressPresenter(
                        titleRes = titleResId,
                        category = category,
                        count = categoryItems.size,
                        editMode = editMode,
                        events = events
                    )
                )
            )
            categoryItems.forEach {
                result.add(
                    createItem(
                        CheckableItemViewModel(
                            it,
                            editMode,
                            events
                        )
                    )
                )
            }
        }
        return result
    }

    fun setDialog(animation: AnimationType?) {
        dialog.set(animation)
    }

    /**
     * Entering edit mode does not clear existing checks; leaving it unchecks every row and zeroes
     * each header count.
     */
    fun toggleEditMode(editMode: Boolean) {
        when (editMode) {
            true -> {
                this@TranslateHistoryViewModel.editMode.set(true)
                // The callback passed here resets dialog to null.
                setDialog(AnimationType.AnimationBottom(200L, { setDialog(null) }, null))
                // Recomputes the menu and count from whatever rows are already checked.
                updateSelectionState()
            }
            false -> {
                this@TranslateHistoryViewModel.editMode.set(false)
                selectedCount.set(0)
                selectedItem = null
                items.get().orEmpty().forEach {
                    when (val data = it.data) {
                        is CheckableItemViewModel -> data.setChecked(false)
                        is ProgressPresenter -> data.setSelectedCount(0)
                    }
                }
            }
        }
    }

    /**
     * Unknown ids return true without emitting anything.
     */
    fun onMenuItemClick(item: MenuItem): Boolean {
        events.onNext(
            when (item.itemId) {
                R.id.text_menu_delete -> ViewEvent.OnDeleteEvent { deleteSelected() }
                // Requires selectedItem and its name to be non-null, as the !! operators throw
                // otherwise. The uniqueness flow is collected into the callback, so the callback
                // runs once per emitted value.
                R.id.text_menu_rename -> ViewEvent.OnRenameEvent(
                    selectedItem!!.name!!,
                    { name, callback ->
                        viewModelScope.launch {
                            checkNameAvailable(name).collect(callback)
                        }
                    },
                    ::renameSelectedItem
                )
                else -> return true
            }
        )
        return true
    }

    fun onBackPressed() {
        events.onNext(ViewEvent.OnBackPressed)
    }

    fun exitEditMode() {
        requireEditMode(false)
    }

    /**
     * Returns the repository's flow unchanged.
     */
    suspend fun checkNameAvailable(newName: String): Flow<Boolean> {
        return translateHistoryRepository.nameIsUnique(newName)
    }

    fun renameSelectedItem(newName: String) {
        viewModelScope.launch {
            // Mutates the selected HistoryItem in place before persisting it. If nothing is
            // selected, the list is still reloaded and edit mode is still left.
            selectedItem?.let { item ->
                item.name = newName
                translateHistoryRepository.update(item)
            }
            initList()
            requireEditMode(false)
        }
    }

    fun deleteSelected() {
        viewModelScope.launch {
            // Checked rows are read when the coroutine runs, not when the menu was tapped.
            items.get()?.let { data ->
                data.filter {
                    it.data.let { data ->
                        data is CheckableItemViewModel && data.isChecked()
                    }
                }.map {
                    (it.data as CheckableItemViewModel).item
                }.let { deleteItems ->
                    translateHistoryRepository.deleteAll(deleteItems)
                }
            }
            // Reloading replaces every row view model, so no check state survives a delete or
            // rename.
            initList()
            requireEditMode(false)
        }
    }

    fun initList() {
        viewModelScope.launch {
            val list = translateHistoryRepository.getAllTranslateHistoryItems()

            val r = mutableListOf<RecyclerViewItem>()
            // Fixed order TODAY, YESTERDAY, WITHIN_SEVEN_DAYS, RECENTLY decides both header order
            // and which rows follow each header.
            r.addAll(buildCategoryItems(list, DateCategory.TODAY))

            r.addAll(buildCategoryItems(list, DateCategory.YESTERDAY))
            r.addAll(buildCategoryItems(list, DateCategory.WITHIN_SEVEN_DAYS))
            r.addAll(buildCategoryItems(list, DateCategory.RECENTLY))

            items.set(r)
            // Passes the new list so the ads controller can work from the current rows.
            adsHelper.updateAdState(items.get())
        }
    }

    override fun onCleared() {
        // Disposing here ends this view model's own subscription to events and the one passed to
        // the ads controller.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Only ON_RESUME is handled; it re-applies ad state to the current list, which may still be
     * null before the first load.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                adsHelper.updateAdState(items.get())
            }
            else -> {}
        }
    }
}
