/*
 * Lists the user's messages in a RecyclerView and fetches them again through id3Sdk.userMsgs on
 * every onResume. On success the shared messages list is replaced and given to the adapter. The
 * adapter creates holders that call adjustItemSize once and build each row's MsgXmlModel through
 * the three-argument createItemModel. That model carries the title, a read flag, a formatted time
 * and a divider flag. Tapping a row opens MsgItemAcitvity with those values.
 */
package com.solmeno.id3.ui.module.message

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.MsgData
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityMsgListBinding
import com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import androidx.databinding.DataBindingUtil
import unnamed.DeviceHelper
import unnamed.ActivityHelper

open class MsgListActivity : BaseSingleRecyclerViewActivity<ActivityMsgListBinding>() {

    /**
     * This single list is cleared and refilled on each load and passed to the adapter as the same
     * instance.
     */
    private val messages = arrayListOf<Any>()
    private var enabled = false

    override fun getLayoutId(): Int = R.layout.activity_msg_list

    override fun afterInit() {
    }

    override fun initView() {
        enabled = DeviceHelper.isCurrentHomeShared()
    }

    override fun initData() {
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_msg_list
    }

    override fun getRecyclerView(): RecyclerView {
        return binding!!.recyclerView
    }

    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): BaseBindingViewHolder {
                // The view is not attached to the parent here; attaching it is left to the
                // RecyclerView.
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@MsgListActivity),
                    getItemLayoutId(), parent, false
                )
                // The created holder is kept on the activity before being handed to the adapter
                this@MsgListActivity.viewHolder = object : BaseBindingViewHolder(binding) {
                    // Each new holder overwrites viewHolder, so it always refers to the most
                    // recently created holder.
                    init {
                        // Item sizing runs once per created holder, not on every bind.
                        this@MsgListActivity.adjustItemSize(binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        // Delegates to the overload that takes a holder, passing this holder
                        // itself as the third argument.
                        return this@MsgListActivity.createItemModel(
                            position,
                            item,
                            this
                        )
                    }
                }
                // Returns the holder that was just stored.
                return this@MsgListActivity.viewHolder!!
            }
        }
    }

    /**
     * This override returns an empty model; the row data is filled by the holder-based overload
     * below.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return MsgXmlModel()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * This overload fills the model only when the item is a MsgData; any other item gets a blank
     * model.
     */
    open fun createItemModel(position: Int, item: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val model = MsgXmlModel()

        if (item is MsgData) {
            model.title.set(item.msgTitle)
            // This flag is later passed to MsgItemAcitvity as its isRead argument.
            model.selected.set(item.readStatus == 1)
            // The raw msgTime is converted to Long and formatted, and the formatted text is what
            // is later sent to the detail screen.
            model.time.set(ActivityHelper.formatDateTime(item.msgTime.toLong()))

            model.itemClick = View.OnClickListener {
                onItemClick(item, model)
            }

            // This hides the divider on the last row only. With 5 items, position 4 sets visible
            // to false and positions 0 to 3 set it to true. It relies on adapter.itemCount at the
            // moment the model is built.
            if (position == adapter.itemCount - 1) {
                model.visible.set(false)
            } else {
                model.visible.set(true)
            }
        }

        return model
    }

    private fun onItemClick(item: MsgData, model: MsgXmlModel) {
        // The read flag comes from the row model's selected value, which is true when readStatus
        // is 1.
        MsgItemAcitvity.start(
            this, item.msgCode, item.msgTitle,
            item.msgContent, "${model.time.get()}", model.selected.get()
        )
    }

    open fun loadMessages() {

        showLoadingIfHidden()

        // Shows a loading dialog that both callbacks dismiss, and registers the request through
        // addObservable.
        val observable = id3Sdk.userMsgs
            .success { onMsgsLoaded(it) }
            .error { onMsgsError(it) }
        addObservable(observable)
    }

    private fun onMsgsLoaded(list: List<MsgData>?) {
        dismissLoadingDialog()
        messages.clear()
        // A null result is treated as an empty list, which clears the screen.
        messages.addAll(list ?: arrayListOf())

        adapter.setData(messages)
    }

    private fun onMsgsError(e: ApiException?) {
        dismissLoadingDialog()
        // The dialog shows the exception message, which is null when the exception itself is null.
        CustomDialog.showMessage(this, e?.message)
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume means that coming back from the detail screen fetches the list
        // again, so a message marked read there shows its new status.
        loadMessages()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MsgListActivity::class.java))
        }
    }

}
