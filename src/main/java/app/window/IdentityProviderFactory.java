/*
 * The default decorator used by WindowMetricsProvider.Companion.create. Because it passes its
 * argument straight through, create returns the base implementation with no wrapper.
 */
package app.window;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Returns the given provider unchanged.
final class IdentityProviderFactory extends Lambda<WindowMetricsProvider> implements Function1<WindowMetricsProvider, WindowMetricsProvider> {
   public static final IdentityProviderFactory instance = new IdentityProviderFactory();

   IdentityProviderFactory() {
      super(1);
   }

   public final WindowMetricsProvider invoke(WindowMetricsProvider it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      return it;
   }
}
