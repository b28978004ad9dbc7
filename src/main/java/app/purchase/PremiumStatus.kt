package app.purchase

/**
 * The user's premium state as billing.PremiumStatusChecker resolves it from cached promotions and
 * purchases (written from its callers: the checker, BillingRepository, RestoreRepository and
 * DrawerViewModel). productId is set by the checker on the status it returns.
 */
sealed class PremiumStatus {
    var productId: String? = null

    object NotPremium : PremiumStatus()

    /** Promotion of type 1. */
    object LifetimePromotion : PremiumStatus()

    /** Promotion whose expiration is after now. */
    data class TemporaryPromotion(val expireTime: Long?) : PremiumStatus()

    /** Server lifetime purchase, acknowledged. */
    object AcknowledgedLifetimePremium : PremiumStatus()

    /** Server lifetime purchase not acknowledged yet (payment pending). */
    object PendingRenewal : PremiumStatus()

    data class ActiveSubscription(val expireTime: Long?) : PremiumStatus()

    data class ActiveToPauseSubscription(val expireTime: Long?, val autoResumeTime: Long?) : PremiumStatus()

    /** Cancelled, but paid until expireTime (the checker only builds it while expireTime is ahead). */
    data class CanceledSubscription(val expireTime: Long?) : PremiumStatus()

    data class InGracePeriod(val expireTime: Long?) : PremiumStatus()

    data class PausedSubscription(val autoResumeTime: Long?) : PremiumStatus()

    /** Lifetime purchase known from Google Play only. */
    object LifetimePremium : PremiumStatus()

    /** Subscription known from Google Play only. */
    object SubscriptionPremium : PremiumStatus()
}
