/*
 * Dagger factory for FirebaseStorageHandler. create returns one shared factory, which
 * InstanceHolder builds on first use. get and newInstance build a new handler on every call,
 * because its constructor takes no dependencies.
 */
package com.peldatec.scanandtranslate.utils.language.storage;

import dagger.internal.Factory;

public final class FirebaseStorageHandler_Factory implements Factory<FirebaseStorageHandler> {
  @Override
  public FirebaseStorageHandler get() {
    return newInstance();
  }

  public static FirebaseStorageHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorageHandler newInstance() {
    return new FirebaseStorageHandler();
  }

  private static final class InstanceHolder {
    private static final FirebaseStorageHandler_Factory INSTANCE = new FirebaseStorageHandler_Factory();
  }
}
