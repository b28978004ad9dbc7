package com.peldatec.scanandtranslate.ui.history.translate;

/**
 * Hilt's component is cast to this interface in injectOnce, and its inject call fills the
 * fragment's fields.
 */
public interface TranslateHistoryInjector {
    void inject(TranslateHistoryFragment fragment);
}
