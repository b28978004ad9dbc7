@file:JvmName("PremiumStatusUtils")

package app.purchase

/**
 * Which statuses give premium: every promotion, lifetime and subscription state that the checker
 * only builds while it is paid for. Not premium: NotPremium, PendingRenewal (payment not
 * completed) and PausedSubscription (the user paused it).
 */
fun PremiumStatus.isPremium(): Boolean = when (this) {
    PremiumStatus.NotPremium, PremiumStatus.PendingRenewal, is PremiumStatus.PausedSubscription -> false
    PremiumStatus.LifetimePromotion, is PremiumStatus.TemporaryPromotion,
    PremiumStatus.AcknowledgedLifetimePremium, PremiumStatus.LifetimePremium,
    is PremiumStatus.ActiveSubscription, is PremiumStatus.ActiveToPauseSubscription,
    is PremiumStatus.CanceledSubscription, is PremiumStatus.InGracePeriod,
    PremiumStatus.SubscriptionPremium -> true
}

/** A running subscription that renews (the state a grace period follows). */
fun PremiumStatus.isActive(): Boolean =
    this is PremiumStatus.ActiveSubscription || this is PremiumStatus.ActiveToPauseSubscription ||
        this == PremiumStatus.SubscriptionPremium
