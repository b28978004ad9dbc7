/*
 * Binds the activity's package-private view fields to views in its decor view. Each lookup uses
 * findRequiredViewAsType, so a missing view or a wrong type fails binding at once. unbind clears
 * the same fields and the stored activity so they can be released.
 */
package com.peldatec.scanandtranslate.activities.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldatec.scanandtranslate.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class OfferWithReward_ViewBinding implements Unbinder {
    private OfferWithReward target;

    @UiThread
    public OfferWithReward_ViewBinding(OfferWithReward target) {
        // With no source view given, the activity window's decor view is searched, which holds the
        // layout set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferWithReward_ViewBinding(OfferWithReward target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", SpinKitView.class);
        target.buyProVersion = Utils.findRequiredViewAsType(source, R.id.buyProVersion, "field 'buyProVersion'", TextView.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
        target.restore = Utils.findRequiredViewAsType(source, R.id.restore, "field 'restore'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", AppCompatImageView.class);
        // The field name differs from its view ID, getMoreScansLayout, which is the same ID
        // onClick switches on.
        target.getMoreScansContainer = Utils.findRequiredViewAsType(source, R.id.getMoreScansLayout, "field 'getMoreScansContainer'", ViewGroup.class);
        target.getMoreScansTextView = Utils.findRequiredViewAsType(source, R.id.getMoreScansTextView, "field 'getMoreScansTextView'", TextView.class);
        target.recyclerOffer = Utils.findRequiredViewAsType(source, R.id.recyclerOffer, "field 'recyclerOffer'", RecyclerView.class);
        target.buyProVersionPrice = Utils.findRequiredViewAsType(source, R.id.buyProVersionPrice, "field 'buyProVersionPrice'", TextView.class);
        target.buyProVersionContainer = Utils.findRequiredViewAsType(source, R.id.buyProVersionContainer, "field 'buyProVersionContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferWithReward target = this.target;
        // A second unbind throws instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.buyProVersion = null;
        target.privacy = null;
        target.restore = null;
        target.closeButton = null;
        target.getMoreScansContainer = null;
        target.getMoreScansTextView = null;
        target.recyclerOffer = null;
        target.buyProVersionPrice = null;
        target.buyProVersionContainer = null;
    }
}
