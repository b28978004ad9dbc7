/*
 * Shows a mixed list in which each item names its own data-binding layout and variable. The layout
 * id serves as the view type, so onCreateViewHolder inflates that layout directly and
 * onBindViewHolder sets the item's data on the resulting binding.
 */
package com.peldatec.scanandtranslate.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    private val items: MutableList<RecyclerViewItem> = arrayListOf()

    private fun getItem(position: Int): RecyclerViewItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the layout resource id as the view type, which onCreateViewHolder receives as
        // viewType and inflates.
        return getItem(position).layoutId
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        getItem(position).bind(holder.binding)
        // Applies the variable right away, so the row shows its data before it is measured and
        // drawn.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return BindingViewHolder(binding)
    }

    fun updateData(newItems: List<RecyclerViewItem>) {
        items.clear()
        items.addAll(newItems)

        // Replaces the whole list and redraws every row.
        notifyDataSetChanged()
    }
}
