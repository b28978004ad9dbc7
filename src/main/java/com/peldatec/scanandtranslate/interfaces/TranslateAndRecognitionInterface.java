/*
 * Callbacks reporting translation success and the recognized text, which may be null.
 */
package com.peldatec.scanandtranslate.interfaces;

import androidx.annotation.Nullable;

public interface TranslateAndRecognitionInterface {
	void translationCompleted(boolean success);
	void recognizeCompleted(@Nullable String recognizedText);
}
