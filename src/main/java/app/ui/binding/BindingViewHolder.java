/*
 * Holds a data-binding object for a RecyclerView row, using its root as the item view and exposing
 * the binding so ItemAdapter can set variables on it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   private final ViewDataBinding binding;
   public BindingViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");

      this.binding = binding;
   }

   public final ViewDataBinding getBinding() {
      return binding;
   }
}
