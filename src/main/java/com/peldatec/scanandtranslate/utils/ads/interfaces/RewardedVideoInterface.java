/*
 * Result codes and a callback reporting whether a rewarded video is ready.
 */
package com.peldatec.scanandtranslate.utils.ads.interfaces;

public interface RewardedVideoInterface {

    int RESPONSE_ERROR = 1;
    int RESPONSE_OK = 0;
    int RESPONSE_NO_INTERNET = 2;


    void rewardedVideoResponse(int typeOfResponse);

}
