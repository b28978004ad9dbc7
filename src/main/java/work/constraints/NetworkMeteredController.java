/*
 * Constraint controller for work specs that require l_2.METERED, built on the same i_2 tracker as
 * the other network controllers.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import a3.a_2;

import q2.k_2;
import q2.l_2;

import u2.b_2;

import w2.i_2;

import y2.p_2;

public class NetworkMeteredController extends ConstraintController
        <b_2> {
    private static final String TAG = k_2.f("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, a_2
            taskExecutor) {
        super(i_2.c(context, taskExecutor).d());
    }

    @Override
    boolean matchesState(p_2 workSpec) {
        return workSpec.j.b() == l_2.METERED;
    }

    @Override
    boolean isSatisfied(b_2 value) {
        // Below API 26 the code logs a warning through k_2 and returns the negation of a() alone.
        if (Build.VERSION.SDK_INT < 26) {
            k_2.c().a(TAG, "Metered network constraint is not " +
                "supported before API 26, only checking for connected state.");
            return !value.a();
        }
        // From API 26 the result is false only when a() and b() are both true.
        return !(value.a() && value.b());
    }
}
