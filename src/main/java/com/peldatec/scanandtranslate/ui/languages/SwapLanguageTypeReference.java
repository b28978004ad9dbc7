package com.peldatec.scanandtranslate.ui.languages;

import cg.w_2;

import ng.p_2;

import og.j_2;

/**
 * Adapts swapLanguageType(boolean, boolean) into the two-argument callback that LanguageSwapper is
 * given.
 */
final class SwapLanguageTypeReference extends j_2 implements p_2 {
        SwapLanguageTypeReference(Object receiver) {
            super(2, receiver, LanguagesViewModel.class, "swapLanguageType", "swapLanguageType(ZZ)V", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Both arguments are unboxed from Boolean, so a null argument throws
            // NullPointerException.
            invoke(((Boolean) p1).booleanValue(), ((Boolean) p2).booleanValue());
            return w_2.a;
        }

        public final void invoke(boolean p1, boolean p2) {
            LanguagesViewModel.access$swapLanguageType((LanguagesViewModel) this.q, p1, p2);
        }
    }
