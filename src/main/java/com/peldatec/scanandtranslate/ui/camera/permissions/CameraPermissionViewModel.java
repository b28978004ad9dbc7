/*
 * Carries one-shot UI events from the permission screen to the fragment through a PublishSubject.
 * requestCamera emits the single CameraRequested event, which the fragment's subscriber turns into
 * a permission request. A PublishSubject replays nothing, so an event emitted before the
 * subscription in onCreate is lost.
 */
package com.peldatec.scanandtranslate.ui.camera.permissions;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraPermissionViewModel extends ViewModel {
    private final PublishSubject<Event> events;

    public CameraPermissionViewModel() {
        PublishSubject<Event> subject = PublishSubject.create();
        this.events = subject;
    }

    public final PublishSubject<Event> getEvents() {
        return this.events;
    }

    public final void requestCamera() {
        this.events.onNext(Event.CameraRequested.INSTANCE);
    }

    public abstract static class Event {
        private Event() {
        }

        public Event(DefaultConstructorMarker marker) {
            this();
        }

        public static final class CameraRequested extends Event {
            /**
             * A single shared instance, so subscribers can match the event by comparing against
             * INSTANCE.
             */
            public static final CameraRequested INSTANCE = new CameraRequested();

            private CameraRequested() {
                super(null);
            }
        }
    }
}
