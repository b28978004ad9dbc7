/*
 * Reads a text aloud through Android's TextToSpeech one segment at a time, where a segment ends at
 * a period or line break. It publishes the current segment's bounds on BehaviorSubjects. speak and
 * speakResource reset the bounds and start the cycle continueSpeaking, hasSentenceEnd,
 * speakSegment. When the engine reports an utterance done, advanceSegment moves past the delimiter
 * and loops. The loop ends in stopSpeaking, which zeroes both bounds, and then finished emits
 * true.
 */
package app.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

import io.reactivex.subjects.BehaviorSubject;

import app.menu.AppSettings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Class responsible for reading texts aloud.
 * It provides the beginning and end index of the currently spoken part to be used for
 * updating a GUI.
 *
 * It does so by splitting the given text into single sentence sized chunks and processing these.
 */
public final class TextSpeaker {
    private final Context context;
    private final AppSettings settings;
    private final BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();
    private final BehaviorSubject<Integer> highlightStartSubject = BehaviorSubject.create();
    private final BehaviorSubject<Integer> highlightEndSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> finishedSubject = BehaviorSubject.create();
    private TextToSpeech tts;

    /**
     * Holds the text being read. The highlight indices are offsets into it and must stay within
     * its length for the substring calls to succeed.
     */
    private String text = "";

    public TextSpeaker(Context context, AppSettings settingsCacheClient) {
        this.context = context;
        settings = settingsCacheClient;
        // Emitted before the engine exists, so subscribers see false until onInit reports success.
        // A failed initialization leaves it false.
        readySubject.onNext(false);
        initTts();
    }

    public final BehaviorSubject<Integer> getHighlightEnd() {
        return this.highlightEndSubject;
    }

    public final BehaviorSubject<Integer> getHighlightStart() {
        return this.highlightStartSubject;
    }

    public final BehaviorSubject<Boolean> getFinished() {
        return this.finishedSubject;
    }

    public final BehaviorSubject<Boolean> getReady() {
        return this.readySubject;
    }

    public final boolean setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        int result = tts.setLanguage(new Locale(language));
        boolean failed;
        // Only engine result 0 (LANG_AVAILABLE) counts as success. Every other code, including the
        // country-level availability codes, makes this return false.
        if (result != 0 ) {
            failed = true;
        } else {
            failed = false;
        }

