/*
 * Holds one fixed integer resource identifier as a public static constant.
 */
package app.resources2;

public final class ResourceIdsA {
    public static final int id = 0x7f030178;
}
