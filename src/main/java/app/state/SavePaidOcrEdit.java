/*
 * Edit action that AppCache.setExecutedPaidOcrForSession passes to edit(); it writes its captured
 * count to "executed_paid_ocr_for_session".
 */
package app.state;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SavePaidOcrEdit extends Lambda implements Function1 {
    final int value;

    SavePaidOcrEdit(int value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        // The value is fixed at construction, so each setter call builds a new instance.
        editor.putInt("executed_paid_ocr_for_session", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return Unit.INSTANCE;
    }


}
