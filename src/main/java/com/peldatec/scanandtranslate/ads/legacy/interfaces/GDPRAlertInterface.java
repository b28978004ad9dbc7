/*
 * Listener for the three actions of a consent alert: pressing OK, closing it, and choosing the
 * ad-free option.
 */
package com.peldatec.scanandtranslate.ads.legacy.interfaces;

public interface GDPRAlertInterface {
    void onClickOkButton();
    void onCloseGDPR();
    void onClickAdFreeButton();
}
