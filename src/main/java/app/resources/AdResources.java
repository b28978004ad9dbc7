package app.resources;

/**
 * Generated resource ids can shift between builds; keep this value matching.
 */
public final class AdResources {
    // Android resource id
    public static final int resourceId = 2131296514;
}
