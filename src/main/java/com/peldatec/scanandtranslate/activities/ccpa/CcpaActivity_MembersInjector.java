package com.peldatec.scanandtranslate.activities.ccpa;

import com.peldatec.scanandtranslate.utils.EventUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CcpaActivity's eventsUtils field. The provider is asked only when injectMembers runs, not
 * when this injector is built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CcpaActivity_MembersInjector implements MembersInjector<CcpaActivity> {
  private final Provider<EventUtils> eventsUtilsProvider;

  public CcpaActivity_MembersInjector(Provider<EventUtils> eventsUtilsProvider) {
    this.eventsUtilsProvider = eventsUtilsProvider;
  }

  public static MembersInjector<CcpaActivity> create(Provider<EventUtils> eventsUtilsProvider) {
    return new CcpaActivity_MembersInjector(eventsUtilsProvider);
  }

  @Override
  public void injectMembers(CcpaActivity instance) {
    injectEventsUtils(instance, eventsUtilsProvider.get());
  }

  // Assigns the field directly, so eventsUtils in CcpaActivity must stay non-private and in this
  // package's reach.
  public static void injectEventsUtils(CcpaActivity instance, EventUtils eventsUtils) {
    instance.eventsUtils = eventsUtils;
  }
}
