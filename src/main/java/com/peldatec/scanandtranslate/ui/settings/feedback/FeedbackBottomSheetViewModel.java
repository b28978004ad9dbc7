/*
 * Turns the two feedback actions into events. Each call logs an analytics event, asks
 * FeedbackIntentFactory for an email Intent, and pushes it, wrapped in a FeedbackEvent, through a
 * PublishSubject that the fragment subscribes to. Events sent while nothing subscribes are not
 * stored or replayed.
 */
package com.peldatec.scanandtranslate.ui.settings.feedback;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.feedback.FeedbackIntentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackBottomSheetViewModel extends ViewModel {

    private final AnalyticsLogger appCenterEventUtils;
    private final FeedbackIntentFactory supportIntentGenerator;
    /**
     * A hot stream with no buffer, so each subscriber sees only events emitted after it
     * subscribed.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject<FeedbackEvent> events;

    public FeedbackBottomSheetViewModel(AnalyticsLogger appCenterEventUtils,
                                        FeedbackIntentFactory supportIntentGenerator) {
        Intrinsics.checkNotNullParameter(appCenterEventUtils, "appCenterEventUtils");
        Intrinsics.checkNotNullParameter(supportIntentGenerator, "supportIntentGenerator");

        this.appCenterEventUtils = appCenterEventUtils;
        this.supportIntentGenerator = supportIntentGenerator;

        io.reactivex.rxjava3.subjects.PublishSubject<FeedbackEvent> create = io.reactivex.rxjava3.subjects.PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<Event>()");
        events = create;
    }

    public final io.reactivex.rxjava3.subjects.PublishSubject<FeedbackEvent> getEvents() {
        return events;
    }

    /**
     * Logging happens before the Intent is built, so the analytics event is recorded even if no
     * view is subscribed to receive the email event.
     */
    public final void sendBugReport() {
        this.appCenterEventUtils.logSettingsSupportBug();
        this.events.onNext(new FeedbackEvent.SendBugReportEmail(this.supportIntentGenerator.createBugReportIntent()));
    }

    public final void sendSuggestion() {
        this.appCenterEventUtils.logSettingsSupportFeedback();
        this.events.onNext(new FeedbackEvent.SendSuggestionEmail(this.supportIntentGenerator.createSuggestionIntent()));
    }

    /**
     * Base of the two email events; the fragment tells them apart with instanceof and reads the
     * Intent from each.
     */
    public static abstract class FeedbackEvent {

        private FeedbackEvent() {
        }

        /**
         * The nested subclasses call this with null; the marker is never read and serves only to
         * select this constructor.
         */
        public FeedbackEvent(DefaultConstructorMarker marker) {
            this();
        }

        public static final class SendBugReportEmail extends FeedbackEvent {
            private final Intent intent;

            public SendBugReportEmail(Intent intent) {
                super(null);
                // Rejects a null Intent, so getIntent(), equals and hashCode never see null.
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.intent = intent;
            }

            public final Intent getIntent() {
                return intent;
            }

            /**
             * Equality and the hash code both delegate to the wrapped Intent.
             */
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof SendBugReportEmail)) return false;
                return Intrinsics.areEqual(this.intent, ((SendBugReportEmail)obj).intent);
            }

            public int hashCode() {
                return this.intent.hashCode();
            }

            public String toString() {
                return "SendBugReportEmail(intent=" + this.intent + ")";
            }
        }

        /**
         * Same shape as SendBugReportEmail but carries the suggestion email Intent; the two types
         * never equal each other because each equals checks its own class.
         */
        public static final class SendSuggestionEmail extends FeedbackEvent {
            private final Intent intent;

            public SendSuggestionEmail(Intent intent) {
                super(null);
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.intent = intent;
            }

            public final Intent getIntent() {
                return intent;
            }

            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof SendSuggestionEmail)) return false;
                return Intrinsics.areEqual(this.intent, ((SendSuggestionEmail)obj).intent);
            }

            public int hashCode() {
                return this.intent.hashCode();
            }

            public String toString() {
                return "SendSuggestionEmail(intent=" + this.intent + ")";
            }
        }
    }
}
