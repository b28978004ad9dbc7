package app.history.ocr;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel;

import io.reactivex.subjects.Subject;
import app.history2.DateCategory;

/**
 * ViewModel of the category of history items
 */
public final class OcrHistoryCategoryViewModel {

    /**
     * Category that OcrHistoryItemViewModels belong to
     */
    private final DateCategory category;

    /**
     * id of this category
     */
    private final int id;

    /**
     * Total count of items in this category
     */
    private final int totalCount;

    /**
     * Count of selected items in this category
     */
    private ObservableField<Integer> selectedCount = new ObservableField<>(0);

    /**
     * If true history items of this category displayed in edit mode or not
     */
    private final ObservableBoolean isEditMode;

    /**
     * Publish subject that sends all the actions to the ViewModel
     */
    private final Subject<OcrHistoryViewModel.Event> publishSubject;

    public OcrHistoryCategoryViewModel(int id, DateCategory category, int totalCount, ObservableBoolean isEditMode, Subject<OcrHistoryViewModel.Event> publishSubject) {
        this.id = id;
        this.category = category;
        this.totalCount = totalCount;
        this.isEditMode = isEditMode;
        this.publishSubject = publishSubject;
    }

    public void incrementSelectedCount() {
        final Integer value = selectedCount.get();
        // A null count is read as 0, so the first increment gives 1.
        selectedCount.set((value == null ? 0 : value) + 1);
    }

    public void decrementSelectedCount() {
        final Integer value = selectedCount.get();
        // A null count is read as 1, so it becomes 0. There is no lower bound, so decrementing at
        // 0 gives -1.
        selectedCount.set((value == null ? 1 : value) - 1);
    }

    public void setSelectedCount(int selectedCount) {
        // Sets the count directly, with no range check against totalCount.
        this.selectedCount.set(selectedCount);
    }

    /**
     * Does nothing outside edit mode. If any item is unselected it selects all; otherwise it
     * unselects all. For example, 3 of 5 selected sends SelectAll, and 5 of 5 sends UnSelectAll.
     * With totalCount 0 it always sends UnSelectAll.
     */
    public void emitSelectionEvent() {
        if (isEditMode.get()) {
            final Integer selectedCount = this.selectedCount.get();
            if ((selectedCount == null ? 0 : selectedCount) < totalCount) {
                publishSubject.onNext(new OcrHistoryViewModel.Event.SelectAllByLastEditTime(category));
            } else {
                publishSubject.onNext(new OcrHistoryViewModel.Event.UnSelectAllByLastEditTime(category));
            }
        }
    }

    public DateCategory getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public ObservableField<Integer> getSelectedCount() {
        return selectedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ObservableBoolean getEditMode() {
        return isEditMode;
    }
}
