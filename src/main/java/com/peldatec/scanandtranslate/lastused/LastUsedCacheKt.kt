/*
 * Preference key names for LastUsedCache: one key each for the current OCR and translation
 * languages, and five ordered slots each for the input and output recently-used lists, with index
 * 0 the newest.
 */
@file:JvmName("LastUsedCacheKt")

package com.peldatec.scanandtranslate.lastused

const val FIRST_LANGUAGE_KEY = "first_language_key"
const val SECOND_LANGUAGE_KEY = "second_language_key"
val LAST_INPUT_LANGUAGES_KEYS = arrayOf(
    "last_input_language_1",
    "last_input_language_2",
    "last_input_language_3",
    "last_input_language_4",
    "last_input_language_5"
)
val LAST_OUTPUT_LANGUAGES_KEYS = arrayOf(
    "last_output_language_1",
    "last_output_language_2",
    "last_output_language_3",
    "last_output_language_4",
    "last_output_language_5"
)
