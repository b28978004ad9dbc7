/*
 * Shows ten numbered rows and keeps at most one selected position. A click stores that row's
 * adapter position, reports it to the callback, and rebinds every row so only the chosen row is
 * marked selected.
 */
package com.peldatec.scanandtranslate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peldatec.scanandtranslate.R

class RateAlertAdapter(
    private val onSelectionChanged: (selected: Int) -> Unit
) : RecyclerView.Adapter<RateAlertAdapter.RateAlertHolder>() {

    /**
     * -1 means nothing is chosen; the constructor reports this -1 to the callback once.
     */
    private var selectedIndex = -1

    init {
        onSelectionChanged(selectedIndex)
    }

    override fun getItemCount() = 10

    /**
     * Gives null instead of -1 while nothing is chosen; otherwise a zero-based index.
     */
    fun getSelected() = if (selectedIndex != -1) selectedIndex else null

    override fun onBindViewHolder(holder: RateAlertHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateAlertHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.rate_alert_row_layout, parent, false)
        return RateAlertHolder(itemView)
    }

    inner class RateAlertHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(position: Int) {
            // Labels are one-based: position 0 shows "1" and position 9 shows "10".
            itemView.findViewById<TextView>(R.id.text).text = "${position + 1}"

            itemView.isSelected = position == selectedIndex
        }

        override fun onClick(view: View) {
            selectedIndex = bindingAdapterPosition
            onSelectionChanged(bindingAdapterPosition)
            // Refreshes every row so the row that was selected before loses its selected state.
            notifyDataSetChanged()
        }
    }
}
