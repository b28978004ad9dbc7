/*
 * Supplies PhotoDetailsViewModel's fully qualified class name as a constant string.
 */
package com.peldatec.scanandtranslate.ui.history.details;

public final class PhotoDetailsViewModelName {
    public static String getClassName() {
        return "com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsViewModel";
    }
}
