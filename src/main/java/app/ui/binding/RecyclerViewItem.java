/*
 * Immutable value holding a data object, the layout resource used as the view type, the binding
 * variable id to set, and a span size. bindTo puts the data into a binding under the variable id.
 * equals and hashCode cover all four fields, so items with equal data, ids and span size count as
 * the same.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/*! \class RecyclerViewItem 
    \brief Represent one item of RecycleView

*/
public final class RecyclerViewItem {
    private final Object data;
    private final int layoutId;
    private final int variableId;
    /**
     * Exposed through getSpanSize; nothing else in this class uses it.
     */
    private final int spanSize;

    public RecyclerViewItem(Object data, int layoutId, int variableId, int spanSize) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.spanSize = spanSize;
    }

    // uses a span size of 1 when bit 8 of mask is set
    public RecyclerViewItem(Object data, int layoutId, int variableId, int spanSize, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is tested, so mask 9 also forces 1 while mask 7 keeps the given span size.
        this(data, layoutId, variableId, (mask & 8) != 0 ? 1 : spanSize);
    }

    /*! \fn bindTo(ViewDataBinding binding)
        \brief Sets the item's data as the binding variable

    */
    public final void bindTo( ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The binding's boolean return from setVariable is ignored.
        binding.setVariable(variableId, data);
    }

    public final Object getData() {
        return data;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final int getSpanSize() {
        return spanSize;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecyclerViewItem)) {
            return false;
        } else {
            RecyclerViewItem item = (RecyclerViewItem)other;
            if (!Intrinsics.areEqual(this.data, item.data)) {
                return false;
            } else if (this.layoutId != item.layoutId) {
                return false;
            } else if (this.variableId != item.variableId) {
                return false;
            } else {
                return this.spanSize == item.spanSize;
            }
        }
    }


    public int hashCode() {
        int dataHash = this.data.hashCode();
        // Combines the fields with multiplier 31 in the same order that equals checks them, so
        // equal items hash equally.
        int result = (dataHash * 31 + this.layoutId) * 31 + this.variableId;
        return result * 31 + this.spanSize;
    }


    public String toString() {
        return "RecyclerViewItem(data=" + this.data + ", layoutId=" + this.layoutId + ", variableId=" + this.variableId + ", spanSize=" + this.spanSize + ")";
    }
}
