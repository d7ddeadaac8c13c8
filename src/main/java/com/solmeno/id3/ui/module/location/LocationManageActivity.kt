/*
 * Lists the user's homes in a single RecyclerView and lets the user switch, configure or add
 * homes. The list is reloaded from id3Sdk.homeList in every onStart, so changes made in
 * LocationSettingActivity appear on return. createItemModel builds each row: its name, a check
 * mark for the current home, a divider except on the last row, and an update flag for non-shared
 * homes. Row and icon clicks go through companion helpers back to this activity instance.
 */
package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityLocationManageBinding
import com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper

class LocationManageActivity : BaseSingleRecyclerViewActivity<ActivityLocationManageBinding>() {

  override fun getLayoutId(): Int = R.layout.activity_location_manage
  override fun getItemLayoutId(): Int = R.layout.item_location

  companion object {

    /**
     * Started without a request code, so no result comes back to the caller.
     */
    fun start(activity: Activity) {
      val intent = Intent(activity, LocationManageActivity::class.java)
      activity.startActivity(intent)
    }

    private fun onSettingClick(activity: LocationManageActivity, home: Home, view: View) {
      activity.openSettings(home)
    }

    private fun onItemClick(activity: LocationManageActivity, home: Home, view: View) {
      activity.selectHome(home)
    }

    /**
     * A null home passes a null code, which is the same value openAddLocation passes to create a
     * new home.
     */
    private fun openHomeSettings(activity: LocationManageActivity, home: Home?) {
      LocationSettingActivity.start(activity, home?.code)
    }
  }

  override fun initView() {

  }

  /**
   * Throws if called before the binding is inflated.
   */
  override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!

  override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

  override fun initData() {

  }

  override fun bindListeners() {
    binding?.addButton?.setOnClickListener(::onAddButtonClick)
  }

  private fun onAddButtonClick(view: View) {
    openAddLocation()
  }

  override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
    val xmlModel = LocationItemXmlModel()
    if (item is Home) {
      xmlModel.name.set(item.name)
      // The check mark follows equality with id3Sdk.currentHome, so it moves only when rows are
      // rebuilt after selectHome.
      xmlModel.checked.set(item == id3Sdk.currentHome)
      xmlModel.iconClick = View.OnClickListener { view -> onSettingClick(this, item, view) }
      xmlModel.rowClick = View.OnClickListener { view -> onItemClick(this, item, view) }
      // adapter.itemCount reflects the list given to setData. With three homes, only the row at
      // position 2 hides its divider.
      if (position == (adapter.itemCount - 1)) {
        xmlModel.dividerVisible.set(false)
      } else {
        xmlModel.dividerVisible.set(true)
      }
      // Shared homes never get the update flag because their hosts are not inspected.
      if (item.isShared.not()) {
        // Each host is cast to Device, so a non-Device element throws ClassCastException. Offline
        // hosts are dropped.
        val hostList = id3Sdk.getHostList(item.code).mapNotNull {
          it as Device
          return@mapNotNull if (it.isOnline) it else null
        }
        // Flag an update when an online host runs older firmware than the expected version
        for (device in hostList) {
          val version = DeviceHelper.getFirmwareVersion(device)
          // Versions are compared component by component as numbers: "1.10" sorts after "1.9".
          if (!device.fwVersion.isNullOrEmpty() && DeviceHelper.isOlderVersion(device.fwVersion.toString(), version)) {
            // One qualifying host is enough. The flag is never reset to false here, so the model's
            // default applies otherwise.
            xmlModel.visible.set(true)
          }
        }
      }
    }
    return xmlModel
  }

  fun selectHome(home: Home?) {
    id3Sdk.setCurrentHome(home?.code)
    // Rebuilds every row so the old home loses its check mark and the new one gains it.
    adapter.notifyDataSetChanged()
  }

  fun openSettings(home: Home?) {
    // Posting to the UI thread lets this be called from any thread before the activity is started.
    runOnUiThread {
      openHomeSettings(this, home)
    }
  }

  fun openAddLocation() {
    // When the limit is reached, only a message is shown and no screen opens.
    val limitReached = DeviceHelper.isHomeLimitReached()
    if (limitReached) {
      CustomDialog.showMessage(this, getString(R.string.max_limit_home))
      return
    }
    LocationSettingActivity.start(this, null)
  }

  override fun onStart() {
    super.onStart()
    adapter.setData(id3Sdk.homeList)
  }

}
