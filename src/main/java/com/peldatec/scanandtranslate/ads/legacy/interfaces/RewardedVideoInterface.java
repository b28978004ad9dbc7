/*
 * Callback that reports the outcome of a rewarded video request as one of the three response codes
 * declared here.
 */
package com.peldatec.scanandtranslate.ads.legacy.interfaces;

public interface RewardedVideoInterface {
    int RESPONSE_OK = 0;
    int RESPONSE_ERROR = 1;
    int RESPONSE_NO_INTERNET = 2;
    void rewardedVideoResponse(int response);
}
