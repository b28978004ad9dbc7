/*
 * Declares the injection entry point that fills MainActivity's dependencies.
 */
package com.peldatec.scanandtranslate.ui.main;

public interface MainActivityComponent {
    void inject(MainActivity activity);
}
