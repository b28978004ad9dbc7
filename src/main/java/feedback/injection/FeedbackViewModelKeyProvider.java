package feedback.injection;

public final class FeedbackViewModelKeyProvider implements bg.a_2 {
  /**
   * The key is formed by passing the view model's class name through hf.d_2.d.
   */
  public static String getViewModelKey() {
    return hf.d_2.d(FeedbackViewModelName.getViewModelName());
  }
}
