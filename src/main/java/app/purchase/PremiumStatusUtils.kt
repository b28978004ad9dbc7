@file:JvmName("PremiumStatusUtils")

package app.purchase

/**
 * NotPremium is the only state without premium: the checker compares promotions with NotPremium
 * and purchases with isPremium at the same step, and every other state it builds (pending
 * renewal, paused, cancelled but not expired) is one it means to return.
 */
fun PremiumStatus.isPremium(): Boolean = this != PremiumStatus.NotPremium

/** A running subscription that renews (the state a grace period follows). */
fun PremiumStatus.isActive(): Boolean =
    this is PremiumStatus.ActiveSubscription || this is PremiumStatus.ActiveToPauseSubscription ||
        this == PremiumStatus.SubscriptionPremium
