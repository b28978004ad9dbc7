/*
 * Callback to report that an ad was initialized or removed, passing one boolean flag.
 */
package com.peldatec.scanandtranslate.ads.legacy.interfaces;

public interface AdsInterface {
    void adWasInitializedOrRemoved(boolean adType);
}
