// Stand-in for AdMob's AdView: a view that never shows an ad; every load answers "no ad"
// (onAdFailedToLoad with ERROR_CODE_NO_FILL, posted to the main thread).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdSize getAdSize() { return adSize; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public boolean isLoading() { return loading; }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (listener != null) listener.onAdFailedToLoad(AdRequest.noAd());
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        listener = null;
    }
}
