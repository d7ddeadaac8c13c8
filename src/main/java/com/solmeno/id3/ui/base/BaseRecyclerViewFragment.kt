package com.solmeno.id3.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter

/**
 * Fragment whose layout is one SuperRecyclerView: a list with an empty view and, when enabled,
 * pull to refresh.
 */
abstract class BaseRecyclerViewFragment<B : ViewDataBinding?> : BaseBindingFragment<B>() {

    val adapter: BaseAdapter by lazy { createAdapter() }

    abstract val recyclerView: SuperRecyclerView
    abstract fun getItemLayoutId(): Int
    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    abstract fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel

    /**
     * Rebuilds the list from the SDK's current data.
     */
    abstract fun refreshList()

    open fun isRefreshEnabled() = false

    /**
     * Runs on a pull to refresh; the subclass ends it with stopRefresh.
     */
    open fun onRefresh() {}

    /**
     * Reads the fragment's arguments, once, when the fragment is created.
     */
    open fun readArguments() {}

    /**
     * Called each time the view is built, once the list shows its empty view.
     */
    open fun setupEmptyView() {}

    open fun loadAnimators() {}

    private fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
            return object : BaseBindingViewHolder(binding) {
                override fun createModel(position: Int, item: Any?) = createItemModel(position, item, binding)
            }
        }
    }

    fun stopRefresh() {
        recyclerView.setRefreshing(false)
    }

    override fun initData() {
        readArguments()
    }

    override fun initView() {
        recyclerView.recyclerView.layoutManager = createLayoutManager()
        recyclerView.recyclerView.adapter = WrapperAdapter(requireContext(), adapter)
        if (isRefreshEnabled()) recyclerView.setRefreshListener { onRefresh() }
        setupEmptyView()
        loadAnimators()
    }
}
