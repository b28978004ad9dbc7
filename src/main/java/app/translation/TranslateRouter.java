/*
 * Sends a translation request to one of five backend handlers, chosen by the request's concrete
 * subtype. A caller builds one of the nested request classes and passes it to translate with a
 * coroutine continuation. It gets back, unchanged, whatever the chosen handler returns, so
 * suspension and building the Result of TranslateResult are left to that handler. The router keeps
 * no state of its own beyond the five handlers fixed at construction, and each call is independent
 * of any earlier one.
 */
package app.translation;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import app.billing.error.Result;

import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.GoogleCloudTranslateHandler;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.jni.JniTranslateHandler;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.LingvanexTranslateHandler;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.MicrosoftTranslateHandler;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import firebase.FirebaseTranslateHandler;

public final class TranslateRouter {
    /**
     * The handlers are final and set once, so a router instance forwards to the same five objects
     * for its whole life.
     */
    private final LingvanexTranslateHandler lingvanexHandler;
    private final JniTranslateHandler jniHandler;
    private final FirebaseTranslateHandler firebaseHandler;
    private final GoogleCloudTranslateHandler googleCloudHandler;
    private final MicrosoftTranslateHandler microsoftHandler;

    /**
     * Each handler goes through Kotlin's parameter null check before any field is stored, so a
     * null handler throws here and a router that was built has all five set.
     */
    public TranslateRouter(
            LingvanexTranslateHandler lingvanexTranslateHandler,
            JniTranslateHandler jniTranslateHandler,
            FirebaseTranslateHandler firebaseTranslateHandler,
            GoogleCloudTranslateHandler googleCloudTranslateHandler,
            MicrosoftTranslateHandler microsoftTranslateHandler) {
        Intrinsics.checkNotNullParameter(lingvanexTranslateHandler, "lingvanexTranslateHandler");
        Intrinsics.checkNotNullParameter(jniTranslateHandler, "jniTranslateHandler");
        Intrinsics.checkNotNullParameter(firebaseTranslateHandler, "firebaseTranslateHandler");
        Intrinsics.checkNotNullParameter(googleCloudTranslateHandler, "googleCloudTranslateHandler");
        Intrinsics.checkNotNullParameter(microsoftTranslateHandler, "microsoftTranslateHandler");
        this.lingvanexHandler = lingvanexTranslateHandler;
        this.jniHandler = jniTranslateHandler;
        this.firebaseHandler = firebaseTranslateHandler;
        this.googleCloudHandler = googleCloudTranslateHandler;
        this.microsoftHandler = microsoftTranslateHandler;
    }

    /**
     * Tests the request against each subtype in a fixed order and forwards it, cast, to the
     * matching handler together with the continuation. Four handlers are called through
     * executeTranslate and the Firebase one through translate. The order does not change the
     * outcome, because no subtype extends another. A null request matches no instanceof test and
     * ends in the exception at the bottom, as does any subtype not checked here.
     */
    public final Object translate(
            TranslateRequest request,
            Continuation<? super Result<TranslateResult>> continuation) {
        if (request instanceof TranslateRequest.LingvanexRequest) {
            // Each branch writes a debug log under the tag "Test" that names the chosen backend
            // before forwarding, so logcat shows which route a request took.
            Log.d("Test", "mylog LingvanexTranslate");
            return lingvanexHandler.executeTranslate((TranslateRequest.LingvanexRequest) request, continuation);
        }
        if (request instanceof TranslateRequest.JniRequest) {
            Log.d("Test", "mylog JniTranslate");
            return jniHandler.executeTranslate((TranslateRequest.JniRequest) request, continuation);
        }
        if (request instanceof TranslateRequest.FirebaseRequest) {
            Log.d("Test", "mylog FirebaseTranslate");
            return firebaseHandler.translate((TranslateRequest.FirebaseRequest) request, continuation);
        }
        if (request instanceof TranslateRequest.GoogleCloudRequest) {
            Log.d("Test", "mylog GoogleCloudTranslate");
            return googleCloudHandler.executeTranslate((TranslateRequest.GoogleCloudRequest) request, continuation);
        }
        if (request instanceof TranslateRequest.MicrosoftRequest) {
            Log.d("Test", "mylog MicrosoftTranslate");
            return microsoftHandler.executeTranslate((TranslateRequest.MicrosoftRequest) request, continuation);
        }
        // Reached for a null request or a subtype with no branch above;
        // NoWhenBranchMatchedException is the Kotlin runtime's signal that an exhaustive when
        // matched nothing.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Base type for the five request shapes; it holds no data, and each subtype keeps the fields
     * its own handler reads. Every subclass calls super(null), which selects the synthetic marker
     * constructor that in turn runs the private no-argument one.
     */
    public abstract static class TranslateRequest {
        private TranslateRequest() {
        }

        /**
         * Request for the Lingvanex handler: input and output language codes plus the text, all
         * final and non-null, so equals, hashCode and toString give the same answer for the
         * object's whole life.
         */
        public static final class LingvanexRequest extends TranslateRequest {
            private final String inputLanguageFullCode;
            private final String outputLanguageFullCode;
            private final String text;

            public LingvanexRequest(String inputLanguageFullCode, String outputLanguageFullCode, String text) {
                super(null);
                // These checks run after super(null) but before any field is set, so a null
                // argument throws and no half-built request escapes.
                Intrinsics.checkNotNullParameter(inputLanguageFullCode, "inputLanguageFullCode");
                Intrinsics.checkNotNullParameter(outputLanguageFullCode, "outputLanguageFullCode");
                Intrinsics.checkNotNullParameter(text, "text");
                this.inputLanguageFullCode = inputLanguageFullCode;
                this.outputLanguageFullCode = outputLanguageFullCode;
                this.text = text;
            }

            public final String getInputLanguageFullCode() {
                return inputLanguageFullCode;
            }

            public final String getOutputLanguageFullCode() {
                return outputLanguageFullCode;
            }

            public final String getText() {
                return text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof LingvanexRequest)) return false;
                LingvanexRequest that = (LingvanexRequest) other;
                return Intrinsics.areEqual(inputLanguageFullCode, that.inputLanguageFullCode)
                        && Intrinsics.areEqual(outputLanguageFullCode, that.outputLanguageFullCode)
                        && Intrinsics.areEqual(text, that.text);
            }

            @Override
            public int hashCode() {
                // Combines the three fields in declaration order with the usual multiply-by-31
                // step; construction guarantees they are non-null, so no null guard is needed
                // here.
                int result = inputLanguageFullCode.hashCode();
                result = 31 * result + outputLanguageFullCode.hashCode();
                result = 31 * result + text.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "LingvanexTranslate(inputLanguageFullCode=" + inputLanguageFullCode
                        + ", outputLanguageFullCode=" + outputLanguageFullCode + ", text=" + text + ')';
            }
        }

