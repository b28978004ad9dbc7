package app.attemptsui;

import dagger.internal.Preconditions;

/** View model map key of AttemptsBottomSheetViewModel: its class name. */
public final class AttemptsBottomSheetViewModelKey {
    private AttemptsBottomSheetViewModelKey() {
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides("com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel");
    }
}
