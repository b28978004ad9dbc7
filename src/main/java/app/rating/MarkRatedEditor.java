package app.rating;

import android.content.SharedPreferences;

import cg.w_2;

import ng.l_2;

import og.m_2;

final class MarkRatedEditor extends m_2 implements l_2 {
    public static final MarkRatedEditor INSTANCE = new MarkRatedEditor();

    MarkRatedEditor() {
        super(1);
    }

    /**
     * Nothing in these classes clears this flag. After it is set, the rate dialog never shows and
     * translates stop being counted.
     */
    public final void setRated(SharedPreferences.Editor editor) {
        og.l_2.f(editor, "it");
        editor.putBoolean("USER_RATE_APP_KEY", true);
    }

    @Override
    public Object invoke(Object p1) {
        setRated((SharedPreferences.Editor) p1);
        return w_2.a;
    }
}
