/*
 * Wraps LanguageRepository.saveTranslateLastChosenLanguageId as a Kotlin Function1, so
 * LastUsedLanguageCache.initDefaults can seed the translate recent list through the repository.
 */
package app.language2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

final class TranslateLastUsedSaver extends FunctionReference implements Function1 {

   TranslateLastUsedSaver(Object receiver) {
      super(1, receiver, LanguageRepository.class, "saveTranslateLastChosenLanguageId",
              "saveTranslateLastChosenLanguageId(I)V", 0);
   }

   @Override
   public Object invoke(Object id) {
      this.save(((Number) id).intValue());
      return Unit.INSTANCE;
   }

   public final void save(int id) {
      ((LanguageRepository) this.receiver).saveTranslateLastChosenLanguageId(id);
   }
}
