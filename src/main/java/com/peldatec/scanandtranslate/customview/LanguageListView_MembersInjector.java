/*
 * Fills the languageListAdapter field of a LanguageListView from a Dagger provider. create wraps
 * the provider, and injectMembers takes one adapter from it on each call and hands it to the
 * static setter, which callers can also use to assign an adapter directly.
 */
package com.peldatec.scanandtranslate.customview;

import com.peldatec.scanandtranslate.adapters.NewLanguagesListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageListView_MembersInjector implements MembersInjector<LanguageListView> {
  private final Provider<NewLanguagesListAdapter> languageListAdapterProvider;

  public LanguageListView_MembersInjector(Provider<NewLanguagesListAdapter> languageListAdapterProvider) {
    this.languageListAdapterProvider = languageListAdapterProvider;
  }

  public static MembersInjector<LanguageListView> create(
      Provider<NewLanguagesListAdapter> languageListAdapterProvider) {
    return new LanguageListView_MembersInjector(languageListAdapterProvider);
  }

  @Override
  public void injectMembers(LanguageListView instance) {
    // get() runs on every injection, so whether views share one adapter depends on the provider's
    // scope.
    injectLanguageListAdapter(instance, languageListAdapterProvider.get());
  }

  public static void injectLanguageListAdapter(LanguageListView instance,
      NewLanguagesListAdapter languageListAdapter) {
    instance.languageListAdapter = languageListAdapter;
  }
}
