/*
 * Dagger members injector that fills LanguageBar's allLanguagesList field from a provider.
 * create() wraps the provider, and injectMembers() calls get() once per injected instance. The
 * static injectAllLanguagesList() performs the bare field assignment and can also be called
 * directly with a ready value.
 */
package com.peldatec.scanandtranslate.customview;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageBar_MembersInjector implements MembersInjector<LanguageBar> {
  private final Provider<AllLanguagesList> allLanguagesListProvider;

  public LanguageBar_MembersInjector(Provider<AllLanguagesList> allLanguagesListProvider) {
    this.allLanguagesListProvider = allLanguagesListProvider;
  }

  public static MembersInjector<LanguageBar> create(
      Provider<AllLanguagesList> allLanguagesListProvider) {
    return new LanguageBar_MembersInjector(allLanguagesListProvider);
  }

  @Override
  public void injectMembers(LanguageBar instance) {
    injectAllLanguagesList(instance, allLanguagesListProvider.get());
  }

  public static void injectAllLanguagesList(LanguageBar instance,
      AllLanguagesList allLanguagesList) {
    instance.allLanguagesList = allLanguagesList;
  }
}
