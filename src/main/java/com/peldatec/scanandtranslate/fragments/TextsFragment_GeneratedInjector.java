/*
 * Hilt entry point installed in FragmentComponent that exposes a single method for field-injecting
 * a TextsFragment, linked to that class through OriginatingElement.
 */
package com.peldatec.scanandtranslate.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TextsFragment.class
)
public interface TextsFragment_GeneratedInjector {
  void injectTextsFragment(TextsFragment textsFragment);
}
