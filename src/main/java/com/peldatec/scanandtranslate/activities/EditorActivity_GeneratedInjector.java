/*
 * Declares the single hook that injects an EditorActivity's fields.
 */
package com.peldatec.scanandtranslate.activities;

public interface EditorActivity_GeneratedInjector {
  void injectEditorActivity(EditorActivity editorActivity);
}
