package nativeads

/**
 * The native ad's state (written from its callers, NativeAdManager and app.ads2.AdsController):
 * nothing loaded yet, loading, loaded (an impression was made), hidden after destroy, or shown
 * with the app's own subscribe layout in place of an ad ([Shown.subscribeBanner] true).
 */
sealed class AdLoadStatus {
    object Unavailable : AdLoadStatus()
    object Loading : AdLoadStatus()
    class Loaded : AdLoadStatus()
    object Hidden : AdLoadStatus()
    data class Shown(val subscribeBanner: Boolean) : AdLoadStatus()
}
