/*
 * k_2 subclass created with a context and a fixed 0.
 */
package m8;

import android.content.Context;

public final class i_2 extends k_2 {

        public i_2(Context context) {
            super(context, 0);
            // Runs only after super(context, 0) has already received the context.
            t9.r_2.k(context, "Context cannot be null");
        }

        public final x_2 f(){
            return p.j();
        }

    }
