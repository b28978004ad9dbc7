package com.peldatec.scanandtranslate.ui.history.translate;

public final class TranslateHistoryViewModelKey {
    public static String getKey() {
        // The key is derived from the class name string, not from the class itself.
        return dagger.internal.Preconditions.checkNotNullFromProvides(TranslateHistoryViewModelName.getClassName());
    }
}
