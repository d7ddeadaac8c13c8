/*
 * The home screen: a three-tab pager of rooms, scenes and timers under a side drawer, with a
 * header showing the current home and user. Setup binds the drawer rows, then starts background
 * requests for token, rooms, scenes and timers, and reloadAreas refreshes the header and any list
 * page that has a view; onNewIntent runs a similar reload. While resumed and not suppressed, a
 * Bluetooth scan feeds a shared adapter, and the first usable device opens a guide dialog listing
 * them. Choosing a row opens an add screen picked by the name's suffix; choosing or closing the
 * guide stops scanning and sets the suppress flag.
 */
package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityMainBinding
import com.solmeno.id3.ui.databinding.LayoutGuideBindingImpl
import com.solmeno.id3.ui.module.authorize.StaffManageActivity
import com.solmeno.id3.ui.module.device.wifible.BleWifiCurtainAddActivity
import com.solmeno.id3.ui.module.device.wifible.BleWifiMotorAddActivity
import com.solmeno.id3.ui.module.help.HelpActivity
import com.solmeno.id3.ui.module.home.xmlmodel.GuideXmlModel
import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel
import com.solmeno.id3.ui.module.hub.BleHubAddActivity
import com.solmeno.id3.ui.module.hub.EthOrBleHubAddActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import com.solmeno.id3.ui.module.integration.SystemIntegrationActivity
import com.solmeno.id3.ui.module.device.DeviceManageActivity2
import com.solmeno.id3.ui.module.location.LocationManageActivity
import com.solmeno.id3.ui.module.login.SignInActivity
import com.solmeno.id3.ui.module.message.MsgListActivity
import com.solmeno.id3.ui.module.room.RoomManageActivity
import com.solmeno.id3.ui.module.scene.SceneManagerActivity
import com.solmeno.id3.ui.module.timer.TimerManagerActivity
import com.solmeno.id3.ui.module.user.AboutActivity
import com.solmeno.id3.ui.module.user.SettingActivity
import com.smarthome.app.connector.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Shared entry point other screens use to open this screen or sign-in.
         */
        val launcher = Launcher()
    }

    /**
     * Its click fields are all filled in initData before the model is handed to the binding.
     */
    val xmlModel by lazy { MainXmlModel() }

    /**
     * The Bluetooth guide listing nearby devices that can be added. It opens with the first one
     * found and, once closed, stays away until the app starts again.
     */
    var guideOverlay: Dialog? = null
        private set
    /**
     * Once true, onResume no longer starts a scan and new scan results are dropped; every call in
     * this class passes true.
     */
    private var guideSuppressed = false
    /**
     * Holds one map per device with the keys "name" and "device"; filled by
     * didBluetoothDeviceDataReceive and shown by the guide's list.
     */
    private val bleAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder =
            ItemViewHolder(this@MainActivity, DataBindingUtil.inflate(layoutInflater, R.layout.item_add_device_ble, parent, false))
    }

    /**
     * Keeps the activity to reach the SDK, the suppress flag and the guide from the row's click.
     */
    private class ItemViewHolder(private val activity: MainActivity, binding: ViewDataBinding) :
        BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = WifiItemXmlModel()
            // Fallback type; an item that is not a map yields a model with no text, icon or click.
            var type = "DD7002B"
            if (item is HashMap<*, *>) {
                // Example: "ABC_123_W2C" gives ssid "ABC_123", the icon for "W2C" and type
                // "22000000". Names with fewer than three parts never reach the adapter, so
                // strings[2] exists.
                val name = item["name"] as String
                val strings = name.split("_")
                model.ssid.set(strings[0] + "_" + strings[1])
                model.tag.set(DeviceIconResolver.getAddDeviceIcon(strings[2]))
                // Map the module suffix of the advertised name to its device type
                type = when (strings[2]) {
                    "W2M" -> "22000002"
                    "W2C" -> "22000000"
                    "7006" -> "DD7006"
                    "7005" -> "DD7005"
                    "7002" -> "DD7002B"
                    else -> "DD7002B"
                }
                // "22000000" opens the curtain add screen, "22000002" the motor one, "DD7006" the
                // Ethernet-or-BLE hub one, and every other type, DD7005 or DD7002B, the BLE hub
                // one with its type.
                model.itemClick = View.OnClickListener { view ->
                    val device = item["device"] as BluetoothDevice
                    when (type) {
                        "22000000" -> BleWifiCurtainAddActivity.start(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            device
                        )
                        "22000002" -> BleWifiMotorAddActivity.start(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            device
                        )
                        "DD7006" -> EthOrBleHubAddActivity.startWithBleDevice(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            type,
                            device
                        )
                        else -> BleHubAddActivity.start(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            type,
                            device
                        )
                    }
                    // Scanning stops and the guide is suppressed before the dismiss; the dismiss
                    // listener then does both again.
                    activity.id3Sdk.doStopBloothDevice()
                    activity.setGuideSuppressed(true)
                    activity.guideOverlay?.dismiss()
                }
            }
            return model
        }

    }


    /**
     * Each request runs in its own doAsync task, so the coroutine only schedules them and they may
     * finish in any order.
     */
    private val initialDataLoader: suspend CoroutineScope.() -> Unit = {
        doAsync { addObservable(id3Sdk.doRequestRefreshToken()) }
        doAsync { addObservable(id3Sdk.doRequestGetHomeZoneRoomWithDevices()) }
        doAsync { addObservable(id3Sdk.doRequestGetScenes()) }
        doAsync { addObservable(id3Sdk.doRequestGetTimerList()) }
    }

    /**
     * Unlike the first load, this skips the token refresh, fetches the device list with children
     * in place of home, zone and room, and also calls reloadAreas.
     */
    private val dataReloader: suspend CoroutineScope.() -> Unit = {
        doAsync { addObservable(id3Sdk.doRequestDeviceListWithChild()) }
        doAsync { addObservable(id3Sdk.doRequestGetScenes()) }
        doAsync { addObservable(id3Sdk.doRequestGetTimerList()) }
        doAsync { reloadAreas() }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        val titles = arrayOf(getString(R.string.rooms), getString(R.string.scenes), getString(R.string.timers))
        // With three titles this is 2, so all pages stay alive and reloadAreas can refresh each
        // one.
        binding?.viewPager?.offscreenPageLimit = titles.size - 1
        // Only the visible page is moved to resumed; the others stay started.
        binding?.viewPager?.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // Positions must follow the titles: 0 rooms, 1 scenes, any other timers.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> RoomFragment.createFragment()
                1 -> SceneFragment.createInstance()
                else -> TimerFragment.createFragment()
            }

            override fun getPageTitle(position: Int) = titles[position]
        }
        // Tab labels come from getPageTitle.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    override fun initToolbar() {
        super.initToolbar()
        // The home screen shows no back arrow.
        setBackVisible(false)
    }

    override fun initData() {
        // The menu button only opens the drawer; every other row goes through drawerRow so the
        // drawer closes first.
        xmlModel.menuClick = View.OnClickListener { binding?.drawerLayout?.openDrawer(GravityCompat.START) }
        xmlModel.userInfoClick = drawerRow { SettingActivity.start(this) }
        xmlModel.homeClick = drawerRow { LocationManageActivity.start(this) }
        xmlModel.roomClick = drawerRow { RoomManageActivity.start(this) }
        // These three rows are wired on their views rather than through the model.
        findViewById<View>(R.id.sceneManage).setOnClickListener(drawerRow { SceneManagerActivity.start(this) })
        findViewById<View>(R.id.timerManage).setOnClickListener(drawerRow { TimerManagerActivity.start(this) })
        findViewById<View>(R.id.deviceManage).setOnClickListener(drawerRow { DeviceManageActivity2.start(this) })
        xmlModel.authDeviceClick = drawerRow { StaffManageActivity.start(this) }
        xmlModel.cloudSettingClick = drawerRow { SystemIntegrationActivity.start(this) }
        xmlModel.aboutClick = drawerRow { AboutActivity.launcher.launch(this) }
        xmlModel.feedbackClick = drawerRow { HelpActivity.start(this) }
        xmlModel.titleClick = drawerRow { MsgListActivity.start(this) }
        xmlModel.logoutClick = drawerRow { logout() }
        binding?.setModel(xmlModel)
        refreshHeader()
        lifecycleScope.launch(block = initialDataLoader)
        // The lists are redrawn once the homes are back.
        reloadAreas()
    }

    /**
     * Reached again through launcher.start or a push notification: the data is fetched anew.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs when launcher.start reuses this instance.
        lifecycleScope.launch(block = dataReloader)
    }

    override fun onResume() {
        super.onResume()
        refreshHeader()
        // Paired with the stop in onPause, so scanning happens only while this screen is in front.
        if (!guideSuppressed) id3Sdk.doScanBloothDevice()
    }

    override fun onPause() {
        id3Sdk.doStopBloothDevice()
        super.onPause()
    }

    override fun onDestroy() {
        // The listener is cleared first, so tearing the dialog down does not set the flag or call
        // the SDK from a dying activity.
        guideOverlay?.setOnDismissListener(null)
        guideOverlay?.dismiss()
        guideOverlay = null
        super.onDestroy()
    }

    /**
     * Subscribes to the area data; on success the header is redrawn and each list page is
     * refreshed, skipping pages whose view is not created.
     */
    fun reloadAreas() {
        addObservable(id3Sdk.areasWithDevices.success {
            refreshHeader()
            for (page in supportFragmentManager.fragments) {
                if (page is BaseRecyclerViewFragment<*> && page.view != null) page.refreshList()
            }
        })
    }

    /**
     * The current home's name in the title and the user in the drawer.
     */
    private fun refreshHeader() {
        // Empty title when no home is selected.
        title = id3Sdk.currentHome?.name ?: ""
        val user = id3Sdk.curUser
        xmlModel.nameField.set(DeviceHelper.getNickOrEmailPrefix(user))
        // Email first, else the user name; both are null when there is no user.
        xmlModel.accountField.set(user?.email ?: user?.userName)
        xmlModel.avatarField.set(user?.logo)
    }

    /**
     * Closing the drawer before opening keeps it shut when the user comes back.
     */
    private fun drawerRow(open: () -> Unit) = View.OnClickListener {
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        open()
    }

    private fun logout() {
        // The reply is not awaited: sign-in opens at once.
        addObservable(id3Sdk.doRequestLogout(id3Sdk.loginInfo[0]))
        // Sign-in clears the task; finish also ends this screen.
        launcher.launchLogin(this)
        finish()
    }

    /**
     * Public so a guide row can suppress the guide.
     */
    fun setGuideSuppressed(suppressed: Boolean) {
        guideSuppressed = suppressed
    }

    /**
     * Each device advertising a name of the form <prefix>_<id>_<module> is listed once.
     */
    override fun didBluetoothDeviceDataReceive(result: ScanResult?) {
        // A result with no device, or a device with no name, is ignored.
        val device = result?.device ?: return
        val name = device.name ?: return
        // Duplicates are judged by name, not address, so two devices with one name appear once.
        if (guideSuppressed || name.split("_").size < 3 || bleAdapter.items.any { (it as HashMap<*, *>)["name"] == name }) return
        bleAdapter.add(hashMapOf("name" to name, "device" to device))
        // Only the first listed device opens the guide; later ones only join its list.
        if (guideOverlay == null) showGuide()
    }

    private fun showGuide() {
        // The device list is built in code and placed in the guide's footer frame.
        val guide: LayoutGuideBindingImpl = DataBindingUtil.inflate(layoutInflater, R.layout.layout_guide, null, false)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = bleAdapter
        guide.footerFrame.addView(list)
        guide.setModel(GuideXmlModel().apply {
            badgeVisible.set(true)
            // The close button only dismisses; the dismiss listener does the rest.
            onClick = View.OnClickListener { guideOverlay?.dismiss() }
        })
        guideOverlay = Dialog(this).apply {
            setContentView(guide.root)
            // Runs on every dismissal, whether from the close button, a row choice, back or an
            // outside touch.
            setOnDismissListener {
                setGuideSuppressed(true)
                id3Sdk.doStopBloothDevice()
            }
            show()
        }
    }

    class Launcher {
        /**
         * Opens the home screen; one already open comes to the front and reloads its data.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }

        /**
         * Closes every screen and opens sign-in.
         */
        fun launchLogin(activity: Activity) {
            activity.startActivity(Intent(activity, SignInActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