        /**
         * Request for the JNI handler. Its fields are not final; one constructor takes no
         * arguments and the other sets all three fields.
         */
        public static final class JniRequest extends TranslateRequest {
            private String inputLanguageCode;
            private String outputLanguageCode;
            private String text;

            /**
             * Leaves all three fields null; because the class is final, only code in package
             * app.translation can call this protected constructor.
             */
            protected JniRequest() {
                super(null);
            }

            /**
             * Unlike the Lingvanex, Firebase and Microsoft requests, this constructor stores its
             * arguments without null checks, so any field may end up null.
             */
            public JniRequest(String inputLanguageISO_639_1, String outputLanguageISO_639_1, String text) {
                super(null);
                this.inputLanguageCode = inputLanguageISO_639_1;
                this.outputLanguageCode = outputLanguageISO_639_1;
                this.text = text;
            }

            public final String getInputLanguageCode() {
                return inputLanguageCode;
            }

            public final String getOutputLanguageCode() {
                return outputLanguageCode;
            }

            public final String getText() {
                return text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof JniRequest)) return false;
                JniRequest that = (JniRequest) other;
                // Intrinsics.areEqual treats two nulls as equal, so two requests made with the
                // no-argument constructor compare equal.
                return Intrinsics.areEqual(inputLanguageCode, that.inputLanguageCode)
                        && Intrinsics.areEqual(outputLanguageCode, that.outputLanguageCode)
                        && Intrinsics.areEqual(text, that.text);
            }

            @Override
            public int hashCode() {
                int result = inputLanguageCode.hashCode();
                result = 31 * result + outputLanguageCode.hashCode();
                result = 31 * result + text.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "JniTranslate(inputLanguageISO_639_1=" + inputLanguageCode
                        + ", outputLanguageISO_639_1=" + outputLanguageCode + ", text=" + text + ')';
            }
        }

        /**
         * Request for the Firebase handler: two language codes and the text, checked for null and
         * final. The router passes it to that handler's translate method, not executeTranslate.
         */
        public static final class FirebaseRequest extends TranslateRequest {
            private final String inputLanguageCode;
            private final String outputLanguageCode;
            private final String text;

            public FirebaseRequest(String inputLanguageISO_639_1, String outputLanguageISO_639_1, String text) {
                super(null);
                Intrinsics.checkNotNullParameter(inputLanguageISO_639_1, "inputLanguageISO_639_1");
                Intrinsics.checkNotNullParameter(outputLanguageISO_639_1, "outputLanguageISO_639_1");
                Intrinsics.checkNotNullParameter(text, "text");
                this.inputLanguageCode = inputLanguageISO_639_1;
                this.outputLanguageCode = outputLanguageISO_639_1;
                this.text = text;
            }

            public final String getInputLanguageCode() {
                return inputLanguageCode;
            }

            public final String getOutputLanguageCode() {
                return outputLanguageCode;
            }

            public final String getText() {
                return text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FirebaseRequest)) return false;
                FirebaseRequest that = (FirebaseRequest) other;
                return Intrinsics.areEqual(inputLanguageCode, that.inputLanguageCode)
                        && Intrinsics.areEqual(outputLanguageCode, that.outputLanguageCode)
                        && Intrinsics.areEqual(text, that.text);
            }

            @Override
            public int hashCode() {
                int result = inputLanguageCode.hashCode();
                result = 31 * result + outputLanguageCode.hashCode();
                result = 31 * result + text.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "FirebaseTranslate(inputLanguageISO_639_1=" + inputLanguageCode
                        + ", outputLanguageISO_639_1=" + outputLanguageCode + ", text=" + text + ')';
            }
        }

        /**
         * Request for the Google Cloud handler. Its three fields are mutable, and the only
         * constructor is the protected no-argument one, which leaves them null. Getters exist for
         * translatedText and detectedLanguage but not for inputLanguageCode.
         */
        public static final class GoogleCloudRequest extends TranslateRequest {
            private String inputLanguageCode;
            private String translatedText;
            private String detectedLanguage;

            protected GoogleCloudRequest() {
                super(null);
            }

            public final String getTranslatedText() {
                return translatedText;
            }

            public final String getDetectedLanguage() {
                return detectedLanguage;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof GoogleCloudRequest)) return false;
                GoogleCloudRequest that = (GoogleCloudRequest) other;
                // Compares all three fields with the null-tolerant Intrinsics.areEqual, so fields
                // that are both null count as equal.
                return Intrinsics.areEqual(inputLanguageCode, that.inputLanguageCode)
                        && Intrinsics.areEqual(translatedText, that.translatedText)
                        && Intrinsics.areEqual(detectedLanguage, that.detectedLanguage);
            }

            @Override
            public int hashCode() {
                int result = inputLanguageCode.hashCode();
                result = 31 * result + translatedText.hashCode();
                result = 31 * result + detectedLanguage.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "GoogleCloudTranslate(inputLanguageISO_639_1=" + inputLanguageCode
                        + ", outputLanguageISO_639_1=" + translatedText + ", text=" + detectedLanguage + ')';
            }
        }

        /**
         * Request for the Microsoft handler: two language codes and the text as in the Firebase
         * request, plus an isFree flag that takes part in equality and hashing.
         */
        public static final class MicrosoftRequest extends TranslateRequest {
            private final String inputLanguageCode;
            private final String outputLanguageCode;
            private final String text;
            private final boolean isFree;

            public MicrosoftRequest(
                    String inputLanguageISO_639_1,
                    String outputLanguageISO_639_1,
                    String text,
                    boolean isFree) {
                super(null);
                Intrinsics.checkNotNullParameter(inputLanguageISO_639_1, "inputLanguageISO_639_1");
                Intrinsics.checkNotNullParameter(outputLanguageISO_639_1, "outputLanguageISO_639_1");
                Intrinsics.checkNotNullParameter(text, "text");
                this.inputLanguageCode = inputLanguageISO_639_1;
                this.outputLanguageCode = outputLanguageISO_639_1;
                this.text = text;
                this.isFree = isFree;
            }

            public final String getInputLanguageCode() {
                return inputLanguageCode;
            }

            public final String getOutputLanguageCode() {
                return outputLanguageCode;
            }

            public final String getText() {
                return text;
            }

            public final boolean isFree() {
                return isFree;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof MicrosoftRequest)) return false;
                MicrosoftRequest that = (MicrosoftRequest) other;
                // The flag is compared last and by value, so two requests with the same codes and
                // text but a different isFree are not equal.
                return Intrinsics.areEqual(inputLanguageCode, that.inputLanguageCode)
                        && Intrinsics.areEqual(outputLanguageCode, that.outputLanguageCode)
                        && Intrinsics.areEqual(text, that.text)
                        && isFree == that.isFree;
            }

            @Override
            public int hashCode() {
                int result = inputLanguageCode.hashCode();
                result = 31 * result + outputLanguageCode.hashCode();
                result = 31 * result + text.hashCode();
                // True adds 1 and false adds 0 after the last multiply, so two requests that
                // differ only in isFree have hash codes exactly 1 apart, even when the int
                // arithmetic wraps.
                return 31 * result + (isFree ? 1 : 0);
            }

            @Override
            public String toString() {
                return "MicrosoftTranslate(inputLanguageISO_639_1=" + inputLanguageCode
                        + ", outputLanguageISO_639_1=" + outputLanguageCode + ", text=" + text
                        + ", isFree=" + isFree + ')';
            }
        }

        /**
         * The public synthetic constructor that each subclass reaches with super(null); it ignores
         * the marker argument and delegates to the private no-argument constructor.
         */
        public /* synthetic */ TranslateRequest(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
