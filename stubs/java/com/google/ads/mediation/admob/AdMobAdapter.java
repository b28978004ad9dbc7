// Stand-in for the Google Mobile Ads SDK's AdMob mediation adapter (play-services-ads is not served
// by the registry): only the class, used as the key of the network extras bundle of an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
