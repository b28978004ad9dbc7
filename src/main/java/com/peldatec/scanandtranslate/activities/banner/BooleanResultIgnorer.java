/*
 * Singleton one-argument callback that unboxes the Boolean it receives, ignores it and returns the
 * shared w.a value; billing result dispatch uses it to discard outcomes.
 */
package com.peldatec.scanandtranslate.activities.banner;

import l.c0.c.l_2;
import l.c0.d.m_2;
import l.w;

final class BooleanResultIgnorer extends m_2 implements l_2<Boolean, w> {
    public static final BooleanResultIgnorer INSTANCE = new BooleanResultIgnorer();

    BooleanResultIgnorer() {
        super(1);
    }

    @Override
    public w i(Boolean bool) {
        accept(bool.booleanValue());
        return w.a;
    }

    public final void accept(boolean it) {
    }
}
