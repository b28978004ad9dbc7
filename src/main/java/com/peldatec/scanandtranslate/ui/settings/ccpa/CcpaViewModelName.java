/*
 * Returns CcpaViewModel's fully qualified class name as a constant string.
 */
package com.peldatec.scanandtranslate.ui.settings.ccpa;

public final class CcpaViewModelName {
    public static String getClassName() {
        return "com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaViewModel";
    }
}
