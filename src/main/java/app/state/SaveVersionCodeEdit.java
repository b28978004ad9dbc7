package app.state;

import android.content.SharedPreferences;

import cg.w_2;

import ng.l_2;

import og.m_2;

/**
 * Editor callback storing value under "saved_app_version_code". invoke casts its argument, so a
 * non-Editor throws ClassCastException.
 */
final class SaveVersionCodeEdit extends m_2 implements l_2 {
    final long value;

    SaveVersionCodeEdit(long value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        editor.putLong("saved_app_version_code", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return w_2.a;
    }


}
