package app.ui.binding;

import android.view.View;

/**
 * Binding adapters for icons and rows (missing from the first commit; written from the bindings
 * that call them): the selected state of an icon or a drawer section, visibility, and the space
 * under a help text row.
 */
public final class IconBindingAdapters {

    private IconBindingAdapters() {
    }

    /** The editor's tool icons and filter icons show which one is chosen. */
    public static void setIconSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** The drawer marks the section of the screen that is showing. */
    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Space in dp under a help row (HelpTextItem: 8 under a title, 24 under a paragraph). */
    public static void setSpacing(View view, int spacingDp) {
        int px = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px);
    }
}
