package com.peldatec.scanandtranslate.ui.intro;

/**
 * Hilt's component is cast to this interface in injectOnce, and inject fills the fragment's
 * fields.
 */
public interface IntroInjector {
    void inject(IntroFragment fragment);
}
