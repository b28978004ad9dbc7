/*
 * Builds TranslateRepository objects from an Android Context plus language, billing and
 * event-utility dependencies. The constructor and create only store the four providers. get
 * resolves each one in field order and calls newInstance, which passes the values unchanged to the
 * constructor.
 */
package com.peldatec.scanandtranslate.utils.translate;

import android.content.Context;

import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.utils.EventUtils;
import com.peldatec.scanandtranslate.utils.language.LanguagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateRepository_Factory implements Factory<TranslateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LanguagesRepository> languagesRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<EventUtils> eventsUtilsProvider;

  public TranslateRepository_Factory(Provider<Context> contextProvider,
      Provider<LanguagesRepository> languagesRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<EventUtils> eventsUtilsProvider) {
    this.contextProvider = contextProvider;
    this.languagesRepositoryProvider = languagesRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.eventsUtilsProvider = eventsUtilsProvider;
  }

  @Override
  public TranslateRepository get() {
    // Each call resolves all four providers again and constructs a new repository. Whether those
    // repositories share their dependencies depends on each provider's binding.
    return newInstance(contextProvider.get(), languagesRepositoryProvider.get(), billingRepositoryProvider.get(), eventsUtilsProvider.get());
  }

  public static TranslateRepository_Factory create(Provider<Context> contextProvider,
      Provider<LanguagesRepository> languagesRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<EventUtils> eventsUtilsProvider) {
    return new TranslateRepository_Factory(contextProvider, languagesRepositoryProvider, billingRepositoryProvider, eventsUtilsProvider);
  }

  /**
   * Lets code that already holds a Context and the other three objects build a TranslateRepository
   * without going through providers.
   */
  public static TranslateRepository newInstance(Context context,
      LanguagesRepository languagesRepository, BillingRepository billingRepository,
      EventUtils eventsUtils) {
    return new TranslateRepository(context, languagesRepository, billingRepository, eventsUtils);
  }
}
