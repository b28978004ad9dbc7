/*
 * Back-press callback that returns an int, with three action codes declared alongside it.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface OnBackPressedInterface {
    int CLOSE_FRAGMENT = 1;
    int SEND_TO_ACTIVITY = 2;
    int CLOSE_EDIT_MODE = 3;

    int onBack();

}
