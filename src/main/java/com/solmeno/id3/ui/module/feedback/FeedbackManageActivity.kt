/*
 * Shows the list of submitted feedback entries and opens the detail or new-feedback screens from
 * it. Every onResume shows a loading dialog, fetches the list through id3Sdk.feedbackList, and on
 * success replaces the held items and gives them to the adapter; on error it shows the message.
 * The adapter's view holders get their row models from createItemXmlModel, which copies each
 * FeedBack's fields into a FeedbackItemXmlModel and attaches the click that opens the detail page.
 * The add icon in the options menu leads to openAddFeedback.
 */
package com.solmeno.id3.ui.module.feedback

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.FeedBack
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityFeedbackManageBinding
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import unnamed.DeviceHelper

/**
 * 意见反馈列表页
 */
open class FeedbackManageActivity : BaseSingleRecyclerViewActivity<ActivityFeedbackManageBinding>() {

    private var isHomeShared = false
    private val feedbackItems = ArrayList<Any>()

    override fun getLayoutId() = R.layout.activity_feedback_manage

    override fun initView() {}

    override fun initData() {
        isHomeShared = DeviceHelper.isCurrentHomeShared()
    }

    override fun bindListeners() {}

    /**
     * The !! throws if called before the layout binding exists.
     */
    override fun getRecyclerView() = binding?.recyclerView!!

    override fun getItemLayoutId() = R.layout.item_feedback_manager

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel = FeedbackItemXmlModel()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds one item with id 2, order 2, an empty title and the add icon, always shown in the
        // action bar.
        menu?.add(Menu.CATEGORY_SECONDARY, 2, 2, "")?.setIcon(R.drawable.ic_add)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is not checked here, so openAddFeedback runs for any item passed in, and the
        // base class then handles it as well.
        openAddFeedback()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after returning from the add or detail
        // screens.
        loadFeedbackList()
    }

    open fun loadFeedbackList() {
        showLoading()
        addObservable(
            id3Sdk.feedbackList
                .success { list ->
                    dismissLoadingDialog()
                    // Clearing first replaces the old contents, so repeated resumes do not add
                    // duplicate rows.
                    feedbackItems.clear()
                    feedbackItems.addAll(list)
                    adapter.setData(feedbackItems)
                }
                .error { e ->
                    dismissLoadingDialog()
                    // On failure the previous list stays in the adapter unchanged.
                    CustomDialog.showMessage(this, e.message)
                }
        )
    }

    override fun createAdapter(): BaseAdapter = object : BaseAdapter() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this@FeedbackManageActivity),
                getItemLayoutId(),
                parent,
                false
            )
            // The activity's viewHolder field is overwritten on each call, so it holds only the
            // most recently created holder.
            this@FeedbackManageActivity.viewHolder = object : BaseBindingViewHolder(binding) {
                init {
                    // Runs while the holder is constructed, before any row model is bound.
                    this@FeedbackManageActivity.adjustItemSize(this.binding)
                }
                override fun createModel(position: Int, item: Any?): BaseXmlModel =
                    createItemXmlModel(position, item, this)
            }
            val holder = this@FeedbackManageActivity.viewHolder!!
            return holder
        }
    }

    open fun createItemXmlModel(position: Int, item: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val feedbackItem = FeedbackItemXmlModel()
        if (item is FeedBack) {
            feedbackItem.fbNo.set(getString(R.string.fbNoFormat, item.fbNo))
            feedbackItem.topic.set(item.fbTopic)
            feedbackItem.hasNewRecord.set(item.isHasNewFeedbackRecord)
            // createTime is converted to a Long before formatting.
            feedbackItem.createTime.set(ActivityHelper.formatDateTime(item.createTime.toLong()))
            feedbackItem.itemClick = View.OnClickListener {
                // status 9 is passed on to the detail page as a flag
                FeedbackItemActivity.start(this, item.fbNo, item.fbStatus == 9)
            }
            // The last row hides its divider: with 5 items, rows 0 to 3 show one and row 4 does
            // not.
            if (position == adapter.itemCount - 1) {
                feedbackItem.showDivider.set(false)
            } else {
                feedbackItem.showDivider.set(true)
            }
        }

        // When the item is not a FeedBack, the model is returned with its defaults and no click
        // handler.
        return feedbackItem
    }

    open fun openAddFeedback() {
        FeedbackActivity.start(this)
    }

    companion object {}
}
