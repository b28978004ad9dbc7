/*
 * Fills pager pages the same way the list adapter fills rows. Each ViewPagerItem's layout id is
 * its view type, that layout is inflated with data binding, and the item's data is set on the
 * binding.
 */
package com.peldatec.scanandtranslate.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewPagerAdapter : RecyclerView.Adapter<PagerViewHolder>() {
    private val items: MutableList<ViewPagerItem> = arrayListOf()

    private fun getItem(position: Int): ViewPagerItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type that onCreateViewHolder inflates.
        return getItem(position).layoutId
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        getItem(position).bind(holder.binding)
        // Binds at once so the page content is ready before it is shown.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return PagerViewHolder(binding)
    }

    fun updateData(newItems: List<ViewPagerItem>) {
        items.clear()
        items.addAll(newItems)

        // Replaces all pages at once.
        notifyDataSetChanged()
    }
}
