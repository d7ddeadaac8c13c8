package com.solmeno.id3.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over one list of items. Subclasses create the view holders; each bind hands the
 * holder its position and item.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseBindingViewHolder>() {
    val items = ArrayList<Any?>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        holder.bind(position, items[position])
    }

    /**
     * Replaces the items with a copy of the list; null leaves the adapter empty.
     */
    fun setData(list: List<Any?>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    fun indexOf(item: Any?) = items.indexOf(item)

    fun add(item: Any?) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, item: Any?) {
        items[position] = item
        notifyItemChanged(position)
    }

    fun remove(item: Any?) {
        if (items.remove(item)) notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
