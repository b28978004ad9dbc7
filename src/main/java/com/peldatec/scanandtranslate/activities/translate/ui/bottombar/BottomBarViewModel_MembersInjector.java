/*
 * Sets the EventUtils field of an existing BottomBarViewModel, pulling a value from a Provider
 * each time injectMembers runs and handing it to the static setter.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.bottombar;

import com.peldatec.scanandtranslate.utils.EventUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomBarViewModel_MembersInjector implements MembersInjector<BottomBarViewModel> {
  private final Provider<EventUtils> eventUtilsProvider;

  public BottomBarViewModel_MembersInjector(Provider<EventUtils> eventUtilsProvider) {
    this.eventUtilsProvider = eventUtilsProvider;
  }

  public static MembersInjector<BottomBarViewModel> create(
      Provider<EventUtils> eventUtilsProvider) {
    return new BottomBarViewModel_MembersInjector(eventUtilsProvider);
  }

  @Override
  public void injectMembers(BottomBarViewModel instance) {
    injectEventUtils(instance, eventUtilsProvider.get());
  }

  /**
   * Static, so a caller that already holds an EventUtils can assign it without a Provider; it
   * writes the field as given, with no null check.
   */
  public static void injectEventUtils(BottomBarViewModel instance, EventUtils eventUtils) {
    instance.eventUtils = eventUtils;
  }
}
