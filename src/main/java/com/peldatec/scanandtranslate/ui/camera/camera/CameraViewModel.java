/*
 * Keeps camera-side UI state: a PublishSubject of events for the fragment and an ObservableBoolean
 * loading flag for the layout. startLoading and handleResult bracket a load. startLoading emits
 * ShowProgress and sets the flag. handleResult emits OpenOcr on a NetworkResult.Success or
 * ShowErrorAlert otherwise, then clears the flag and emits HideProgress. handleError maps four
 * error codes to ShowNoBackCamera or CloseScreen and throws for anything else.
 */
package com.peldatec.scanandtranslate.ui.camera.camera;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.peldatec.scanandtranslate.data.ocr.model.OcrResult;
import com.peldatec.scanandtranslate.network.NetworkError;
import com.peldatec.scanandtranslate.network.NetworkResult;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class CameraViewModel extends ViewModel {
    private final PublishSubject<Event> events;
    private final ObservableBoolean loading;

    public final void handleError(NetworkError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // When the code is null, handled is false and the method throws; so does every code
        // outside the four listed. For example, -45 passes this check and, not being -44, emits
        // CloseScreen.
        Integer errorReport = error.getErrorCode();
        // -44 means no back camera; -45, -43 and -46 close the screen
        boolean handled = errorReport != null && (errorReport.intValue() == -44
                || errorReport.intValue() == -45
                || errorReport.intValue() == -43
                || errorReport.intValue() == -46);

        if (!handled) {
            throw new RuntimeException("Нужно обработать errorCode: " + error.getErrorCode());
        }
        // Only -44 takes this branch; -45, -43 and -46 reach the else.
        if (errorReport != null && errorReport.intValue() == -44) {
            this.events.onNext(Event.ShowNoBackCamera.INSTANCE);
        } else {
            this.events.onNext(Event.CloseScreen.INSTANCE);
        }
    }

    public final void handleResult(NetworkResult<OcrResult> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Any result other than a Success instance counts as failure. The outcome event is emitted
        // before the flag is cleared and before HideProgress.
        this.events.onNext(result instanceof NetworkResult.Success ? Event.OpenOcr.INSTANCE : Event.ShowErrorAlert.INSTANCE);
        this.loading.set(false);
        this.events.onNext(Event.HideProgress.INSTANCE);
    }

    public final PublishSubject<Event> getEvents() {
        return this.events;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    public CameraViewModel() {
        PublishSubject<Event> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<Event>()");
        this.events = create;
        // Starts false. In this class only startLoading sets it true, and only handleResult clears
        // it.
        this.loading = new ObservableBoolean(false);
    }

    public final void startLoading() {
        // The event goes out before the flag is set, so a subscriber that reads loading
        // synchronously inside onNext still sees false.
        this.events.onNext(Event.ShowProgress.INSTANCE);
        this.loading.set(true);
    }

    /**
     * The private constructor restricts subtypes to the nested singletons, which callers compare
     * by identity or equality with INSTANCE.
     */
    public abstract static class Event {
        // включить / выключить крутилку загрузки камеры
        public static final class ShowProgress extends Event {
            public static final ShowProgress INSTANCE = new ShowProgress();

            private ShowProgress() {

            }
        }

        public static final class HideProgress extends Event {
            public static final HideProgress INSTANCE = new HideProgress();

            private HideProgress() {

            }
        }

        // при успешном результате открываем экран OCR
        public static final class OpenOcr extends Event {
            public static final OpenOcr INSTANCE = new OpenOcr();

            private OpenOcr() {

            }
        }

        // показываем диалог с сообщением об ошибке
        public static final class ShowErrorAlert extends Event {
            public static final ShowErrorAlert INSTANCE = new ShowErrorAlert();

            private ShowErrorAlert() {

            }
        }

        public static final class CloseScreen extends Event {
            public static final CloseScreen INSTANCE = new CloseScreen();

            private CloseScreen() {

            }
        }

        public static final class ShowNoBackCamera extends Event {
            public static final ShowNoBackCamera INSTANCE = new ShowNoBackCamera();

            private ShowNoBackCamera() {

            }
        }

        private Event() {}
    }
}
