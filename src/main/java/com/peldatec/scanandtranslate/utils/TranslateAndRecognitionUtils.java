/*
 * Runs text translation and image text recognition and reports results to one registered listener.
 * Each public entry point sets a shared in-process flag and picks a path from network state,
 * premium status and language settings. It fills a JNIResult with text and an error code: 0
 * success, 1 no network, 2 failure, 10 offline recognition unavailable, 11 offline languages
 * unavailable. A handler on the UI thread then updates the listener or shows an error alert, and
 * clears the flag.
 */
package com.peldatec.scanandtranslate.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.peldatec.scanandtranslate.interfaces.TranslateAndRecognitionInterface;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.structures.LanguageInfo;
import com.peldatec.scanandtranslate.structures.TranslateInfo;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import io.bezigon.ocrlibrary.JNI;
import io.bezigon.ocrlibrary.JNIResult;

import java.util.ArrayList;

public class TranslateAndRecognitionUtils {

    /**
     * Created on the first getInstance call; the context passed then is the one given to the JNI
     * wrapper.
     */
    private static TranslateAndRecognitionUtils instance = null;
    /**
     * One static listener for every result. When it is null, results are dropped and no alerts are
     * shown.
     */
    private static TranslateAndRecognitionInterface translateAndRecognitionInterface;
    /**
     * Set true when translate or recognize starts and false at the end of each result handler;
     * isInProcess exposes it.
     */
    private static boolean inProcess = false;
    private JNI jni;

    /**
     * Lets offlineTranslate pass its result back. This happens either right away (error 11) or
     * later from the ML Kit task listeners.
     */
    private interface TranslateInterface {
        void getResult(JNIResult.ByValue result);
    }

    private TranslateAndRecognitionUtils(Context context) {
        jni = new JNI(context);
    }

    /**
     * Does the work on a new background thread so the JNI call does not block the caller. Both the
     * offline path and the other paths post their result to the UI thread for
     * handleTranslateResult.
     */
    public void translate(final Activity activity, final TranslateInfo translateInfo) {
        changeProcessStatus(true);
        Thread threadUI = new Thread(() -> {
            JNIResult.ByValue result;
            boolean isOfflineTranslater = false;

            final int inputId = translateInfo.getInputLanguageId();
            final int outputId = translateInfo.getOutputLanguageId();

            // When source and target language are the same, the input is returned as a successful
            // result with no translation call.
            if (inputId == outputId) {
                result = new JNIResult.ByValue();
                result.text = translateInfo.getInputText();
                result.error = 0;
            } else {
                // Online translation goes through the JNI library, using the ISO 639 codes from
                // TranslateInfo.
                if (Utils.isNetworkActive(activity)) {
                    result = jni.translateText(translateInfo.getInputText(), translateInfo.getInputLanguageICO_639(), translateInfo.getOutputLanguageICO_639());
                } else if (InAppPurchase.isPremiumVersion()){
                    // Offline
                    isOfflineTranslater = true;
                    // Placeholder result. The offlineTranslate callback copies the real text and
                    // error into it and posts it to the UI itself, which is why the posting below
                    // is skipped for this path.
                    result = new JNIResult.ByValue();

                    JNIResult.ByValue callbackResult = result;
                    offlineTranslate(activity, translateInfo, offLineResult -> {
                        callbackResult.text = offLineResult.text;
                        callbackResult.error = offLineResult.error;
                        activity.runOnUiThread(() -> handleTranslateResult(activity, callbackResult, translateInfo));
                    });
                } else {
                    // With no network and no premium, the request is reported as error 1, the
                    // no-connection case.
                    result = new JNIResult.ByValue();
                    result.text = null;
                    result.error = 1;
                }
            }

            // A result marked successful but with no text becomes error 2 with a fixed message, so
            // handleTranslateResult treats it as a failure.
            if ((result.error == 0) && (result.text == null || result.text.isEmpty())) {
                result.text = "Ошибки нет, но тект null или пустой";
                result.error = 2;
            }
            if (!isOfflineTranslater) {
                JNIResult.ByValue callbackResult = result;
                activity.runOnUiThread(() -> handleTranslateResult(activity, callbackResult, translateInfo));
            }
        });
        threadUI.start();
    }

