package app.state;

import android.content.SharedPreferences;

import cg.w_2;

import ng.l_2;

import og.m_2;

/**
 * Editor callback storing value under "seconds_spent_on_help". invoke casts its argument, so a
 * non-Editor throws ClassCastException.
 */
final class SaveSecondsSpentEdit extends m_2 implements l_2 {
    final long value;

    SaveSecondsSpentEdit(long value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        editor.putLong("seconds_spent_on_help", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return w_2.a;
    }


}
