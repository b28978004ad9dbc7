/*
 * Wraps one help entry for display in a list. Title entries get the bold font and a spacing of 8,
 * and every other entry gets the regular font and a spacing of 24. The item then packs itself into
 * a RecyclerViewItem bound to the help text layout.
 */
package app.helptext;

import com.peldatec.scanandtranslate.R;

import app.ui.binding.RecyclerViewItem;

import app.help.HelpItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * List item text element in Help Screen
 *
 * @param textData data to show
 */
public final class HelpTextItem {

    private final HelpItem textData;

    private final int fontId;
    private final int spacing;

    /**
     * A null textData is rejected with an exception before any field is set.
     */
    public HelpTextItem(HelpItem textData) {
        Intrinsics.checkNotNullParameter(textData, "textData");
        this.textData = textData;
        this.fontId = textData instanceof HelpItem.HelpTitle
                ? R.font.roboto_bold
                : R.font.roboto_regular;
        this.spacing = textData instanceof HelpItem.HelpTitle ? 8 : 24;
    }

    public final int getSpacing() {
        return this.spacing;
    }

    public final HelpItem getTextData() {
        return this.textData;
    }

    public final int getFontId() {
        return this.fontId;
    }

    public final RecyclerViewItem toListItem() {
        return new RecyclerViewItem(this, R.layout.item_help_text, 3,0,8, null);
    }

}
