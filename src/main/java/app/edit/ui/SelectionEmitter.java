/*
 * Forwards each selection value, unchanged, as a rotate event on the subject passed to the
 * constructor, and keeps no state of its own.
 */
package app.edit.ui;

import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import io.reactivex.subjects.PublishSubject;

public final class SelectionEmitter {
    private final PublishSubject<EditFragmentViewModel.Event> publishSubject;

    public SelectionEmitter(PublishSubject<EditFragmentViewModel.Event> publishSubject) {
        this.publishSubject = publishSubject;
    }

    /**
     * The value goes unchanged into an OnRotate.
     */
    public final void emitSelection(int selection) {
        publishSubject.onNext(new EditFragmentViewModel.Event.OnRotate(selection));
    }
}
