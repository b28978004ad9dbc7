/*
 * RecyclerView adapter over RecyclerViewItem entries, each carrying its own layout and binding
 * variable. getItemViewType returns the item's layout id, and onCreateViewHolder inflates that id
 * as the layout, so each distinct layout gets its own holders. onBindViewHolder then sets the
 * item's data on the holder's binding.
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

/*! \class ItemAdapter
    \brief Adapter class for RecycleView

*/
public final class ItemAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * The adapter's own list; setItems replaces its contents and does not keep the caller's list.
     */
    private final List<RecyclerViewItem> items = new ArrayList<>();


    private final RecyclerViewItem getItem(int pos) {
        return (RecyclerViewItem)items.get(pos);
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
    public void onBindViewHolder(BindingViewHolder holder,  int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        getItem(position).bindTo(holder.getBinding());
        // Applies the new variable immediately so the row is measured with its data and not a
        // frame later.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(
                inflater, viewType, parent,  false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, viewType, parent, false)");
        return new BindingViewHolder(binding);
    }

    /**
     * Replaces all items and refreshes the whole list; an empty list clears it.
     */
    public final void setItems( List<RecyclerViewItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        items.clear();
        items.addAll(newItems);
        this.notifyDataSetChanged();
    }
}
