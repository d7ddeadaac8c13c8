package com.solmeno.id3.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter

/**
 * Activity whose list sits in a SuperRecyclerView, with an empty view and, when enabled, pull
 * to refresh. The list is set up after initView, then bindListeners runs.
 */
abstract class BaseRecyclerViewActivity<B : ViewDataBinding?> : BaseBindingActivity<B>() {

    val adapter: BaseAdapter by lazy { createAdapter() }

    abstract fun getItemLayoutId(): Int
    abstract fun getRecyclerView(): SuperRecyclerView
    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    abstract fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel

    open fun isRefreshEnabled() = false

    /**
     * Runs on a pull to refresh; the subclass ends it with stopRefresh.
     */
    open fun onRefresh() {}

    open fun bindListeners() {}

    override fun initData() {}

    open fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
            return object : BaseBindingViewHolder(binding) {
                override fun createModel(position: Int, item: Any?) = createItemModel(position, item, binding)
            }
        }
    }

    fun stopRefresh() {
        getRecyclerView().setRefreshing(false)
    }

    override fun initToolbar() {
        super.initToolbar()
        val recyclerView = getRecyclerView()
        recyclerView.recyclerView.layoutManager = createLayoutManager()
        recyclerView.recyclerView.adapter = WrapperAdapter(this, adapter)
        if (isRefreshEnabled()) recyclerView.setRefreshListener { onRefresh() }
        bindListeners()
    }
}
