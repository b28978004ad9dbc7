/*
 * Supplies HelpViewModel's fully qualified class name as a constant string.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

public final class HelpViewModelName {
    public HelpViewModelName() {
    }

    public static String getName() {
        return "com.peldatec.scanandtranslate.ui.settings.help.HelpViewModel";
    }
}
