/*
 * Runnable that calls p.r on the view and reports an IllegalStateException under the tag
 * "BaseAdView.pause".
 */
package m8;

import com.google.android.gms.internal.ads.w70;

public final class c0_2 implements Runnable {
    public final k_2 p;

    public c0_2(k_2 p) {
        this.p = p;
    }

    @Override
    public final void run() {
        k_2 adView = this.p;

        try {
            adView.p.r();
        } catch (IllegalStateException ex) {
            w70.c(adView.getContext()).a(ex, "BaseAdView.pause");
        }
    }
}
