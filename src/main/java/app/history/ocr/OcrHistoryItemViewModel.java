package app.history.ocr;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel;

import io.reactivex.subjects.Subject;
import app.history.OcrHistoryItem;

/**
 * View model for OcrHistoryItem
 */
public final class OcrHistoryItemViewModel {

    /**
     * OcrHistoryItem associated with this ViewModel.
     */
    private OcrHistoryItem ocrHistoryItem;

    /**
     * Engine for observation of changes in item
     */
    private final ObservableField<OcrHistoryItem> observableItem = new ObservableField<>();

    /**
     * If true, the item is displayed in edit mode
     */
    private final ObservableBoolean editMode;

    /**
     * Publish subject that sends all the actions to the ViewModel
     */
    private final Subject<OcrHistoryViewModel.Event> publishSubject;

    /**
     * OcrHistoryItem selected or not in edit mode. By default is false.
     */
    private final ObservableBoolean selected = new ObservableBoolean(false);

    public OcrHistoryItemViewModel(OcrHistoryItem ocrHistoryItem, ObservableBoolean isEditMode, Subject<OcrHistoryViewModel.Event> publishSubject) {
        this.ocrHistoryItem = ocrHistoryItem;
        // The flag is kept by reference. When the owner flips it, click handling switches between
        // toggling selection and sending item-click events.
        this.editMode = isEditMode;
        this.publishSubject = publishSubject;
        observableItem.set(ocrHistoryItem);
    }

    /**
     * Return not observable ocrHistory item
     */
    public OcrHistoryItem getOcrHistoryItem() {
        return ocrHistoryItem;
    }

    public ObservableField<OcrHistoryItem> getObservableItem() {
        return observableItem;
    }

    public ObservableBoolean getEditMode() {
        return editMode;
    }

    public boolean isFavorite() {
        return ocrHistoryItem.hasMultipleRecognizedImages();
    }

    public boolean isSelected() {
        return selected.get();
    }

    public ObservableBoolean getSelectedObservable() {
        return selected;
    }

    /**
     * Triggered on item click. In edit mode changes selected flag on current item. Otherwise sends an item click event
     */
    public void onClick() {
        if (editMode.get()) {
            toggleSelected();
        } else {
            publishSubject.onNext(new OcrHistoryViewModel.Event.OnItemClick(ocrHistoryItem));
        }
    }

    /**
     * Triggered on long item click. In edit mode changes selected flag, otherwise selects the item and enables edit mode.
     */
    public void onLongClick() {
        if (editMode.get()) {
            toggleSelected();
        } else {
            // The item is marked selected before the events are sent. So OnItemSelected carries
            // true, and the selection reaches the receiver before EnableEditMode.
            selected.set(true);
            publishSubject.onNext(new OcrHistoryViewModel.Event.OnItemSelected(ocrHistoryItem.getLastEditTime(), selected.get()));
            publishSubject.onNext(OcrHistoryViewModel.Event.EnableEditMode.INSTANCE);
        }
    }

    private void toggleSelected() {
        selected.set(!selected.get());
        // Sends the new state keyed by the item's last edit time, not by the item itself.
        publishSubject.onNext(new OcrHistoryViewModel.Event.OnItemSelected(ocrHistoryItem.getLastEditTime(), selected.get()));
    }

    /**
     * Changes only local state and sends no OnItemSelected event, unlike toggleSelected.
     */
    public void setSelected(boolean value) {
        selected.set(value);
    }
}
