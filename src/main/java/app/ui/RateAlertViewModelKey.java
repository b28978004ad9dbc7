package app.ui;

public final class RateAlertViewModelKey implements bg.a_2 {
   public static String getViewModelKey() {
      // The key comes from the class name string, so renaming the view model changes it.
      return hf.d_2.d(RateAlertViewModelName.getClassName());
   }
}
