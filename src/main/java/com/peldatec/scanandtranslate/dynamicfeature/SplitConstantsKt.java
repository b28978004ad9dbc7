/*
 * Holds two constants, a feature name and a fully qualified class name, kept by @Keep so code
 * shrinking leaves the fields in place.
 */
package com.peldatec.scanandtranslate.dynamicfeature;

import androidx.annotation.Keep;

/**
 * Constants for dynamic features
 */
public final class SplitConstantsKt {

    @Keep
    public static final String KEYS_LOADER_FEATURE = "keys";

    @Keep
    public static final String KEYS_LOADER_USE_CASE_PATH = "com.scanandtranslate.keys.GetSomeCppKeyImpl";
}
