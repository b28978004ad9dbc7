/*
 * Declares two top-level string constants for the banner package.
 */
package com.peldatec.scanandtranslate.activities.banner

const val OPENED_TYPE = "openedType"
const val HAS_REWARDED_VIDEO_BUTTON = "HAS_REWARDED_VIDEO_BUTTON"
