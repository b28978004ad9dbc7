package app.state;

import android.content.SharedPreferences;

import cg.w_2;

import ng.l_2;

import og.m_2;

/**
 * Editor callback storing value under "requires_take_photo_event". invoke casts its argument, so a
 * non-Editor throws ClassCastException.
 */
final class RequiresTakePhotoEventEdit extends m_2 implements l_2 {
    final boolean value;

    RequiresTakePhotoEventEdit(boolean value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        editor.putBoolean("requires_take_photo_event", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return w_2.a;
    }


}
