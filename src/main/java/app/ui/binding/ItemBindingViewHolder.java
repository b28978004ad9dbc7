/*
 * Holds a data-binding object for a row, using its root as the item view and exposing it so
 * TitledItemAdapter can set the item's variable.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemBindingViewHolder extends RecyclerView.ViewHolder {
   private final ViewDataBinding binding;
   public ItemBindingViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final ViewDataBinding getBinding() {
      return binding;
   }
}
