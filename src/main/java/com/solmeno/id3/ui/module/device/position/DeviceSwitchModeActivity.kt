/*
 * Lists the modes of a device as rows and puts a check drawable on the row that matches the mode
 * passed in. A tap reports the row index through a callback held in the companion. start stores
 * that callback and launches the screen with request code 3. initView finds the checked index and
 * installs a companion notifier, and afterInit fills the adapter with mode names. After a tap, the
 * receiver of the callback is expected to call notifier.ok, which hides the loading dialog and
 * finishes, or notifier.fail, which shows an error dialog and keeps the screen open. onDestroy
 * clears this shared companion state.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceSwitchModeBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSwitchModeItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import androidx.core.content.ContextCompat

class DeviceSwitchModeActivity :
    BaseSingleRecyclerViewActivity<ActivityDeviceSwitchModeBinding>() {
    private var deviceType: String? = null
    private var mode: Int? = null
    private var selectedIndex: Int? = null

    override fun initView() {
        deviceType = intent.getStringExtra("extra")
        // When start received a null mode, the extra is absent and this reads -1, so selectedIndex
        // stays null unless the int array holds -1. If a value appears twice in the array, the
        // loop below keeps the last index.
        mode = intent.getIntExtra("object", -1)
        // Device type 22000007 has its own list of modes
        val arrayId = if ("22000007" == deviceType) R.array.device_switch_mode_type_22000007
        else R.array.device_switch_mode_type
        // The index into this int array is matched against row positions from the string array in
        // afterInit. Both arrays must list modes in the same order.
        resources.getIntArray(arrayId).forEachIndexed { index, value ->
            if (mode == value) selectedIndex = index
        }
        // The notifier lives in the companion so that code outside this instance can report the
        // outcome of the selection back to the open screen.
        notifier = object : Noti {
            override var ok: (() -> Unit)? = this@DeviceSwitchModeActivity::hideLoadingAndFinish
            override var fail: ((String?) -> Unit)? = this@DeviceSwitchModeActivity::showErrorDialog
        }
    }

    override fun createItemModel(
        position: Int,
        item: Any?,
        binding: ViewDataBinding
    ): BaseXmlModel {
        val xmlModel = DeviceSwitchModeItemXmlModel()
        if (item is String) {
            xmlModel.title.set(item)
            // For example, if mode equals the third value of the int array, selectedIndex is 2 and
            // only row position 2 gets ic_cb_checked.
            if (selectedIndex == null || position != selectedIndex) {
                xmlModel.checkDrawable.set(null)
            } else {
                xmlModel.checkDrawable.set(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_cb_checked
                    )
                )
            }
            xmlModel.setItemClick { onModeSelected(position) }
            // This relies on the adapter already holding the full list from afterInit; otherwise
            // itemCount would not identify the last row.
            if (position == adapter.itemCount - 1) {
                xmlModel.showDivider.set(false)
            } else {
                xmlModel.showDivider.set(true)
            }
        }
        return xmlModel
    }

    override fun afterInit() {
        super.afterInit()
        val arrayId = if ("22000007" == deviceType) R.array.device_switch_mode_22000007
        else R.array.device_switch_mode
        val modes = resources.getStringArray(arrayId)
        val items = ArrayList<String>()
        items.addAll(modes)
        adapter.setData(items)
    }

    /**
     * The value passed on is the row position, not the mode value from the int array, so the
     * receiver must map it. The loading dialog stays up until ok or fail runs.
     */
    private fun onModeSelected(position: Int) {
        showLoadingIfHidden()
        onSelected?.invoke(position)
    }

    private fun showErrorDialog(message: String?) {
        dismissLoadingDialog()
        CustomDialog.showMessageDialog(this, message)
    }

    override fun onDestroy() {
        super.onDestroy()
        notifier = null
        // The notifier is cleared on every destroy, but onSelected is cleared only when finishing,
        // so a destroy that is not a finish keeps the caller's callback.
        if (isFinishing) onSelected = null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_switch_mode
    }

    override fun initData() {}

    override fun getItemLayoutId(): Int {
        return R.layout.item_device_switch_mode
    }

    override fun getRecyclerView(): RecyclerView {
        // The !! throws if the binding is null.
        return binding?.recyclerView!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    private fun hideLoadingAndFinish() {
        dismissLoadingDialog()
        finish()
    }

    companion object STARTER {
        /**
         * This callback is static, so it outlives each activity instance until onDestroy clears it
         * while finishing.
         */
        private var onSelected: ((Int) -> Unit)? = null
        var notifier: Noti? = null
            private set

        /**
         * This is the public read and write access to the private onSelected field.
         */
        var selectionCallback: ((Int) -> Unit)?
            get() = DeviceSwitchModeActivity.onSelected
            set(value) {
                DeviceSwitchModeActivity.onSelected = value
            }

        fun start(activity: Activity, deviceType: String?, mode: Int?, callback: ((Int) -> Unit)?) {
            val intent = Intent(activity, DeviceSwitchModeActivity::class.java)
            deviceType?.let { intent.putExtra("extra", deviceType) }
            mode?.let { intent.putExtra("object", mode) }
            // finish() is called without setResult, so the caller sees request code 3 with a
            // cancelled result.
            activity.startActivityForResult(intent, 3)
            selectionCallback = callback
        }
    }
}
