/*
 * Constraint controller for work specs whose network requirement, read through workSpec.j.b(),
 * equals l_2.CONNECTED; it is built on the tracker from i_2.c(context, taskExecutor).d().
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import a3.a_2;

import q2.l_2;

import u2.b_2;

import w2.i_2;

import y2.p_2;

public class NetworkConnectedController
        extends ConstraintController<b_2> {
    public NetworkConnectedController(Context context, a_2
            taskExecutor) {
        super(i_2.c(context, taskExecutor).d());
    }

    @Override
    boolean matchesState(p_2 workSpec) {
        return workSpec.j.b() == l_2.CONNECTED;
    }

    @Override
    boolean isSatisfied(b_2 value) {
        // From API 26 the result is false only when a() and d() are both true; earlier it depends
        // on a() alone.
        if (Build.VERSION.SDK_INT >= 26) {
            return !(value.a() && value.d());
        } else {
            return !value.a();
        }
    }
}
