/*
 * Result codes and a callback reporting whether an interstitial ad is ready to show.
 */
package com.peldatec.scanandtranslate.utils.ads.interfaces;

public interface InterstitialInterface {

    int RESPONSE_ERROR = 1;
    int RESPONSE_OK = 0;
    int RESPONSE_NO_INTERNET = 2;


    void interstitialResponse(int typeOfResponse);

}
