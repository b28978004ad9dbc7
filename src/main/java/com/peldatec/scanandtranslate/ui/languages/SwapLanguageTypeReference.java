/*
 * Function object that LanguagesViewModel hands to LanguageSwapper. Invoking it with two booleans
 * calls the view model's private swapLanguageType through access$swapLanguageType. The boxed
 * two-argument invoke unboxes both values, so null arguments throw, and it always returns Unit.
 */
package com.peldatec.scanandtranslate.ui.languages;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SwapLanguageTypeReference extends FunctionReferenceImpl implements Function2 {
        SwapLanguageTypeReference(Object receiver) {
            super(2, receiver, LanguagesViewModel.class, "swapLanguageType", "swapLanguageType(ZZ)V", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            invoke(((Boolean) p1).booleanValue(), ((Boolean) p2).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean p1, boolean p2) {
            LanguagesViewModel.access$swapLanguageType((LanguagesViewModel) this.receiver, p1, p2);
        }
    }
