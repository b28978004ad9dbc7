package adevents

import com.google.android.gms.ads.AdError

/**
 * What the ads repository reports about a requested rewarded ad (written from its caller,
 * AttemptsBottomSheetViewModel.handleAdsResult): loading, loaded (or not), closed after showing, or
 * failed to load or to show with the SDK's error.
 */
sealed class AdsLoadEvent {
    object Loading : AdsLoadEvent()
    data class Loaded(val success: Boolean) : AdsLoadEvent()
    object Closed : AdsLoadEvent()
    data class LoadFailed(val error: AdError) : AdsLoadEvent()
    data class ShowFailed(val error: AdError) : AdsLoadEvent()
}
