package gdpr

/**
 * Receives the choice made in the GDPR alert (written from app.databinding.AdsFreeBannerBinding,
 * which calls onAction(true) from the card and onAction(false) from the second control).
 */
fun interface Presenter {
    fun onAction(accepted: Boolean)
}
