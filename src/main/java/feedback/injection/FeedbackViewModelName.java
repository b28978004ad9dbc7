/*
 * Returns the feedback view model's class name, which FeedbackViewModelKeyProvider uses as its
 * key.
 */
package feedback.injection;

public final class FeedbackViewModelName {
  public static String getViewModelName() {
    return "com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetViewModel";
  }
}
