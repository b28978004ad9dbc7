/*
 * Runnable that feeds a request's w2_2 field to the view's p.q. An IllegalStateException is sent
 * to w70 tagged "BaseAdView.loadAd"; any other exception propagates.
 */
package m8;

import com.google.android.gms.internal.ads.w70;

public final class b0_2 implements Runnable {
    public final k_2 p;

    public final f_2 q;

    public b0_2(k_2 p, f_2 q) {
        this.p = p;
        this.q = q;
    }

    @Override public final void run() {
        k_2 adView = this.p;
        f_2 request = this.q;

        try {
            adView.p.q(request.a);
        } catch (IllegalStateException e) {
            // the failure is reported, not rethrown
            w70.c(adView.getContext()).a(e, "BaseAdView.loadAd");
        }
    }
}
