/*
 * Declares two string key constants, used as literal keys by callers.
 */
package com.peldatec.scanandtranslate.activities.translate

const val INPUT_TEXT_KEY="inputText"
const val DATABASE_ID_KEY="databaseId"
