/*
 * Re-exports one generated view id from the app's R class as a public constant.
 */
package app.resourceids;

import com.peldatec.scanandtranslate.R;

public final class ResourceIds {
    public static final int ID = R.id.constraint_ads_consent;
}
