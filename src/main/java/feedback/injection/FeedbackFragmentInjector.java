/*
 * Component contract that HiltFeedbackBottomSheet casts to when injecting the feedback fragment.
 */
package feedback.injection;

import com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetFragment;

public interface FeedbackFragmentInjector {
  void injectFragment(FeedbackBottomSheetFragment feedbackFragment);
}
