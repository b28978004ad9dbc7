package base;

import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetFragment;

/** Cast target for the fragment component in AttemptsBottomSheetHiltBase. */
public interface AttemptsBottomSheetInjector {
    void injectAttemptsBottomSheetFragment(AttemptsBottomSheetFragment fragment);
}
