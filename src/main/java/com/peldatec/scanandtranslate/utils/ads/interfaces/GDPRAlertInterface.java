/*
 * Callbacks for the GDPR consent dialog's OK button, ad-free button and closing.
 */
package com.peldatec.scanandtranslate.utils.ads.interfaces;

public interface GDPRAlertInterface {
    void onClickOkButton();
    void onClickAdFreeButton();
    void onCloseGDPR();
}
