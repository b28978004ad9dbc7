package feedback.injection;

import dagger.internal.Preconditions;

public final class FeedbackViewModelKeyProvider {
  /**
   * The key is formed by passing the view model's class name through Preconditions.checkNotNullFromProvides.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(FeedbackViewModelName.getViewModelName());
  }
}
