/*
 * Walks the user through adding a child device to a host device on one screen in three steps: pick
 * an online host from a list, view the pairing instructions, then wait for the pair and bind
 * results. Every step change goes through setStep, which rewrites the shared xmlModel texts, image
 * and spinner from the step number and the connecting and connectFail flags. The SDK pair
 * callback, the bind request and a 30 second CountDownTimer all end in onBindDone or onPairFailed.
 * onNextClick then advances or finishes based on those same flags.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceAddSceneDeviceBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R

import java.io.Serializable

import pl.droidsonroids.gif.GifDrawable

import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

class DeviceAddSceneDeviceActivity : BaseSingleRecyclerViewActivity<ActivityDeviceAddSceneDeviceBinding>() {

    /**
     * The single model bound to the layout in bindListeners; steps change its observable fields
     * instead of swapping screens.
     */
    val xmlModel by lazy { DeviceAddXmlModel() }

    /**
     * Set only after the add-child request succeeds; didDevicePair ignores reports whose parent
     * MAC differs from it.
     */
    private var hostMac: String? = null
    /**
     * Filled from the paired device in didDevicePair and used for binding and for opening
     * settings.
     */
    private var targetMac: String? = null
    private var targetDeviceType: String? = null

    /**
     * Device type that a paired child must report; a successful pair of any other type counts as a
     * failure.
     */
    private var childDeviceType: String? = "10000009"
    /**
     * Index into hostDevices of the chosen host; it starts at 0 and is not reset when the list
     * reloads with several hosts.
     */
    private var checkedHostPosition = 0
    /**
     * Created in initView as 30 seconds with 1 second ticks, and started when step 3 shows the
     * connecting state.
     */
    private var countDownTimer: CountDownTimer? = null
    private var hostDevices = arrayListOf<Device>()

    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceAddSceneDeviceActivity::class.java))
        }

        fun startWithRoom(activity: Activity, room: Room?) {
            val intent = Intent(activity, DeviceAddSceneDeviceActivity::class.java)
            // a null room adds no extra
            when (room) {
                is Serializable -> intent.putExtra("object", room as Serializable)
                is Parcelable -> intent.putExtra("object", room as Parcelable)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Only Device rows change the selection. Both the old and new rows are redrawn so that
     * createItemModel recomputes their checked mark, and tapping the already selected row does
     * nothing. An offline host can be selected but stays unchecked, and onNextClick then refuses
     * to advance.
     */
    private fun selectItem(position: Int, item: Any?, binding: ViewDataBinding) {
        if (item is Device && checkedHostPosition != position) {
            adapter.notifyItemChanged(checkedHostPosition)
            checkedHostPosition = position
            adapter.notifyItemChanged(checkedHostPosition)
        }
    }

    /**
     * Step 1 reloads the hosts, step 2 shows the instructions animation, and step 3 picks the
     * failure, progress or success display from connectFail and then connecting, so callers must
     * set those flags before calling.
     */
    private fun setStep(step: Int) {
        xmlModel.step.set(step)
        when (step) {
            1 -> {
                xmlModel.title.set(getString(R.string.add_device_step2))
                xmlModel.description.set(getString(R.string.add_device_step2_des))
                xmlModel.connecting.set(false)
                xmlModel.connectFail.set(false)

                // Hosts of the current home; with exactly one host the selection is forced onto
                // it.
                hostDevices = id3Sdk.getHostList(id3Sdk.getCurrentHome()?.code)
                if (hostDevices.size == 1) {
                    checkedHostPosition = 0
                }
                adapter.setData(hostDevices)
            }
            2 -> {
                xmlModel.connecting.set(false)
                xmlModel.connectFail.set(false)
                xmlModel.title.set("")
                xmlModel.description.set(getString(R.string.add_scene_device_step2_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_scene_device))
            }
            3 -> {
                // connectFail is checked first, so a failure wins even while connecting is still
                // true.
                if (xmlModel.connectFail.get()) {

                    xmlModel.title.set(getString(R.string.device_pair_fail))
                    xmlModel.description.set(getString(R.string.device_pair_fail_des))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.moreProgress?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.connecting.get()) {
                    xmlModel.title.set(getString(R.string.add_device_step4_r))
                    xmlModel.description.set(getString(R.string.device_pair_progress))
                    xmlModel.image.set(null)
                    // Spins the progress view about its own center at a constant speed, one turn
                    // every 2000 ms, repeating without end.
                    val rotateAnimation = RotateAnimation(
                        0f,
                        360f,
                        (Animation.RELATIVE_TO_SELF),
                        0.5f,
                        (Animation.RELATIVE_TO_SELF),
                        0.5f
                    ).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = Animation.INFINITE
                        duration = 2000

                    }
                    binding?.moreProgress?.setAnimation(rotateAnimation)
                    binding?.moreProgress?.animate()
                    countDownTimer?.start()
                } else {
                    // Success hides the back control and cancels the timer, so no late timeout can
                    // turn it into a failure.
                    setBackVisible(false)
                    xmlModel.title.set(getString(R.string.device_pair_ok))
                    xmlModel.description.set(getString(R.string.device_pair_ok_des))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.moreProgress?.clearAnimation()
                    countDownTimer?.cancel()
                }
            }
        }
    }

    override fun initData() {}

    override fun initView() {
        super.initView()
        // Ticks show whole seconds left by integer division; for example, 29400 ms shows "29". The
        // end shows "0" and reports a failed pair.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onFinish() {
                xmlModel.countDown.set("0")
                onPairFailed()
            }

            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toString()
                xmlModel.countDown.set(second)
            }
        }
    }

    /**
     * Each return to the foreground stops any running timeout and restarts at host selection.
     */
    override fun onStart() {
        super.onStart()
        countDownTimer?.cancel()
        setStep(1)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun bindListeners() {
        xmlModel.nextClick = View.OnClickListener { onNextClick() }
        binding?.setModel(xmlModel)
    }

    override fun createItemModel(
        position: Int,
        item: Any?,
        binding: ViewDataBinding
    ): BaseXmlModel {
        val itemXmlModel = DeviceOrHubItemXmlModel()
        if (item is Device) {
            itemXmlModel.icon.set(R.drawable.ic_hub)
            // Offline hosts get a localized offline suffix after their display name and are never
            // shown as checked.
            itemXmlModel.name.set(DeviceHelper.getDisplayName(item) + if (item.isOnline()) "" else "(${getString(R.string.offline)})")
            itemXmlModel.checked.set(item.isOnline() && checkedHostPosition == position)
        }
        itemXmlModel.arrowVisible.set(false)
        itemXmlModel.childItemClick = View.OnClickListener { selectItem(position, item, binding) }
        if (position == adapter.itemCount - 1) {
            itemXmlModel.dividerVisible.set(false)
        } else {
            itemXmlModel.dividerVisible.set(true)
        }
        return itemXmlModel
    }

    override fun getLayoutId() = R.layout.activity_device_add_scene_device

    override fun getItemLayoutId() = R.layout.item_device_or_hub

    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * Pair results for other hosts are ignored. For this host, only a successful pair of
     * childDeviceType moves on to binding, and anything else fails the flow.
     */
    override fun didDevicePair(
        success: Boolean,
        error: ApiException?,
        parentDeviceMac: String?,
        childType: String?,
        device: Device?
    ) {
        if (parentDeviceMac == hostMac) {
            if (success && childDeviceType != null && childDeviceType == device?.deviceType) {
                targetMac = device?.mac
                targetDeviceType = device?.deviceType
                bindDevice()
            } else {
                onPairFailed()
            }
        }
    }

    /**
     * While connecting, back first cancels the timeout and runs its finish path, which marks the
     * pair as failed. From step 2 or 3 it then clears the failure and moves back one step, and
     * only at step 1 does it leave the screen.
     */
    override fun onBackPressed() {
        if (xmlModel.connecting.get()) {
            binding?.moreProgress?.clearAnimation()
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
        }
        if (xmlModel.step.get() > 1) {
            xmlModel.connecting.set(true)
            xmlModel.connectFail.set(false)
            setStep(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The room comes from the launch extra and may be null; the settings screen opens in add mode
     * and this screen closes.
     */
    private fun openSettings() {
        val device = id3Sdk.getDevice(targetMac)
        val type = device.getCmd("type")?.data
        val room = intent.getSerializableExtra("object") as Room?
        when (type) {
            else -> {
                DeviceSettingActivity.startAdd(this, device, room)
                finish()
            }
        }
    }

    private fun bindDevice() {
        // Success ends in onBindDone and the success screen; an error takes the failure path.
        addObservable(id3Sdk.doRequestBindDeviceToHome(id3Sdk.getCurrentHome()?.code, targetMac, targetDeviceType)
            .success {
                onBindDone()
            }
            .error {
                onPairFailed()
            })
    }

    /**
     * The connecting state and the timer start before the request goes out, so a reply that never
     * arrives still ends in failure after 30 seconds.
     */
    private fun addChildDevice() {
        xmlModel.connecting.set(true)
        xmlModel.connectFail.set(false)
        setStep(3)
        val device = hostDevices[checkedHostPosition]
        addObservable(id3Sdk.doRequestDeviceAddChild(
            device.mac,
            device.deviceType,
            "",
            childDeviceType,
            1,
            1
        ).success {
            // Only from here on does didDevicePair accept results that name this host as the
            // parent.
            hostMac = device.mac
        }.error {
            onPairFailed()
        })
    }

    /**
     * The connectFail guard turns repeat failures from the timer, the pair callback or the
     * requests into no-ops, so the failure screen is drawn only once.
     */
    private fun onPairFailed() {
        if (!xmlModel.connectFail.get() && xmlModel.step.get() != 4) {
            xmlModel.connecting.set(false)
            xmlModel.connectFail.set(true)
            setStep(3)
        }
    }

    /**
     * Clearing both flags makes setStep(3) choose its success branch.
     */
    private fun onBindDone() {
        xmlModel.connecting.set(false)
        xmlModel.connectFail.set(false)
        setStep(3)
    }

    /**
     * While a failure is showing, the button cancels the timer and runs its finish path, which the
     * connectFail guard reduces to a zero countdown. It then closes the screen.
     */
    private fun onNextClick() {
        if (xmlModel.connectFail.get()) {
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
            finish()
        } else {
            when (xmlModel.step.get()) {
                1 -> {
                    // Nothing happens when hostDevices has no entry at checkedHostPosition.
                    val device = hostDevices.getOrNull(checkedHostPosition) ?: return
                    if (!device.isOnline()) {
                        return
                    }
                    var count = 0
                    // Counts the devices in the home, skipping single items, whose parent is the
                    // selected host; at 30 or more such children a limit message is shown instead
                    // of advancing.
                    for (d in id3Sdk.getDeviceListInHome()) {
                        if (d.isSingleItem()) {
                            continue
                        }
                        val parent = id3Sdk.getParentDeviceByChild(d.mac)
                        if (parent != null) {
                            if (parent.mac == device.mac) {
                                count++
                            }
                        }
                    }
                    if (count >= 30) {
                        CustomDialog.showMessage(this, getString(R.string.max_limit_device))
                        return
                    }
                    setStep(xmlModel.step.get() + 1)
                }
                2 -> {
                    addChildDevice()
                }
                // Acts only once connecting is false, which means success here because failure is
                // handled above. It opens settings if the SDK knows targetMac and otherwise only
                // logs.
                3 -> {
                    if (!xmlModel.connecting.get()) {
                        if (id3Sdk.getDevice(targetMac) != null) {
                            openSettings()
                        } else {
                            Log.w(localClassName, String.format("mac:%s not find", targetMac))
                        }
                    }
                }
            }
        }
    }
}
