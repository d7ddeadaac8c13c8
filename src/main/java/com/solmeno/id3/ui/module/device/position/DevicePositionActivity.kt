/*
 * Runs a screen where the user moves a motorized device by hand and then confirms a position,
 * using the titles for direction, open, close and favorite position. The intent extras pick the
 * mode: with no tag it walks steps 1 to 3, and with tag 1, 2 or 3 it shows only step 0 for one
 * position. The hold buttons move the motor while pressed and stop it on release. Next sends a
 * position command and, once the request succeeds, arms a pending flag and a 5 s timeout. Matching
 * device data in didDeviceDataReceive clears that flag and moves the step on or closes the screen.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDevicePositionBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper
import java.io.Serializable
import java.util.ArrayList

class DevicePositionActivity : BaseBindingActivity<ActivityDevicePositionBinding>() {
    /**
     * Replaced from the SDK each time data arrives for its mac. When the "object" extra is missing
     * this is null, and commands go out with a null mac and type.
     */
    var device: Device? = null
    private var room: Room? = null
    /**
     * Each pending flag is set only after its request succeeds. It is cleared by confirming device
     * data, by its 5 s timeout, or in onDestroy, and while any flag is set back presses are
     * ignored.
     */
    private var topPending = false
    private var closePending = false
    private var favoritePending = false
    private var fromSetting = false
    /**
     * uiHandler holds the 5 s timeouts and delayHandler holds the delayed commands; onDestroy
     * empties both.
     */
    private var uiHandler: Handler = Handler()
    private var delayHandler: Handler = Handler()
    /**
     * A value of -1 means the full step flow. Values 1, 2 and 3 run only step 0 for the open,
     * close or favorite position, matching the titles chosen in initView.
     */
    private var tag: Int = -1
    private val xmlModel: DevicePositionXmlModel by lazy {
        DevicePositionXmlModel()
    }
    companion object {
        /**
         * Passes no tag, so the activity runs the full flow from step 1.
         */
        fun start(activity: Activity, device: Device?, room: Room?, fromSetting: Boolean) {
            launch(
                activity,
                "object" to device,
                "extra" to room,
                "from" to fromSetting
            )
        }
        /**
         * No room or "from" extra is passed, so fromSetting reads false and confirming the
         * position only finishes the screen.
         */
        fun startOpenFlow(activity: Activity, device: Device?) {
            launch(
                activity,
                "object" to device,
                "tag" to 1
            )
        }
        fun startCloseFlow(activity: Activity, device: Device?) {
            launch(
                activity,
                "object" to device,
                "tag" to 2
            )
        }
        fun startFavoriteFlow(activity: Activity, device: Device?) {
            launch(
                activity,
                "object" to device,
                "tag" to 3
            )
        }
        /**
         * With "from" true, confirming the position opens DeviceSettingActivity.startAdd with the
         * room before finishing.
         */
        fun startOpenFromSetting(activity: Activity, device: Device?, room: Room?) {
            launch(
                activity,
                "object" to device,
                "extra" to room,
                "tag" to 1,
                "from" to true
            )
        }
        fun startCloseFromSetting(activity: Activity, device: Device?, room: Room?) {
            launch(
                activity,
                "object" to device,
                "extra" to room,
                "tag" to 2,
                "from" to true
            )
        }
        /**
         * Unlike startCloseFromSetting, "from" is false, so the room is carried but never passed
         * on when tag 2 is confirmed.
         */
        fun startCloseNoFrom(activity: Activity, device: Device?, room: Room?) {
            launch(
                activity,
                "object" to device,
                "extra" to room,
                "tag" to 2,
                "from" to false
            )
        }
        fun startOpenNoFrom(activity: Activity, device: Device?, room: Room?) {
            launch(
                activity,
                "object" to device,
                "extra" to room,
                "tag" to 1,
                "from" to false
            )
        }

        // Puts every non-null extra of a supported type into the intent and starts this activity
        private fun launch(activity: Activity, vararg extras: Pair<String, Any?>) {
            val intent = Intent(activity, DevicePositionActivity::class.java)
            for (extra in extras) {
                // Primitive types are tested before Serializable, so Int and Boolean go in as
                // primitive extras that getIntExtra and getBooleanExtra can read back.
                when (val value = extra.second) {
                    is String -> intent.putExtra(extra.first, value)
                    is Int -> intent.putExtra(extra.first, value)
                    is Long -> intent.putExtra(extra.first, value)
                    is Double -> intent.putExtra(extra.first, value)
                    is Float -> intent.putExtra(extra.first, value)
                    is Boolean -> intent.putExtra(extra.first, value)
                    is Serializable -> intent.putExtra(extra.first, value)
                    is Parcelable -> intent.putExtra(extra.first, value)
                }
            }
            activity.startActivity(intent)
        }
    }
    /**
     * A press sends operation 1 for btnUp or 0 for btnDown, and release or cancel sends the stop
     * command, so the motor runs only while a button is held. Returning false leaves the event to
     * the view as well.
     */
    private val onTouchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                when (view) {
                    binding?.btnUp -> sendControlCommand(device, 1)
                    binding?.btnDown -> sendControlCommand(device, 0)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Triggers the button's click listener, which enables Next.
                view.performClick()
                sendStopCommand()
            }
            MotionEvent.ACTION_CANCEL -> {
                sendStopCommand()
            }
        }
        false
    }
    override fun getLayoutId() = R.layout.activity_device_position
    override fun initView() {
        // Missing extras give null device and room; the tag falls back to -1 and the "from" flag
        // to false.
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        tag=intent.getIntExtra("tag",-1)
        fromSetting=intent.getBooleanExtra("from",false)
        // Any other tag, including -1, leaves the default title until onStart calls setStep(1).
        when(tag){
            1->{
                title = getString(R.string.title_open_position)
            }
            2->{
                title = getString(R.string.title_close_position)
            }
            3->{
                title = getString(R.string.favoritePosition)
            }
        }
    }

    override fun initData() {
        // The model's one-shot buttons send operations 7, 3, 8 and the stop command, using the
        // default intent 3 and no success action.
        xmlModel.setOpenPointClick { sendOpenPointCommand() }
        xmlModel.setReverseClick { sendReverseCommand() }
        xmlModel.setClosePointClick { sendClosePointCommand() }
        xmlModel.setStopClick { sendStopCommand() }
        binding?.btnUp?.setOnTouchListener(onTouchListener)
        binding?.btnDown?.setOnTouchListener(onTouchListener)
        // The hold buttons' click handlers only enable Next, so the motor must be moved at least
        // once before a step can be confirmed.
        binding?.btnUp?.setOnClickListener(::onPrimaryButtonClick)
        binding?.btnDown?.setOnClickListener(::onSecondaryButtonClick)
        xmlModel.setBtnClick(::onNextButtonClick)
        xmlModel.specialType.set(DeviceHelper.isSpecialType(device))
        // The binding gets the model only after its listeners and specialType are set.
        binding?.xmlModel = xmlModel
    }

    override fun didDeviceDataReceive(mac: String?, type: String?, datas: ArrayList<Cmd.DataCmd<Any>>?) {
        super.didDeviceDataReceive(mac, type, datas)
        // Only data for the current device's mac is handled, and the device is reloaded before the
        // flags are checked. Each confirmation clears its flag first, so the pending 5 s timeout
        // later finds it false and stays silent.
        if (mac == device?.mac) {
            device = id3Sdk.getDevice(mac)
            if (topPending && DeviceHelper.isRunning(device)) {
                topPending = false
                dismissLoadingDialog()
                // For example, with tag 1 and fromSetting true the settings screen opens and this
                // one finishes. In the full flow (tag -1), step 2 advances to step 3.
                if (tag==1){
                    if (fromSetting){
                        DeviceSettingActivity.startAdd(this, device, room)
                    }
                    finish()
                }else{
                    setStep(xmlModel.step.get() + 1)
                }
            }
            if (closePending && DeviceHelper.isActive(device)) {
                closePending = false
                dismissLoadingDialog()
                if (tag==2){
                    if (fromSetting){
                        DeviceSettingActivity.startAdd(this, device, room)
                    }
                    finish()
                }else{
                    DeviceSettingActivity.startAdd(this, device, room)
                    finish()
                }
            }
            if (favoritePending && DeviceHelper.isWindowActive(device)) {
                favoritePending = false
                dismissLoadingDialog()
                // Outside tag 3 a confirmed favorite only clears the flag and loading, and the
                // screen stays.
                if (tag==3){
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (topPending || closePending || favoritePending) {
            return
        }
        // In the full flow, back goes from step 3 to 2 and from 2 to 1. Step 1 and step 0 leave
        // the screen.
        if (xmlModel.step.get() > 1) {
            setStep(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Flags are cleared and callbacks removed before super, so no delayed command or timeout
        // dialog runs after destruction.
        topPending = false
        closePending = false
        favoritePending=false
        uiHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the step and Next state are set again each time the screen
        // becomes visible.
        if (tag!=-1) {
            setStep(0)
        }else{
            setStep(1)
        }
    }

    private fun onNextClicked() {
        when (xmlModel.step.get()) {
            1 -> setStep(xmlModel.step.get() + 1)
            2 -> {
                // Steps 2, 3 and 0 show loading and then post the command: 1500 ms for awning
                // types, otherwise 0 ms, which still runs on a later message-loop pass. Loading
                // stays up until confirmation, timeout or API error.
                showLoadingIfHidden()
                delayHandler.postDelayed({
                    sendOpenCommand()
                }, if (DeviceHelper.isAwningType(device)) 1500 else 0)
            }
            3 -> {
                showLoadingIfHidden()
                delayHandler.postDelayed({
                    sendCloseCommand()
                }, if (DeviceHelper.isAwningType(device)) 1500 else 0)
            }
            // Only single-position launches reach step 0; the tag picks which command is sent.
            0->{
                when(tag){
                    1->{
                        showLoadingIfHidden()
                        delayHandler.postDelayed({
                            sendOpenTopCommand()
                        }, if (DeviceHelper.isAwningType(device)) 1500 else 0)
                    }
                    2->{
                        showLoadingIfHidden()
                        delayHandler.postDelayed({
                            sendCloseTopCommand()
                        }, if (DeviceHelper.isAwningType(device)) 1500 else 0)
                    }
                    3->{
                        showLoadingIfHidden()
                        delayHandler.postDelayed({
                            sendFavoriteCommand()
                        }, if (DeviceHelper.isAwningType(device)) 1500 else 0)
                    }
                }
            }
        }
    }

    /**
     * The next button starts enabled only on step 1; moving the motor enables it. Steps 0 and 3
     * label it "done", steps 1 and 2 label it "next".
     */
    private fun setStep(step: Int) {
        xmlModel.step.set(step)
        when (step) {
            // Step 0 keeps the title set in initView.
            0->{
                binding?.btnNext?.isEnabled=false
                xmlModel.primaryText.set(getString(R.string.done))
            }
            1 -> {
                title = getString(R.string.title_set_derection)
                binding?.btnNext?.isEnabled=true
                xmlModel.primaryText.set(getString(R.string.next))
            }
            2 -> {
                title = getString(R.string.title_open_position)
                binding?.btnNext?.isEnabled=false
                xmlModel.primaryText.set(getString(R.string.next))
            }
            3 -> {
                title = getString(R.string.title_close_position)
                binding?.btnNext?.isEnabled=false
                xmlModel.primaryText.set(getString(R.string.done))
            }
        }
    }

    private fun onPrimaryButtonClick(view: View) { binding?.btnNext?.isEnabled = true }

    private fun onSecondaryButtonClick(view: View) { binding?.btnNext?.isEnabled = true }

    private fun onNextButtonClick(view: View) {
        onNextClicked()
    }

    /**
     * Runs only from a request's success callback. If no confirming data arrives within 5000 ms,
     * it clears the flag, hides loading and shows the failure dialog.
     */
    private fun scheduleFavoriteTimeout() {
        favoritePending = true
        uiHandler.postDelayed({
            if (favoritePending) {
                favoritePending = false
                dismissLoadingDialog()
                CustomDialog.show(this@DevicePositionActivity, getString(R.string.dialog_favorite_position_failure_des))
            }
        }, 5000)
    }
    private fun scheduleCloseTimeout() {
        closePending = true
        uiHandler.postDelayed({
            if (closePending) {
                closePending = false
                dismissLoadingDialog()
                CustomDialog.show(this@DevicePositionActivity, getString(R.string.dialog_bottom_position_failure_des))
            }
        }, 5000)
    }

    private fun scheduleTopTimeout() {
        topPending = true
        uiHandler.postDelayed({
            if (topPending) {
                topPending = false
                dismissLoadingDialog()
                CustomDialog.show(this@DevicePositionActivity, getString(R.string.dialog_top_position_failure_des))
            }
        }, 5000)
    }

    private fun sendReverseCommand() =
        sendControlCommand(device, 3)

        private fun sendStopCommand() =
        sendControlCommand(device, 2)

        private fun sendClosePointCommand() =
        sendControlCommand(device, 8)

        private fun sendOpenPointCommand() =
        sendControlCommand(device, 7)

        /**
         * Sends one "operation" data command with the given intent. success runs only when the
         * request succeeds, errors go to showApiError, and addObservable hands the request to the
         * base class.
         */
        private fun sendControlCommand(device: Device?, operation: Int, intent: Int = 3, success: () -> Unit = {}) {
            val cmds = ArrayList<Cmd.DataCmd<Any>>()
            cmds.add(Cmd.Factory.createCmd("operation", operation))
            val observable = id3Sdk.doRequestDeviceControl(device?.mac,device?.deviceType, cmds, intent)
                .success { success() }.error(::showApiError)
            addObservable(observable)
        }

        private fun showApiError(e: ApiException) {
            // Loading is always dismissed on error, but a dialog appears only for codes
            // DeviceHelper.isValidCode accepts; other failures close silently.
            dismissLoadingDialog()
            if (DeviceHelper.isValidCode(e.code)) {
                CustomDialog.show(this@DevicePositionActivity, e.message)
            }
        }

    private fun sendOpenCommand(){
        // Intent 0 is used here, and only a successful request arms topPending and its timeout.
        sendControlCommand(device, 9, 0) { scheduleTopTimeout() }
    }

    private fun sendCloseCommand(){
        sendControlCommand(device, 10, 0) { scheduleCloseTimeout() }
    }

    private fun sendOpenTopCommand(){
        sendControlCommand(device, 9, 0) { scheduleTopTimeout() }
    }

    private fun sendCloseTopCommand(){
        // Reuses operation 10 and closePending, so confirmation is handled by the same isActive
        // check as step 3.
        sendControlCommand(device, 10, 0) { scheduleCloseTimeout() }
    }

    private fun sendFavoriteCommand(){
        // Operation 11 arms favoritePending, which is confirmed by isWindowActive and finishes the
        // screen only for tag 3.
        sendControlCommand(device, 11, 0) { scheduleFavoriteTimeout() }
    }
}
