/*
 * RecyclerView adapter over TitledItem entries that uses each item's layout id both as its view
 * type and as the layout to inflate, so rows with different layouts get separate holders. Holders
 * are ItemBindingViewHolder. Binding sets the item's data on the holder's binding and runs pending
 * bindings at once. setItems replaces the list and refreshes every row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/*! \class TitledItemAdapter 
    \brief Adapter for RecycleView with Titles

*/
public final class TitledItemAdapter extends RecyclerView.Adapter<ItemBindingViewHolder> {

    private final List<TitledItem> items;

    public TitledItemAdapter() {
        items = new ArrayList<>();
    }

    /*! \fn getItem(int pos)
        \brief Returns the item at \p pos

    */
    final TitledItem getItem(int pos) {
        // Package-visible so other code can read an item, for example its title; a position
        // outside 0 to size minus 1 throws.
        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId();
    }

    @Override
    public void onBindViewHolder( ItemBindingViewHolder holder,
                                  int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        getItem(position).bindTo(holder.getBinding());
        holder.getBinding().executePendingBindings();
    }

    @Override
    public ItemBindingViewHolder onCreateViewHolder(
             ViewGroup parent,  int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to the parent here, because RecyclerView attaches it itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new ItemBindingViewHolder(binding);
    }

    public final void setItems( List<TitledItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // Copies the new entries, so later changes to the caller's list have no effect until
        // setItems runs again.
        items.clear();
        items.addAll(newItems);
        this.notifyDataSetChanged();
    }
}
