/*
 * Classifies which privacy regulation applies, if any; isRegulated puts CCPA and GDPR on one side
 * and UNKNOWN and NONE on the other.
 */
package consent;

import kotlin.NoWhenBranchMatchedException;

public enum RegulationType {
    UNKNOWN,
    NONE,
    CCPA,
    GDPR;

    /** True when a privacy regulation (CCPA or GDPR) applies. */
    public final boolean isRegulated() {
        switch (this) {
            case UNKNOWN:
            case NONE:
                return false;
            case CCPA:
            case GDPR:
                return true;
            default:
                // Cannot be reached with the four constants, because the cases above cover them
                // all.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isGdpr() {
        return this == GDPR;
    }
}
