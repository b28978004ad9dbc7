/*
 * Edit action that AppCache.setHasShowStartBanner passes to edit(); it writes its captured flag to
 * "has_show_start_banner".
 */
package app.state;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SaveStartBannerEdit extends Lambda implements Function1 {
    final boolean value;

    SaveStartBannerEdit(boolean value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        // AppCache reads this key back as false when it has never been written.
        editor.putBoolean("has_show_start_banner", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return Unit.INSTANCE;
    }


}
