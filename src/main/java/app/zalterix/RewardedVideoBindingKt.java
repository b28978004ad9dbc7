/*
 * Turns a RewardedVideoItem into a list entry by wrapping it in a RecyclerViewItem with the
 * item_get_rewarded_video layout; a null item throws.
 */
package app.zalterix;

import com.peldatec.scanandtranslate.R;

import app.ui.binding.RecyclerViewItem;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedVideoBindingKt {
    public static final RecyclerViewItem toBindingItem(RewardedVideoItem rewardedVideoItem) {
        Intrinsics.checkNotNullParameter(rewardedVideoItem, "<this>");
        return new RecyclerViewItem(rewardedVideoItem, R.layout.item_get_rewarded_video, 3, 0, 8, null);
    }
}
