/*
 * Holds media content and an image scale type and forwards each to an attached binding's target,
 * in whichever order the value and the binding arrive. The setters store a flag and the value, so
 * a binding attached later through a or b gets it replayed; new content is also offered this view
 * through its renderer, and the children are cleared if it declines or the call fails.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.AdMediaContent;

import mediabinding.MediaContentBinding;
import mediabinding.ScaleTypeBinding;

import wrapper.RemoteObjectWrapper;

import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.ads.yu;

public class a_2 extends FrameLayout {

    private MediaContentBinding t;
    private ScaleTypeBinding u;
    private boolean s;
    private ImageView.ScaleType r;
    private boolean q;
    private AdMediaContent p;

    public a_2(Context context) {
        super(context);
    }

    /**
     * Replays the stored content, null included, as soon as setMediaContent has run once.
     */
    protected final synchronized void a(MediaContentBinding t) {
        this.t = t;
        if (!q) {
            return;
        }
        t.target.setMediaContent(p);
    }

    protected final synchronized void b(ScaleTypeBinding u) {
        this.u = u;
        if (!s) {
            return;
        }
        u.target.setImageScaleType(r);
    }

    public AdMediaContent getMediaContent() {
        return p;
    }

    public void setImageScaleType(ImageView.ScaleType r) {
        s = true;
        this.r = r;
        if (u == null) {
            return;
        }
        u.target.setImageScaleType(r);
    }

    public void setMediaContent(AdMediaContent p) {
        q = true;
        this.p = p;
        if (t != null) {
            // Pass along the new media content.
            t.target.setMediaContent(p);
        }
        if (p == null) {
            return;
        }
        try {
            yu renderer = p.getRenderer();
            // A null renderer or a true result keeps the children; a false result falls through to
            // removeAllViews.
            if (renderer == null || renderer.f0(RemoteObjectWrapper.wrap(this))) {
                return;
            }
            removeAllViews();
        } catch (RemoteException e) {
            removeAllViews();
            xe0.e("", e);
        }
    }
}
