/*
 * Six subscription states a user can be in, including NOT_PREMIUM.
 */
package app.billing2;

public enum SubscriptionStatus {
    ACTIVE,
    ACTIVE_TO_PAUSE,
    CANCELED,
    IN_GRACE_PERIOD,
    PAUSED,
    NOT_PREMIUM
}
