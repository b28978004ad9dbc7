package protection.guard;

import android.app.Activity;

/**
 * Hook that MainActivity.onCreate runs first, before injection and before super.onCreate. Nothing
 * in the app tells what it guards against (the app holds no signature, installer, debugger or root
 * check), so it checks nothing and lets the activity go on.
 */
public final class Guard {
    private Guard() {
    }

    public static void process(Activity activity) {
    }
}
