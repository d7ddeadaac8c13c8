/*
 * Holder that builds a model for each item, sets it on binding variable id 2, and applies the
 * binding immediately.
 */
package com.solmeno.id3.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(position: Int, item: Any?) {
        binding.setVariable(2, createModel(position, item))
        binding.executePendingBindings()
    }

    abstract fun createModel(position: Int, item: Any?): BaseXmlModel
}
