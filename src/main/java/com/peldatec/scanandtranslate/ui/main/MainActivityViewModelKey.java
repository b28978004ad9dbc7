/*
 * Returns the MainActivityViewModel class name as a fixed string key.
 */
package com.peldatec.scanandtranslate.ui.main;

public final class MainActivityViewModelKey {
    public static String key() {
        return "com.peldatec.scanandtranslate.ui.main.MainActivityViewModel";
    }
}
