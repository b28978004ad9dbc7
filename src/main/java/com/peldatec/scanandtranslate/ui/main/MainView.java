/*
 * Callbacks for showing a message, a result and loading state.
 */
package com.peldatec.scanandtranslate.ui.main;

import animation.AnimationType;

public interface MainView {
    void showMessage(String message);

    void showResult(AnimationType text);

    void setLoading(boolean isLoading);
}
