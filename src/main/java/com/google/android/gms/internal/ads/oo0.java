/*
 * Builder that collects a Context and a name and, in a(), passes both to m44.c and creates a qo0
 * from them and the stored fo0.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

final class oo0 implements zh2 {

    private final fo0 a;
    private Context b;
    private String c;

    oo0(fo0 a, no0 marker) {
        this.a = a;
    }

    @Override
    public final ai2 a() {
        m44.c(this.b, Context.class);
        m44.c(this.c, String.class);
        return new qo0(this.a, this.b, this.c, null);
    }

    @Override
    public final zh2 b(Context context) {
        // getClass throws NullPointerException for a null argument, so a null context or name
        // fails at the setter rather than in a().
        context.getClass();
        this.b = context;
        return this;
    }

    @Override
    public final zh2 n(String name) {
        name.getClass();
        this.c = name;
        return this;
    }

}
