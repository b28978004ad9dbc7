/*
 * Holds the camera screen's state for data binding and turns ad and billing outcomes into one-off
 * commands for the fragment. innerEvents, a BehaviorSubject handed to CameraPresenter, carries ad
 * load outcomes. The constructor's subscription maps them on the main thread into outerEvents, the
 * PublishSubject the fragment listens to. onError and handleAdResult emit outerEvents directly,
 * and handleAdResult also clears the progress and ad visibility flags that showLoading sets. The
 * subscription is disposed in onCleared.
 */
package com.peldatec.scanandtranslate.ui.camera;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.analytics.FirebaseEventUtils;

import camera.CameraPresenter;

import app.state.HelpTracker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.camera.TakePhotoResult;

import app.billing.error.BillingError;
import app.billing.error.Result;

import app.window.WindowMetrics;

public final class CameraViewModel extends ViewModel {

    @NonNull
    private final HelpTracker helpTracking;
    @NonNull
    private final AnalyticsLogger appCenterEventUtils;
    @NonNull
    private final FirebaseEventUtils firebaseEventUtils;

    /**
     * As a PublishSubject, outerEvents gives each subscriber only new events, so a one-off command
     * is not acted on again by a screen that subscribes anew.
     */
    @NonNull
    private final PublishSubject<OuterEvent> outerEvents;
    /**
     * A BehaviorSubject replays its latest event to a new subscriber. The subscriber here attaches
     * in the constructor.
     */
    @NonNull
    private final BehaviorSubject<InnerEvent> innerEvents;
    @NonNull
    private final CompositeDisposable disposables;

    /**
     * Built with innerEvents. showLoading sets its visibility flag to true and handleAdResult sets
     * it to false.
     */
    @NonNull
    private final CameraPresenter adState;

    @NonNull
    private final ObservableBoolean progressVisible;
    /**
     * The fragment sets this after each permission check or prompt result. It is read here, when
     * an ad fails, to choose between showing loading and asking for permission.
     */
    @NonNull
    private final ObservableBoolean cameraPermissionGranted;
    /**
     * Empty until the fragment stores the activity's window metrics after the camera permission is
     * granted. The fragment writes it only while it is still null.
     */
    @NonNull
    private final ObservableField<WindowMetrics> adObservable;

    public CameraViewModel(
            @NonNull HelpTracker helpTracking,
            @NonNull AnalyticsLogger appCenterEventUtils,
            @NonNull FirebaseEventUtils firebaseEventUtils) {
        super();
        this.helpTracking = helpTracking;
        this.appCenterEventUtils = appCenterEventUtils;
        this.firebaseEventUtils = firebaseEventUtils;

        this.outerEvents = PublishSubject.create();
        this.innerEvents = BehaviorSubject.create();
        this.disposables = new CompositeDisposable();
        // innerEvents is created before CameraPresenter receives it, and subscribeToEvents runs
        // last so every field it reads is already assigned.
        this.adState = new CameraPresenter(this.innerEvents);
        this.progressVisible = new ObservableBoolean(false);
        this.cameraPermissionGranted = new ObservableBoolean(false);
        this.adObservable = new ObservableField<>();
        subscribeToEvents();
    }

