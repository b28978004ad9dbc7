/*
 * Defines an enum holding a single constant, with no fields or methods.
 */
package app.premium;

public enum PremiumPromptReason {
    FOR_DIFFERENT_PREMIUM_STATUS,
}
