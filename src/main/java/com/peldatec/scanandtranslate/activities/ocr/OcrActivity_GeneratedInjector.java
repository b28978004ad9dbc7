/*
 * Declares the single entry point for injecting an OcrActivity's members.
 */
package com.peldatec.scanandtranslate.activities.ocr;

public interface OcrActivity_GeneratedInjector {
  void injectOcrActivity(OcrActivity ocrActivity);
}
