/*
 * Holds state shared across the camera screens: one PublishSubject of Event, created here and also
 * handed to BottomBarViewModel, so anything subscribed through getEvents sees events pushed
 * through that subject. handleImageUri is the only emitter shown here. It hands a picked image to
 * BrowseRepository and reports the outcome as a pair of events. Because PublishSubject replays
 * nothing, a subscriber attached after an image is handled never receives that image's events.
 */
package com.peldatec.scanandtranslate.ui.camera;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.peldatec.scanandtranslate.data.analytics.AppCenterEventUtils;
import com.peldatec.scanandtranslate.data.browse.BrowseRepository;
import com.peldatec.scanandtranslate.ui.camera.bottombar.BottomBarViewModel;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class CameraParentViewModel extends ViewModel {
    private final BrowseRepository browseRepository;
    private final AppCenterEventUtils appCenterEventUtils;
    /**
     * Created once in the constructor and never replaced, so the subject given to
     * bottomBarViewModel and the one returned by getEvents are the same object.
     */
    private final PublishSubject<Event> events;
    private final BottomBarViewModel bottomBarViewModel;

    public CameraParentViewModel(
            BrowseRepository browseRepository,
            AppCenterEventUtils appCenterEventUtils
    ) {
        super();
        Intrinsics.checkNotNullParameter(browseRepository, "browseRepository");
        Intrinsics.checkNotNullParameter(appCenterEventUtils, "appCenterEventUtils");
        this.browseRepository = browseRepository;
        this.appCenterEventUtils = appCenterEventUtils;
        PublishSubject<Event> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<Event>()");
        this.events = create;
        // Built after events is assigned, so the bottom bar receives the live subject rather than
        // null.
        bottomBarViewModel = new BottomBarViewModel(events);
    }

    public final BottomBarViewModel getBottomBarViewModel() {
        return bottomBarViewModel;
    }

    public final PublishSubject<Event> getEvents() {
        return events;
    }

    /**
     * A null uri emits only UnlockCameraPermission(false), with no logging and no load event.
     * Otherwise the pick is logged before loading. If loadImage returns normally, LoadSucceeded
     * then UnlockCameraPermission(true) follow. Any Exception thrown inside the try block instead
     * produces a logged error message, LoadFailed and UnlockCameraPermission(false).
     */
    public final void handleImageUri(Uri uri) {
        if (uri != null) {
            try {
                appCenterEventUtils.logImagePicked();
                browseRepository.loadImage(uri);
                getEvents().onNext(Event.LoadSucceeded.INSTANCE);
                getEvents().onNext(new Event.UnlockCameraPermission(true));
            } catch (Exception e) {
                appCenterEventUtils.logImagePickError(e.getMessage());
                getEvents().onNext(Event.LoadFailed.INSTANCE);
                getEvents().onNext(new Event.UnlockCameraPermission(false));
            }
        } else {
            this.events.onNext(new Event.UnlockCameraPermission(false));
        }
    }

    /**
     * The private constructor means only the nested classes can extend this. Every subtype except
     * UnlockCameraPermission is a stateless singleton, so comparing against INSTANCE is enough to
     * identify it.
     */
    public abstract static class Event {
        public static final class StartLoading extends Event {
            public static final StartLoading INSTANCE = new StartLoading();

            private StartLoading() {

            }
        }

        public static final class Idle extends Event {
            public static final Idle INSTANCE = new Idle();

            private Idle() {

            }
        }

        public static final class StopLoading extends Event {
            public static final StopLoading INSTANCE = new StopLoading();

            private StopLoading() {

            }
        }

        public static final class LoadSucceeded extends Event {
            public static final LoadSucceeded INSTANCE = new LoadSucceeded();

            private LoadSucceeded() {

            }
        }

        public static final class LoadFailed extends Event {
            public static final LoadFailed INSTANCE = new LoadFailed();

            private LoadFailed() {

            }
        }

        public static final class Dismissed extends Event {
            public static final Dismissed INSTANCE = new Dismissed();

            private Dismissed() {

            }
        }

        /**
         * Carries one flag, so a new instance is made per emission and instances compare by value:
         * new UnlockCameraPermission(true) equals any other instance built with true.
         */
        public static final class UnlockCameraPermission extends Event {
            private final boolean unlockAfterOnStart;

            public UnlockCameraPermission(boolean unlockAfterOnStart) {
                this.unlockAfterOnStart = unlockAfterOnStart;
            }

            public final boolean getUnlockAfterOnStart() {
                return unlockAfterOnStart;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UnlockCameraPermission)) {
                    return false;
                }
                UnlockCameraPermission that = (UnlockCameraPermission) other;
                return unlockAfterOnStart == that.unlockAfterOnStart;
            }

            @Override
            public int hashCode() {
                // Maps true to 1 and false to 0, which stays consistent with equals comparing only
                // the flag.
                return unlockAfterOnStart ? 1 : 0;
            }

            @Override
            public String toString() {
                return "UnlockCameraPermission(unlockAfterOnStart=" + unlockAfterOnStart + ")";
            }
        }

        private Event() {}
    }
}
