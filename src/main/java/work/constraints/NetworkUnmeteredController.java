/*
 * Constraint controller for work specs that need an unmetered network, built on the same i_2
 * tracker as the other network controllers.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import a3.a_2;

import q2.l_2;

import u2.b_2;

import w2.i_2;

import y2.p_2;

public class NetworkUnmeteredController extends ConstraintController
        <b_2> {
    public NetworkUnmeteredController(Context context, a_2
            taskExecutor) {
        super(i_2.c(context, taskExecutor).d());
    }

    @Override
    boolean matchesState(p_2 workSpec) {
        // TEMPORARILY_UNMETERED counts as a match only on API 30 and above; earlier only UNMETERED
        // matches.
        return workSpec.j.b() == l_2.UNMETERED
                || (Build.VERSION.SDK_INT >= 30 && workSpec.j.b()
                == l_2.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean isSatisfied(b_2 value) {
        // The result is false only when a() is true and b() is false.
        return !value.a() || value.b();
    }
}
