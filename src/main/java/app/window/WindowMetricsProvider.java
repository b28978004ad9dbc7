/*
 * An abstraction for reading an activity's window metrics. Callers get an instance through
 * Companion.create, which passes WindowMetricsProviderImpl.instance through a factory function
 * kept in the companion.
 */
package app.window;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public interface WindowMetricsProvider {
   WindowMetricsProvider.Companion Companion = WindowMetricsProvider.Companion.instance;

   WindowMetrics getWindowMetrics(Activity activity);

   public static final class Companion {
      static final WindowMetricsProvider.Companion instance = new WindowMetricsProvider.Companion();
      /**
       * Set to the identity function in the static block, so create returns the implementation
       * itself. The field is private and nothing here reassigns it.
       */
      private static Function1<? super WindowMetricsProvider, ? extends WindowMetricsProvider> factory;

      static {
         factory = IdentityProviderFactory.instance;
      }

      private Companion() {
      }

      public final WindowMetricsProvider create() {
         return factory.invoke(WindowMetricsProviderImpl.instance);
      }
   }
}
