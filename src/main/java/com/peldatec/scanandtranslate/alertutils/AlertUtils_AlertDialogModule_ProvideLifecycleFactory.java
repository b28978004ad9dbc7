/*
 * Dagger factory that supplies a Lifecycle from the context through the AlertDialogModule
 * singleton. The provided value must not be null. Preconditions.checkNotNull throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertUtils_AlertDialogModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final Provider<Context> contextProvider;

  public AlertUtils_AlertDialogModule_ProvideLifecycleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlertUtils_AlertDialogModule_ProvideLifecycleFactory create(
      Provider<Context> contextProvider) {
    return new AlertUtils_AlertDialogModule_ProvideLifecycleFactory(contextProvider);
  }

  public static Lifecycle provideLifecycle(Context context) {
    return Preconditions.checkNotNull(AlertUtils.AlertDialogModule.INSTANCE.provideLifecycle(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Lifecycle get() {
    return provideLifecycle(contextProvider.get());
  }
}
