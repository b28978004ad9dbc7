package app.state;

import android.content.SharedPreferences;

import cg.w_2;

import ng.l_2;

import og.m_2;

/**
 * Editor callback storing value under "executed_paid_ocr_for_session". invoke casts its argument,
 * so a non-Editor throws ClassCastException.
 */
final class SavePaidOcrEdit extends m_2 implements l_2 {
    final int value;

    SavePaidOcrEdit(int value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        editor.putInt("executed_paid_ocr_for_session", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return w_2.a;
    }


}
