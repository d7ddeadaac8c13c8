/*
 * Swipeable RecyclerView holder that turns each bound item into a model and pushes it into the
 * row's data binding.
 */
package com.solmeno.id3.ui.base

import androidx.databinding.ViewDataBinding
import com.libra.superrecyclerview.swipe.BaseSwipeAdapter

abstract class SwipeViewHolder(val binding: ViewDataBinding)
    : BaseSwipeAdapter.BaseSwipeableViewHolder(binding.root) {

    open fun bindItem(position: Int, item: Any?) {
        val xmlModel = createModel(position, item)
        // 2 is the data binding variable id of the item model
        binding.setVariable(2, xmlModel)
        binding.executePendingBindings()
    }

    /**
     * Returns null unless overridden, leaving the bound variable null.
     */
    open fun createModel(position: Int, item: Any?): BaseXmlModel? {
        return null
    }
}
