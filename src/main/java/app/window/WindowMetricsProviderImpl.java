package app.window;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The built-in provider that WindowMetricsProvider.Companion.create hands to its hook: the metrics
 * of the area the activity's window occupies.
 */
final class WindowMetricsProviderImpl implements WindowMetricsProvider {
   static final WindowMetricsProviderImpl instance = new WindowMetricsProviderImpl();

   private WindowMetricsProviderImpl() {
   }

   @Override
   public WindowMetrics getWindowMetrics(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return new WindowMetrics(WindowBoundsProvider.instance.getBounds2(activity));
   }
}