    private void offlineTranslate(Context context, TranslateInfo translateInfo, TranslateInterface translateInterface) {
        JNIResult.ByValue result = new JNIResult.ByValue();
        LanguageInfo inputLanguage = AllLanguagesList.getLanguageInfo(translateInfo.getInputLanguageId());
        LanguageInfo outputLanguage = AllLanguagesList.getLanguageInfo(translateInfo.getOutputLanguageId());

        // Both languages must be downloaded and support offline translation. Otherwise error 11 is
        // reported at once on the calling thread and no translator is created.
        if (!inputLanguage.isDownloaded(context) || !outputLanguage.isDownloaded(context) || !inputLanguage.isOfflineTranslate() || !outputLanguage.isOfflineTranslate()) {
            result.error = 11;
            result.text = null;
            translateInterface.getResult(result);
            return;
        }

        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(inputLanguage.getLanguageISO_639_1())
                .setTargetLanguage(outputLanguage.getLanguageISO_639_1())
                .build();

            // Each call creates a new ML Kit client from the two ISO 639-1 codes. Both listeners
            // close it before reporting 0 with the text, or 2 on failure.
            Translator translator = Translation.getClient(options);
            translator
               .translate(translateInfo.getInputText())
               .addOnSuccessListener(textFromTranslator -> {
                   translator.close();
                   result.text = textFromTranslator;
                   result.error = 0;
                   translateInterface.getResult(result);
               })
               .addOnFailureListener(error -> {
                   translator.close();
                   result.text = null;
                   result.error = 2;
                   translateInterface.getResult(result);
               });
    }

    /**
     * Runs on the UI thread. The previous output is saved so it can be restored when no listener
     * is registered, which leaves TranslateInfo unchanged in that case.
     */
    private void handleTranslateResult(Activity activity, JNIResult.ByValue result, TranslateInfo translateInfo) {
        String lastOutputText = translateInfo.getOutputText();

        switch (result.error) {
            //no errors
            case 0:
                // For example, error 0 with text writes the text and sends
                // translationCompleted(true). If there is no listener, the old output is put back.
                translateInfo.setOutputText(result.text);
                if (!sendTranslationStatus(true))
                    translateInfo.setOutputText(lastOutputText);
                break;
            //no internet connection
            case 1: //error == 1
                // Error cases clear the output and show an alert only if a listener received
                // translationCompleted(false). Alert codes are 1 for no connection, 4 for a failed
                // translation and 17 for unavailable offline languages.
                translateInfo.setOutputText(null);
                if (sendTranslationStatus(false)) {
                    AlertUtils.showErrorAlert(activity, 1);
                } else
                    translateInfo.setOutputText(lastOutputText);
                break;
            //something went wrong while translating
            case 2:
                translateInfo.setOutputText(null);
                if (sendTranslationStatus(false)) {
                    AlertUtils.showErrorAlert(activity, 4);
                } else
                    translateInfo.setOutputText(lastOutputText);
                break;
            case 11:
                translateInfo.setOutputText(null);
                if (sendTranslationStatus(false)) {
                    // A Handler on the current UI looper shows the offline-language alert 300 ms
                    // later instead of immediately.
                    Handler delayHandler = new Handler();
                    delayHandler.postDelayed(() -> AlertUtils.showErrorAlert(activity, 17), 300L);
                } else
                    translateInfo.setOutputText(lastOutputText);
                break;
        }
        // Reached for every error code, including unknown ones, which leave the output untouched.
        changeProcessStatus(false);
    }

    /**
     * Premium users with a network use the cloud recognizer. Offline, they use the on-device one
     * only if isOfflineRecognition is set; otherwise they get error 10. Free users need a network
     * and then use on-device if isOfflineRecognition is set, cloud otherwise; with no network they
     * get error 1. Every branch ends in endRecognize, which recycles the bitmap.
     */
    public void recognize(Activity activity, Bitmap bitmap, String languageCode, boolean isOfflineRecognition) {
        changeProcessStatus(true);
        boolean isNetworkActive = Utils.isNetworkActive(activity);
        boolean isPremiumVersion = InAppPurchase.isPremiumVersion();
        final JNIResult.ByValue result = new JNIResult.ByValue();

        if (isPremiumVersion) {
            if (isNetworkActive) {
                firebaseRecognize(activity, bitmap, languageCode);
            } else {
                if (isOfflineRecognition)
                    offlineRecognize(activity, bitmap);
                else {
                    // The error result is built on the UI thread and goes through endRecognize,
                    // just like the asynchronous paths.
                    activity.runOnUiThread(() -> {
                        result.text = null;
                        result.error = 10;
                        endRecognize(activity, bitmap, result);
                    });
                }
            }
        } else {
            if (isNetworkActive) {
                if (isOfflineRecognition)
                    offlineRecognize(activity, bitmap);
                else
                    firebaseRecognize(activity, bitmap, languageCode);
            } else {
                activity.runOnUiThread(() -> {
                    result.text = null;
                    result.error = 1;
                    endRecognize(activity, bitmap, result);
                });
            }
        }
    }

