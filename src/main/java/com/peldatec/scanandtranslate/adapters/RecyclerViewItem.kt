/*
 * Pairs a value with the layout to inflate and the binding variable that receives the value when
 * the row is bound.
 */
package com.peldatec.scanandtranslate.adapters

import androidx.databinding.ViewDataBinding

data class RecyclerViewItem(
    val data: Any,
    val layoutId: Int,
    val variableId: Int
) {
    fun bind(binding: ViewDataBinding) {
        binding.setVariable(variableId, data)
    }
}
