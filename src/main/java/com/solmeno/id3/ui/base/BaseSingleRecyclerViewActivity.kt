package com.solmeno.id3.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.libra.superrecyclerview.WrapperAdapter

/**
 * Activity whose layout holds one list. After initView the list gets its layout manager,
 * decoration and adapter, then bindListeners runs; initData follows.
 */
abstract class BaseSingleRecyclerViewActivity<B : ViewDataBinding?> : BaseBindingActivity<B>() {
    /**
     * The holder created last by the adapter.
     */
    var viewHolder: BaseBindingViewHolder? = null

    val adapter: BaseAdapter by lazy { createAdapter() }

    abstract fun getItemLayoutId(): Int
    abstract fun getRecyclerView(): RecyclerView
    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    abstract fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * Called for each new row binding, before its first bind.
     */
    open fun adjustItemSize(binding: ViewDataBinding) {}

    open fun bindListeners() {}

    override fun initView() {}

    override fun initData() {}

    /**
     * The default adapter inflates getItemLayoutId for every row and builds its model with
     * createItemModel.
     */
    open fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
            adjustItemSize(binding)
            viewHolder = object : BaseBindingViewHolder(binding) {
                override fun createModel(position: Int, item: Any?) = createItemModel(position, item, binding)
            }
            return viewHolder!!
        }
    }

    open fun initRecyclerView() {
        val recyclerView = getRecyclerView()
        recyclerView.layoutManager = createLayoutManager()
        createItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = WrapperAdapter(this, adapter)
    }

    override fun initToolbar() {
        super.initToolbar()
        initRecyclerView()
        bindListeners()
    }
}
