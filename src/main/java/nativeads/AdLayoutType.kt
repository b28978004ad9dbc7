package nativeads

/** The three native ad layouts (written from NativeAdManager.getAdView and AdsController.getNativeView). */
enum class AdLayoutType {
    LANDSCAPE,
    PORTRAIT,
    SMALL_PORTRAIT,
}
