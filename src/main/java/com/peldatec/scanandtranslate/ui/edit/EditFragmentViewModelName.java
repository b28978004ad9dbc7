/*
 * Supplies EditFragmentViewModel's fully qualified class name as a constant string.
 */
package com.peldatec.scanandtranslate.ui.edit;

public final class EditFragmentViewModelName {
    public static String getClassName() {
        return "com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel";
    }
}