    /**
     * AdLoaded becomes CloseScreen, which the fragment answers with the storage-permission prompt.
     * AdFailed shows loading when the permission flag is true and otherwise emits
     * RequestPermission. Example: AdFailed with cameraPermissionGranted false ends in the camera
     * prompt. Other event types are ignored.
     */
    private void subscribeToEvents() {
        disposables.add(
                innerEvents.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            if (event instanceof InnerEvent.AdLoaded) {
                                outerEvents.onNext(OuterEvent.CloseScreen.INSTANCE);
                            } else if (event instanceof InnerEvent.AdFailed) {
                                if (cameraPermissionGranted.get()) {
                                    showLoading();
                                } else {
                                    requestPermission();
                                }
                            }
                        })
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the inner subscription. The subjects themselves are not completed.
        disposables.clear();
    }

    @NonNull
    public final CameraPresenter getAdState() {
        return adState;
    }

    @NonNull
    public final ObservableBoolean getCameraPermissionGranted() {
        return cameraPermissionGranted;
    }

    @NonNull
    public final PublishSubject<OuterEvent> getOuterEvents() {
        return outerEvents;
    }

    @NonNull
    public final ObservableBoolean getProgressVisible() {
        return progressVisible;
    }

    @NonNull
    public final ObservableField<WindowMetrics> getAdObservable() {
        return adObservable;
    }

    /**
     * errorCode is a boxed Integer, so each match checks for null first. -44 emits ShowError,
     * which the fragment shows as the no-back-camera alert. -43, -45 and -46 emit ShowAdError, and
     * the fragment finishes the activity. Any other code, or a null code, throws a
     * RuntimeException that includes the code.
     */
    public final void onError(@NonNull BillingError error) {
        Integer errorCode = error.getCode();
        if (errorCode != null && errorCode == -44) {
            outerEvents.onNext(OuterEvent.ShowError.INSTANCE);
        } else if ((errorCode != null && errorCode == -45
                || errorCode != null && errorCode == -43)
                || errorCode != null && errorCode == -46) {
            outerEvents.onNext(OuterEvent.ShowAdError.INSTANCE);
        } else {
            throw new RuntimeException("Нужно обработать errorCode: " + error.getCode());
        }
    }

    /**
     * On Success, a take-photo help time is logged to both analytics helpers if HelpTracker
     * returns one, and then NavigateToOcr is sent. Any other result sends ShowResult, which the
     * fragment shows as the generic error alert. Both branches then turn off the progress and ad
     * flags that showLoading turned on.
     */
    public final void handleAdResult(@NonNull Result<TakePhotoResult> result) {
        if (result instanceof Result.Success) {
            Long duration = helpTracking.consumeTakePhotoEventTime();
            // A null duration only skips the logging; navigation still happens.
            if (duration != null) {
                long l = duration.longValue();
                appCenterEventUtils.logCameraHelpPhoto(l);
                firebaseEventUtils.logCameraHelpPhoto();
            }
            outerEvents.onNext(OuterEvent.NavigateToOcr.INSTANCE);
        } else {
            outerEvents.onNext(OuterEvent.ShowResult.INSTANCE);
        }
        progressVisible.set(false);
        adState.getVisibility().set(false);
    }

    /**
     * Also called from the inner subscription when an ad fails without the camera permission.
     */
    public final void requestPermission() {
        outerEvents.onNext(OuterEvent.RequestPermission.INSTANCE);
    }

    /**
     * Turns on the two flags that handleAdResult turns off.
     */
    public final void showLoading() {
        adState.getVisibility().set(true);
        progressVisible.set(true);
    }

    // --- События для UI (аналог sealed class) ---
    public static abstract class OuterEvent {
        /**
         * The private constructor lets only the nested classes extend OuterEvent, and each of them
         * is a single INSTANCE, so the fragment can compare events by identity.
         */
        private OuterEvent() {}

        public static final class RequestPermission extends OuterEvent {
            public static final RequestPermission INSTANCE = new RequestPermission();
            private RequestPermission() { super(); }
        }

        public static final class ShowResult extends OuterEvent {
            public static final ShowResult INSTANCE = new ShowResult();
            private ShowResult() { super(); }
        }

        public static final class NavigateToOcr extends OuterEvent {
            public static final NavigateToOcr INSTANCE = new NavigateToOcr();
            private NavigateToOcr() { super(); }
        }

        public static final class ShowError extends OuterEvent {
            public static final ShowError INSTANCE = new ShowError();
            private ShowError() { super(); }
        }

        public static final class ShowAdError extends OuterEvent {
            public static final ShowAdError INSTANCE = new ShowAdError();
            private ShowAdError() { super(); }
        }

        public static final class CloseScreen extends OuterEvent {
            public static final CloseScreen INSTANCE = new CloseScreen();
            private CloseScreen() { super(); }
        }
    }

    // --- События для внутренней логики (аналог sealed class) ---
    public static abstract class InnerEvent {
        /**
         * Follows the same closed singleton pattern as OuterEvent. subscribeToEvents tests these
         * events with instanceof.
         */
        private InnerEvent() {}

        public static final class AdLoaded extends InnerEvent {
            public static final AdLoaded INSTANCE = new AdLoaded();
            private AdLoaded() { super(); }
        }

        public static final class AdFailed extends InnerEvent {
            public static final AdFailed INSTANCE = new AdFailed();
            private AdFailed() { super(); }
        }
    }
}
