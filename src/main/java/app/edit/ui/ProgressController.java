/*
 * Keeps an observable progress value, starting at 0, and turns every change into a filter-change
 * event on a subject handed in by the caller, so bound views and event subscribers see the same
 * number.
 */
package app.edit.ui;

import androidx.databinding.ObservableInt;

import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import io.reactivex.subjects.PublishSubject;

public final class ProgressController {
    private final ObservableInt progress;
    /**
     * Shared with whoever created this controller; this class only emits into it.
     */
    private final PublishSubject<EditFragmentViewModel.Event> publishSubject;

    public ProgressController(PublishSubject<EditFragmentViewModel.Event> publishSubject) {
        this.publishSubject = publishSubject;
        progress = new ObservableInt(0);
    }

    public final ObservableInt getProgress() {
        return progress;
    }

    /**
     * Stores i in progress first, then emits an OnFilterChange carrying the same value.
     */
    public final void setProgress(int i) {
        progress.set(i);
        publishSubject.onNext(new EditFragmentViewModel.Event.OnFilterChange(i));
    }
}
