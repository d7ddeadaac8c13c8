package com.solmeno.id3.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Each bind builds a fresh model from the position and item, then pushes it into the binding.
 */
abstract class BaseBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.u()) {
    open fun bind(position: Int, item: Any?) {
        binding.J(2, createModel(position, item))
        binding.o()
    }

    abstract fun createModel(position: Int, item: Any?): BaseXmlModel
}