        return !failed;
    }

    /** Applies the speech rate from the settings. */
    public final void updateSpeechRate() {
        this.tts.setSpeechRate(this.settings.getSpeechRate());
    }

    private final void initTts() {
        tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                // Status 0 is TextToSpeech.SUCCESS; any other status leaves ready at false.
                if (status == 0) {
                    readySubject.onNext(true);
                }

            }
        });

        this.tts.setPitch(1F);
        updateSpeechRate();
    }

    /**
     * Finds where the segment starting at highlightStart ends and stores that in highlightEnd. The
     * search runs on the remaining text, so the offset found is relative, and updateHighlightEnd
     * adds the start back. Throws if highlightStart has no value or lies past the end of the text.
     */
    private final boolean hasSentenceEnd() {
        // Reading .substring() includes the first index until before the second index.
        String fullText = text;
        Integer start = getHighlightStart().getValue();
        Intrinsics.checkNotNull(start);
        Intrinsics.checkNotNullExpressionValue(start, "indexHighlightStart.value!!");
        String remaining = fullText.substring(start.intValue());
        Intrinsics.checkNotNullExpressionValue(remaining, "this as java.lang.String).substring(startIndex)");

        // Find next dot or line break.
        int index = -1;
        int position = 0;

        for(int length = remaining.length(); position < length; ++position) {
            char it = remaining.charAt(position);
            if (it == '.' || it == '\n') {
                index = position;
                break;
            }
        }

        updateHighlightEnd(index);
        Integer end = getHighlightEnd().getValue();
        Intrinsics.checkNotNull(end);
        Intrinsics.checkNotNullExpressionValue(end, "indexHighlightEnd.value!!");
        Integer currentStart = getHighlightStart().getValue();
        Intrinsics.checkNotNull(currentStart);
        Intrinsics.checkNotNullExpressionValue(currentStart, "indexHighlightStart.value!!");
        return end.intValue() >= currentStart.intValue();
    }

    private final void speakSegment(CharSequence segment) {
        // Queue mode 0 is QUEUE_FLUSH, which drops any utterance still playing. Every segment uses
        // the same utterance id, and the listener below is replaced on each call.
        tts.speak(segment, 0, null, "test");

        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            public void onStart(String utteranceId) {
            }

            public void onError(String utteranceId) {
                // An engine error ends the whole reading the same way as reaching the end: both
                // bounds reset to 0, then finished emits true.
                stopSpeaking();
                getFinished().onNext(true);
            }

            public void onDone(String utteranceId) {
                advanceSegment();
            }
        });
    }

    /**
     * Moves the start one past the current end, skipping the delimiter. With "Hi. Yo.", the first
     * segment is 0..2 ("Hi"). Then 7 > 3, so start becomes 3 and the next segment is 3..6 (" Yo").
     * Then 7 > 7 fails and reading finishes. Delimiters are never spoken.
     */
    private final void advanceSegment() {
        if (text.length() > this.getHighlightEnd().getValue().intValue() + 1) {
            this.getHighlightStart().onNext(this.getHighlightEnd().getValue().intValue() + 1);
            this.continueSpeaking();
        } else {
            stopSpeaking();
            this.getFinished().onNext(true);
        }
    }

    private final void continueSpeaking() {
        if (!StringsKt.isBlank(text) && hasSentenceEnd()) {

            // Blank segments are skipped without speaking. In "A.\n\nB", the empty segments at 2
            // and 3 are passed over before "B" (4..5) is spoken.
            if (StringsKt.isBlank(currentSegment())) {
                advanceSegment();
            } else {
               speakSegment(currentSegment());
            }
        } else {
            stopSpeaking();
            finishedSubject.onNext(Boolean.TRUE);
        }
    }

    private final String currentSegment() {
        // The end index is exclusive, so the delimiter at highlightEnd is left out of the spoken
        // text.
        return this.text.substring(this.getHighlightStart().getValue(), this.getHighlightEnd().getValue());
    }

    /**
     * Stop a possible running speech.
     */
    public final void stopSpeaking() {
        // Both bounds return to 0 before the engine stops. This runs on every kind of ending,
        // whether normal, on error, or when a caller stops reading.
        getHighlightStart().onNext(0);
        getHighlightEnd().onNext(0);
        tts.stop();
    }

    /**
     * Releases the engine's service; the speaker speaks no more after this.
     */
    public final void shutdown() {
        tts.shutdown();
    }

    /**
     * Speak a text provided as a resource id.
     */
    public final void speakResource(int textId, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        String text = context.getString(textId);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(textId)");
        startSpeaking(text, language);
    }

    /**
     * Speak a text provided as a String.
     */
    public final void speak(String textToVocalize, String language) {
        Intrinsics.checkNotNullParameter(textToVocalize, "textToVocalize");
        Intrinsics.checkNotNullParameter(language, "language");
        startSpeaking(textToVocalize, language);
    }

    private void startSpeaking(String text, String lang) {
        tts.setLanguage(new Locale(lang));
        this.text = text;
        // Both bounds start at 0, so the first search begins at the start of the text and
        // positions from any earlier reading are dropped.
        this.getHighlightStart().onNext(0);
        this.getHighlightEnd().onNext(0);
        this.continueSpeaking();
    }

    private void updateHighlightEnd(int index) {
        // No delimiter (-1) makes the rest of the text one segment ending at its length. Otherwise
        // the relative index becomes absolute, so start 3 plus index 3 gives 6.
        this.getHighlightEnd().onNext(index < 0 ? this.text.length() : index + this.getHighlightStart().getValue());
    }

}
