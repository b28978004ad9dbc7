/*
 * Dagger factory for EventUtils, which has no dependencies. create always returns one shared
 * factory held in a lazily loaded holder class. Each get call still builds a new EventUtils.
 */
package com.peldatec.scanandtranslate.utils;

import dagger.internal.Factory;

public final class EventUtils_Factory implements Factory<EventUtils> {
  @Override
  public EventUtils get() {
    return newInstance();
  }

  public static EventUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventUtils newInstance() {
    return new EventUtils();
  }

  private static final class InstanceHolder {
    private static final EventUtils_Factory INSTANCE = new EventUtils_Factory();
  }
}
