package ads

/**
 * How a full-screen ad shown after a translation ended (written from its caller,
 * TranslateViewModel.showInterstitial): closed (rewarded or not), failed, dismissed before it was
 * shown, or not ready.
 */
sealed class AdResult {
    data class Closed(val rewarded: Boolean) : AdResult()
    data class Failed(val code: Int, val message: String?) : AdResult()
    object Dismissed : AdResult()
    object NotReady : AdResult()
}
