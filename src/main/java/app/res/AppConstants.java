package app.res;

/**
 * Holds one fixed resource id as a static constant; read it directly, no instance needed.
 */
public final class AppConstants {
    // Android resource id.
    public static final int resId = 2131886252;
}
