/*
 * Orders LanguageModel objects by getName() with Kotlin's compareValues, which puts a null name
 * before any non-null one.
 */
package app.language2;

import app.language.LanguageModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AllLanguagesComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((LanguageModel) first).getName(), ((LanguageModel) second).getName());
   }
}
