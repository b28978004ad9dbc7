/*
 * Holds the GDPR status used when none has been stored, which is UNKNOWN.
 */
package consent.store;

import gdpr.GdprStatus;

public final class DefaultGdprStatus {

    private static final GdprStatus defaultStatus = GdprStatus.UNKNOWN;

    public static final GdprStatus getDefaultGdprStatus() {
        return defaultStatus;
    }
}
