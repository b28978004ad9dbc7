/*
 * Fills the allLanguagesList field of an ApplicationClass instance. The constructor or create
 * stores a Provider. injectMembers asks that provider for a list and passes it to the static
 * injectAllLanguagesList, which writes the field directly. The static method can also be called
 * with a list the caller already holds.
 */
package com.peldatec.scanandtranslate;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ApplicationClass}.
 */
public final class ApplicationClass_MembersInjector implements MembersInjector<ApplicationClass> {
  private final Provider<AllLanguagesList> allLanguagesListProvider;

  public ApplicationClass_MembersInjector(Provider<AllLanguagesList> allLanguagesListProvider) {
    this.allLanguagesListProvider = allLanguagesListProvider;
  }

  public static MembersInjector<ApplicationClass> create(
      Provider<AllLanguagesList> allLanguagesListProvider) {
    return new ApplicationClass_MembersInjector(allLanguagesListProvider);
  }

  @Override
  public void injectMembers(ApplicationClass instance) {
    // Each call to injectMembers calls get() again, so whether every instance gets the same list
    // depends on the provider's scope.
    injectAllLanguagesList(instance, allLanguagesListProvider.get());
  }

  public static void injectAllLanguagesList(ApplicationClass instance,
      AllLanguagesList allLanguagesList) {
    instance.allLanguagesList = allLanguagesList;
  }
}
