/*
 * Edit action for HelpTracker that, once invoked with a SharedPreferences editor, stores its
 * captured flag under "requires_take_photo_event".
 */
package app.state;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RequiresTakePhotoEventEdit extends Lambda implements Function1 {
    final boolean value;

    RequiresTakePhotoEventEdit(boolean value) {
        // Arity 1 matches the single editor argument that invoke receives.
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        editor.putBoolean("requires_take_photo_event", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return Unit.INSTANCE;
    }


}
