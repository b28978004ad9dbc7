package com.peldatec.scanandtranslate.utils.ads.interfaces;

/**
 * One callback covers both outcomes; the flag tells which happened.
 */
public interface AdsInterface {
    //Interface to give a response, that ads was initialized or removed

    void adWasInitializedOrRemoved(boolean adWasInitialized);
}
