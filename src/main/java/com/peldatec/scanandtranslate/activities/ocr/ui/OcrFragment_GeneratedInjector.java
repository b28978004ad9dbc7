/*
 * Declares the single entry point for injecting an OcrFragment's members.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui;

public interface OcrFragment_GeneratedInjector {
  void injectOcrFragment(OcrFragment ocrFragment);
}
