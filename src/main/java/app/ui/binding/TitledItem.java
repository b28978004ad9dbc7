/*
 * Immutable item for a titled list, holding data, a layout id used as the view type, a binding
 * variable id and a title. bindTo sets the data on a binding under the variable id, and the title
 * is read only through getTitle. equals and hashCode cover all four fields, including the title.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitledItem {
   private final Object data;
   private final int layoutId;
   private final int variableId;
   private final String title;


   public TitledItem(Object data, int layoutId, int variableId,  String title) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(title, "title");
      this.data = data;
      this.layoutId = layoutId;
      this.variableId = variableId;
      this.title = title;

   }

   // uses an empty title when bit 8 of mask is set
   public TitledItem(Object data, int layoutId, int variableId, String title, int mask, DefaultConstructorMarker marker) {
      // Only bit 8 is tested, so mask 12 also gives an empty title while mask 4 keeps the one
      // passed.
      this(data, layoutId, variableId, (mask & 8) != 0 ? "" : title);

   }

   public final void bindTo( ViewDataBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      binding.setVariable(variableId, data);
   }

   public final int getLayoutId() {
      return layoutId;
   }

   public final String getTitle() {
      return title;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TitledItem)) {
         return false;
      } else {
         TitledItem item = (TitledItem)other;
         if (!Intrinsics.areEqual(data, item.data)) {
            return false;
         } else if (layoutId != item.layoutId) {
            return false;
         } else if (variableId != item.variableId) {
            return false;
         } else {
            return Intrinsics.areEqual(title, item.title);
         }
      }
   }

   public int hashCode() {
      int dataHash = data.hashCode();
      // Combines the fields with multiplier 31 in the order that equals checks them, and the title
      // hash is added last.
      int result = (dataHash * 31 + layoutId) * 31 + variableId;
      return result * 31 + title.hashCode();
   }

   public String toString() {
      return "ViewPagerItem(data=" + data + ", layoutId=" + layoutId + ", variableId=" + variableId + ", title=" + title + ")";
   }
}
