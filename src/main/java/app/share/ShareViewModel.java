/*
 * Holds the stream of share choices for the share sheet. shareAll and shareCurrent each push one
 * of two singleton events into a BehaviorSubject. The subject replays the most recent event to
 * each new subscriber, and the fragment reads it through getEvents.
 */
package app.share;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("RedundantVisibilityModifier")
public final class ShareViewModel extends ViewModel {
    /**
     * Starts empty, so a subscriber receives nothing until the first choice is made.
     */
    private final BehaviorSubject<ShareEvent> events;

    public ShareViewModel() {
        BehaviorSubject<ShareEvent> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<Event>()");
        this.events = create;
    }

    public final BehaviorSubject<ShareEvent> getEvents() {
        return this.events;
    }

    public final void shareAll() {
        // Every call emits the same INSTANCE, so repeated choices are distinguished only by
        // timing.
        this.events.onNext(ShareEvent.ShareAllEvent.INSTANCE);
    }

    public final void shareCurrent() {
        this.events.onNext(ShareEvent.ShareCurrentEvent.INSTANCE);
    }

    /**
     * The two nested singletons are the events emitted here, and the fragment tells them apart
     * with instanceof.
     */
    public abstract static class ShareEvent {
        private ShareEvent() {}

        public ShareEvent(DefaultConstructorMarker marker) {
            this();
        }

        public static final class ShareCurrentEvent extends ShareEvent {
            public static final ShareCurrentEvent INSTANCE = new ShareCurrentEvent();

            private ShareCurrentEvent() {
                super(null);
            }
        }

        public static final class ShareAllEvent extends ShareEvent {
            public static final ShareAllEvent INSTANCE = new ShareAllEvent();

            private ShareAllEvent() {
                super(null);
            }
        }
    }
}