    /**
     * On-device recognition. A non-null text object gives error 0 with its text and a null object
     * gives 2. A task failure gives 2 when a network is active and 1 when it is not.
     */
    private void offlineRecognize(Activity activity, Bitmap bitmap) {
        final FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
        FirebaseVisionTextRecognizer detector = FirebaseVision.getInstance().getOnDeviceTextRecognizer();

        final JNIResult.ByValue result = new JNIResult.ByValue();
        detector.processImage(image)
                .addOnSuccessListener(firebaseVisionText -> {
                    if (firebaseVisionText != null) {
                        result.text = firebaseVisionText.getText();
                        result.error = 0;
                    } else {
                        result.text = null;
                        result.error = 2;
                    }
                    endRecognize(activity, bitmap, result);
                })
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                    result.text = null;
                    result.error = Utils.isNetworkActive(activity) ? 2 : 1;
                    endRecognize(activity, bitmap, result);
                });
    }

    /**
     * Same result mapping as offlineRecognize, but it uses the cloud recognizer.
     */
    private void firebaseRecognize(Activity activity, Bitmap bitmap, final String language) {
        final FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);

        FirebaseVisionCloudTextRecognizerOptions visionCloudTextRecognizerOptions = new FirebaseVisionCloudTextRecognizerOptions.Builder()
                .setLanguageHints(new ArrayList<String>() {{
                    add(language);
                }})
                .build();

        FirebaseVisionTextRecognizer detector = FirebaseVision.getInstance().getCloudTextRecognizer(visionCloudTextRecognizerOptions);
        final JNIResult.ByValue result = new JNIResult.ByValue();
        detector.processImage(image)
                .addOnSuccessListener(firebaseVisionText -> {
                    if (firebaseVisionText != null) {
                        result.text = firebaseVisionText.getText();
                        result.error = 0;
                    } else {
                        result.text = null;
                        result.error = 2;
                    }
                    endRecognize(activity, bitmap, result);
                })
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                    result.text = null;
                    result.error = Utils.isNetworkActive(activity) ? 2 : 1;
                    endRecognize(activity, bitmap, result);
                });
    }

    /**
     * Recycles the bitmap first, so callers must not use it after calling recognize. A successful
     * result with empty text becomes error 2. If the activity is finishing, nothing is delivered
     * and the in-process flag is left as it was.
     */
    private void endRecognize(Activity activity, Bitmap bitmap, JNIResult.ByValue result) {
        bitmap.recycle();
        if ((result.error == 0) && (result.text == null || result.text.isEmpty())) {
            result.error = 2;
        }
        if (!activity.isFinishing())
            activity.runOnUiThread(() -> handleRecogniseResult(activity, result));
    }

    /**
     * Error 0 sends the text. Error 1 sends null and shows alert 1 after 300 ms. Error 2 sends
     * null and shows alert 5 at once, plus alert 16 after 300 ms when the text is null or empty.
     * Error 10 sends null and shows alert 16 after 300 ms. Alerts appear only when a listener
     * exists.
     */
    private void handleRecogniseResult(Activity activity, JNIResult.ByValue result) {
        switch (result.error) {
            case 0:
                sendRecognizeText(result.text);
                break;
            case 1:
                Handler delayHandler = new Handler();
                delayHandler.postDelayed(() -> {
                    if (sendRecognizeText(null))
                        AlertUtils.showErrorAlert(activity, 1);
                }, 300L);
                break;
            case 2:
                if (sendRecognizeText(null))
                    AlertUtils.showErrorAlert(activity, 5);
                if (result.text == null || result.text.isEmpty()) {
                    delayHandler = new Handler();
                    delayHandler.postDelayed(() -> {
                        if (sendRecognizeText(null))
                            AlertUtils.showErrorAlert(activity, 16);
                    }, 300L);
                }
                break;
            case 10:
                delayHandler = new Handler();
                delayHandler.postDelayed(() -> {
                    if (sendRecognizeText(null))
                        AlertUtils.showErrorAlert(activity, 16);
                }, 300L);
                break;
            default:
                break;
        }
        // Cleared right away, before any delayed alert from the cases above has run.
        changeProcessStatus(false);
    }

    /**
     * Returns whether a listener was there to receive the status. Callers use false to skip alerts
     * and keep the previous output.
     */
    private boolean sendTranslationStatus(boolean status) {
        if (translateAndRecognitionInterface != null) {
            translateAndRecognitionInterface.translationCompleted(status);
            return true;
        } else return false;
    }

    private boolean sendRecognizeText(String text) {
        if (translateAndRecognitionInterface != null) {
            translateAndRecognitionInterface.recognizeCompleted(text);
            return true;
        } else return false;
    }

    public static void changeProcessStatus(boolean newStatus) {
        inProcess = newStatus;
    }

    public static boolean isInProcess() {
        return inProcess;
    }

    /**
     * Synchronized so that concurrent first calls create only one JNI wrapper; contexts passed on
     * later calls are ignored.
     */
    public static synchronized TranslateAndRecognitionUtils getInstance(Context context) {
        if (instance == null) {
            instance = new TranslateAndRecognitionUtils(context);
        }
        return instance;
    }

    /**
     * Replaces the listener for both translation and recognition; passing null stops all delivery.
     */
    public static synchronized void setTranslateInterface(TranslateAndRecognitionInterface tai) {
        translateAndRecognitionInterface = tai;
    }
}
