package app.progress

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.history2.DateCategory
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel.ViewEvent
import io.reactivex.subjects.PublishSubject

/**
 * Date-group header of the translation history (item_translate_history_header, CounterTextBinding2).
 * Written from its callers: TranslateHistoryViewModel builds it with (titleRes, category, count,
 * editMode, events) and calls category(), count(), setSelectedCount, select, deselect; the header
 * binding reads getTextRes (title), getCount (selected count), getSelected (edit mode),
 * getSelectedTextRes (the group size shown after the selected count) and calls onClick.
 * Works like the scan history header, app.history.ocr.OcrHistoryCategoryViewModel.
 */
class ProgressPresenter(
    private val titleRes: Int,
    private val category: DateCategory,
    private val count: Int,
    private val editMode: ObservableBoolean,
    private val events: PublishSubject<ViewEvent>
) {
    private val selectedCount = ObservableField(0)

    fun category(): DateCategory = category

    fun count(): Int = count

    fun getTextRes(): Int = titleRes

    fun getCount(): ObservableField<Int> = selectedCount

    fun getSelected(): ObservableBoolean = editMode

    fun getSelectedTextRes(): Int = count

    fun setSelectedCount(value: Int) {
        selectedCount.set(value)
    }

    fun select() {
        selectedCount.set((selectedCount.get() ?: 0) + 1)
    }

    fun deselect() {
        selectedCount.set((selectedCount.get() ?: 1) - 1)
    }

    /** In edit mode: selects the whole group unless all of it is selected, then clears it. */
    fun onClick() {
        if (editMode.get()) {
            if ((selectedCount.get() ?: 0) < count) {
                events.onNext(ViewEvent.SelectAllByLastEditTime(category))
            } else {
                events.onNext(ViewEvent.UnSelectAllByLastEditTime(category))
            }
        }
    }
}
