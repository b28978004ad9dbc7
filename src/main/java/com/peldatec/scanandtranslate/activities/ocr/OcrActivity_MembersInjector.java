/*
 * Fills OcrActivity's adsRepository field. The provider is stored when the injector is built but
 * is asked for a repository only when injectMembers runs.
 */
package com.peldatec.scanandtranslate.activities.ocr;

import com.peldatec.scanandtranslate.ads.AdsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OcrActivity_MembersInjector implements MembersInjector<OcrActivity> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  public OcrActivity_MembersInjector(Provider<AdsRepository> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<OcrActivity> create(
      Provider<AdsRepository> adsRepositoryProvider) {
    return new OcrActivity_MembersInjector(adsRepositoryProvider);
  }

  @Override
  public void injectMembers(OcrActivity instance) {
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  // Writes the field directly, so adsRepository in OcrActivity must stay non-private and within
  // reach of this package.
  public static void injectAdsRepository(OcrActivity instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
