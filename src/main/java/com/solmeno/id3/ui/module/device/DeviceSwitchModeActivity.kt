/*
 * Lists the switch modes for a device as rows and checks the row whose value matches the mode
 * passed in. Device type "22000007" selects its own value and title arrays. A caller starts the
 * screen through Launcher.start, which stores a selection callback in the companion. Tapping a row
 * shows loading and hands the row position to that callback. The caller then reports the outcome
 * through the Noti returned by getNotifier: ok dismisses loading and finishes, and fail dismisses
 * loading and shows an error dialog.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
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

class DeviceSwitchModeActivity : BaseSingleRecyclerViewActivity<ActivityDeviceSwitchModeBinding>() {

    companion object {
        /**
         * These are static and shared by every instance. The notifier's lambdas capture the
         * activity, so onDestroy clears it, and clears the callback once the screen is finishing.
         */
        private var notifier: Noti? = null
        private var selectionCallback: ((Int) -> Unit)? = null
        val launcher = Launcher()
    }

    var mode: Int? = null
    var deviceType: String? = null
    var selectedIndex: Int? = null

    override fun readIntent() {
        this.deviceType = intent.getStringExtra("extra")
        // An absent mode becomes -1, which checks a row only if the value array holds -1.
        this.mode = intent.getIntExtra("object", -1)

        // This value array must line up index for index with the title array in initData, because
        // selectedIndex is used as a row position.
        val array = if (deviceType == "22000007") {
            resources.getIntArray(R.array.device_switch_mode_type_22000007)
        } else {
            resources.getIntArray(R.array.device_switch_mode_type)
        }
        // Example: with values [5, 7, 9] and mode 7, selectedIndex becomes 1. If several values
        // match, the last one wins. If none match, selectedIndex stays null and no row is checked.
        var index = 0
        for (value in array) {
            if (this.mode != null && value == this.mode) {
                selectedIndex = index
            }
            index++
        }
        // the caller reports the result of the mode change through this
        notifier = object : Noti {
            override var ok: (() -> Unit)? = {
                dismissAndFinish()
            }
            override var fail: ((String?) -> Unit)? = { message ->
                showError(message)
            }
        }
    }

    private fun dismissAndFinish() {
        dismissLoadingDialog()
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_device_switch_mode

    override fun initView() {
    }

    override fun getItemLayoutId(): Int = R.layout.item_device_switch_mode


    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!


    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)


    override fun initData() {
        super.initData()
        val options: Array<String> = if (deviceType == "22000007") {
            resources.getStringArray(R.array.device_switch_mode_22000007)
        } else {
            resources.getStringArray(R.array.device_switch_mode)
        }
        val items = mutableListOf<String>()
        items.addAll(options)
        adapter.setData(items)
    }


    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = DeviceSwitchModeItemXmlModel()
        if (item is String) {
            xmlModel.title.set(item)
            if (this.selectedIndex != null && position == this.selectedIndex) {
                // Only the row at selectedIndex shows the checked icon, and every other row gets a
                // null icon.
                xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_cb_checked))
            } else {
                xmlModel.icon.set(null)
            }
            // The callback receives the row position, not the mode value from the value array.
            xmlModel.setItemClick { _ ->
                onItemSelected(position)
            }
            // Only the last row hides its divider. With four titles, position 3 has none. This
            // relies on itemCount already reflecting the data set in initData.
            if (position == adapter.itemCount - 1) {
                xmlModel.dividerVisible.set(false)
            } else {
                xmlModel.dividerVisible.set(true)
            }
        }
        return xmlModel
    }


    private fun onItemSelected(item: Int) {
        // The loading dialog stays up until the notifier's ok or fail dismisses it.
        showLoadingIfHidden()
        // With no callback stored, a tap only shows loading.
        selectionCallback?.invoke(item)
    }

    private fun showError(message: String?) {
        dismissLoadingDialog()
        CustomDialog.showError(this, message)
    }

    class Launcher {

        fun start(activity: Activity, deviceType: String?, mode: Int?, done: ((Int) -> Unit)?) {
            val i = Intent(activity, DeviceSwitchModeActivity::class.java)
            // null values are left out of the intent
            if (deviceType != null) {
                i.putExtra("extra", deviceType)
            }
            if (mode != null) {
                i.putExtra("object", mode)
            }
            // The callback is stored after the launch call returns, which still comes before any
            // row on the new screen can be tapped.
            activity.startActivityForResult(i, 3)
            setCallback(done)
        }

        fun setCallback(callback: ((Int) -> Unit)?) {
            selectionCallback = callback
        }

        fun getNotifier(): Noti? {
            return notifier
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notifier = null
        // When the screen is destroyed without finishing, the callback is kept so a recreated
        // instance can still deliver the selection.
        if (isFinishing) {
            selectionCallback = null
        }
    }
}
