/*
 * Turns a ZalteRixItem into a list entry by wrapping it in a RecyclerViewItem with the
 * item_attempts_package layout; a null item throws.
 */
package app.zalterix;

import com.peldatec.scanandtranslate.R;

import app.ui.binding.RecyclerViewItem;

import kotlin.jvm.internal.Intrinsics;

public final class ZalteRixBindingKt {
    public static final RecyclerViewItem toBindingItem(ZalteRixItem zalteRixItem) {
        Intrinsics.checkNotNullParameter(zalteRixItem, "<this>");
        return new RecyclerViewItem(zalteRixItem, R.layout.item_attempts_package, 3, 0, 8, null);
    }
}
