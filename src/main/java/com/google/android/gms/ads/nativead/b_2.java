/*
 * Abstract contract for a native ad, giving strings, an image and an image list of the nested b_3
 * type, ad info and a Double, plus a callback interface c_2 that receives a b_2.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import ads.AdInfo;

import java.util.List;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract b_3 f();

    public abstract List<b_3> g();

    public abstract String h();

    public abstract AdInfo i();

    public abstract Double j();

    protected abstract Object k();

    public abstract static class a_2 {}

    public abstract static class b_3 {

        public abstract Drawable a();

    }

    public interface c_2 {
        void a(b_2 ad);
    }
}
