/*
 * Holds one Int string resource id for a language-list header row.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages.item

class LanguageHeaderItemViewModel(val stringResource: Int)
