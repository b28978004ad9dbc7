/*
 * Immutable request built through the nested a_2 builder. Each builder method forwards its
 * argument to one shared v2_2 and returns the builder so calls can be chained. c() freezes the
 * result by wrapping that v2_2 in a w2_2 that the request keeps.
 */
package m8;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

import u8.v2_2;
import u8.w2_2;

public class f_2 {

    protected final w2_2 a;

    public static class a_2 {

        protected final v2_2 a = new v2_2();

        /**
         * Every new builder passes the fixed string to w at once; e(deviceId) calls the same
         * method afterwards.
         */
        public a_2(){
            a.w("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public a_2 d(String contentUrl) {
            a.c(contentUrl);
            return this;
        }

        public a_2 a(String keyword) {
            a.u(keyword);
            return this;
        }

        @Deprecated
        public final a_2 e(String deviceId) {
            a.w(deviceId);
            return this;
        }

        @Deprecated
        public final a_2 f(Date birthday) {
            a.y(birthday);
            return this;
        }

        @Deprecated
        public final a_2 g(int gender) {
            a.a(gender);
            return this;
        }

        @Deprecated
        public final a_2 h(boolean tagForChildDirectedTreatment) {
            a.b(tagForChildDirectedTreatment);
            return this;
        }

        @Deprecated
        public final a_2 i(boolean isUnderAgeOfConsent) {
            a.d(isUnderAgeOfConsent);
            return this;
        }

        /**
         * v receives every adapter class and bundle, whatever the check below decides. A null
         * bundle throws NullPointerException, while a missing key reads as false.
         */
        public a_2 b(Class<Object> adapterClass, Bundle bundle) {
            a.v(adapterClass, bundle);
            // an AdMobAdapter bundle with "_emulatorLiveAds" set also passes the fixed id to x()
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                a.x("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        /**
         * Each call builds a new request from the builder's current v2_2.
         */
        public f_2 c(){
            return new f_2(this);
        }
    }

    /**
     * Protected, so outside code gets instances only through a_2.c() or a subclass.
     */
    protected f_2(a_2 builder){
        this.a = new w2_2(builder.a, null);
    }

    public final w2_2 a(){
        return a;
    }
}
