/*
 * Returns the fully qualified class name of RateAlertViewModel as a fixed string.
 */
package app.ui;

public final class RateAlertViewModelName {
   public static String getClassName() {
      return "com.peldatec.scanandtranslate.utils.alertutils.rate.RateAlertViewModel";
   }
}
