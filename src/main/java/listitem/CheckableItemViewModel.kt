package listitem

import androidx.databinding.ObservableBoolean
import app.history2.HistoryItem
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel.ViewEvent
import io.reactivex.subjects.PublishSubject

/**
 * One row of the translation history (item_translate_history, ListItemBindingImpl).
 * Written from its callers: TranslateHistoryViewModel builds it with (item, editMode, events) and reads
 * isChecked()/setChecked(); the row binding reads checked (the edit mode: the check icon shows only in
 * edit mode), active (this row is selected) and calls onItemClick/onItemLongClick.
 * Works like the scan history row, app.history.ocr.OcrHistoryItemViewModel.
 */
class CheckableItemViewModel(
    val item: HistoryItem,
    val checked: ObservableBoolean,
    private val events: PublishSubject<ViewEvent>
) {
    val active = ObservableBoolean(false)

    fun isChecked(): Boolean = active.get()

    fun setChecked(value: Boolean) {
        active.set(value)
    }

    fun onItemClick() {
        if (checked.get()) {
            toggle()
        } else {
            events.onNext(ViewEvent.OnItemClick(item))
        }
    }

    fun onItemLongClick() {
        if (checked.get()) {
            toggle()
        } else {
            active.set(true)
            events.onNext(ViewEvent.OnItemSelected(item.category, true))
            events.onNext(ViewEvent.OnStartEditMode)
        }
    }

    private fun toggle() {
        active.set(!active.get())
        events.onNext(ViewEvent.OnItemSelected(item.category, active.get()))
    }
}
