/*
 * Returns the DrawerViewModel class name as a fixed string key.
 */
package com.peldatec.scanandtranslate.ui.main;

public final class DrawerViewModelKey {
    public static String key() {
        return "com.peldatec.scanandtranslate.ui.main.DrawerViewModel";
    }
}
