/*
 * Describes one pager page: its data, layout and binding variable, plus a title; bind sets only
 * the data variable.
 */
package com.peldatec.scanandtranslate.adapters

import androidx.databinding.ViewDataBinding

data class ViewPagerItem(
    val data: Any,
    val layoutId: Int,
    val variableId: Int,
    val title: String
) {
    fun bind(binding: ViewDataBinding) {
        binding.setVariable(variableId, data)
    }
}
