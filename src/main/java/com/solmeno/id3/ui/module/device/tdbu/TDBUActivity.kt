/*
 * Shows a two-thumb seek bar for a device's top and bottom positions (left thumb for top, right
 * thumb for bottom) and turns drags and button presses into id3Sdk device-control requests, then
 * updates the bar from incoming device data. In timer mode nothing is sent: the controls only move
 * the bar and labels, and the starting targets come from the passed rules or timer. Setup runs in
 * order: initView reads the extras, initData wires the buttons, afterInit wires the seek-bar
 * listeners and loads the targets, and onStart re-fetches the device and requests a status
 * refresh. Shared fields carry the targets, the last values sent (used to nudge repeated values),
 * and a 15 s refresh timeout that is armed by requestStatusRefresh and disarmed by onPause or by
 * the next device data event.
 */
package com.solmeno.id3.ui.module.device.tdbu

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.solmeno.id3.sdk.data.Cmd.DataCmd
import com.solmeno.id3.sdk.data.Cmd.Factory
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityTdbuBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.TDBUSeekBar
import com.smarthome.app.connector.R
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

/**
 * id3Sdk, addObservable, showLoadingWithProgress and dismissLoadingDialog are used unqualified
 * here and are not declared in this class.
 */
class TDBUActivity : BaseBindingActivity<ActivityTdbuBinding>() {


    //region State
    private var device: Device? = null
    /**
     * Read only by loadTargetFromRules in timer mode; when rules is non-null it takes precedence
     * over timer, even if the list is empty.
     */
    private var rules: List<Rule>? = null
    private var timer: Timer? = null
    /**
     * When true, every control only updates the seek bar and labels and sends nothing, and onStart
     * skips the status refresh.
     */
    private var timerMode = false
    /**
     * Seek-bar units, normally 0..100. readDeviceInt can put -1 here when the device lacks the
     * position cmd.
     */
    private var targetTop = 0
    private var targetBottom = 0
    /**
     * Cleared in onStart and checked in the refresh success callback; while it is true, a
     * successful refresh does not arm the timeout.
     */
    private var suspended = false
    private var pendingConnectRefresh = false
    /**
     * Set by timeoutTask. Cleared by the next data or status event for this device; both places
     * rebuild the options menu.
     */
    private var menuStale = false
    /**
     * Set true after a successful move command and cleared by stop, next, refreshFromDevice and
     * onDestroy.
     */
    private var busy = false
    /**
     * Created on first access, which happens in initData, and then bound to the layout.
     */
    private val controlModel by lazy { DeviceControlXmlModel() }
    //endregion

    // region Refresh Guards
    private var timeoutState = -1
    private val timeoutMs = 2000L
    private val refreshEnabled = true
    /**
     * Bound to the main looper, so the delayed resends and poll reposts run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Fires 15 s after a successful refresh. It acts only if no data event has disarmed it by
     * then, and it marks the menu stale and rebuilds it.
     */
    private val timeoutTask = Runnable {
        if (timeoutState == 5) {
            menuStale = true
            invalidateOptionsMenu()
        }
    }

    // Re-sends the status refresh and schedules itself again every 3 s
    private val statusPollTask: Runnable = object : Runnable {
        // Reposts itself on both success and error, so the loop keeps running until its callbacks
        // are removed. device!! throws if device is null.
        override fun run() {
            val cmds = ArrayList<DataCmd<*>>()
            cmds.add(Factory.createCmd("operation_B", 5))
            addObservable(id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmds)
                    .success { handler.postDelayed(this, 3000) }
                    .error { handler.postDelayed(this, 3000) })
        }
    }

    // endregion


    //region Lifecycle
    override fun getLayoutId(): Int = R.layout.activity_tdbu

    override fun initView() {
        // launch puts only this token extra. An activity opened through launch therefore has
        // timerMode false and null rules and timer.
        val token = intent.getStringExtra(Launcher.KEY_DEVICE_TOKEN)
        device = id3Sdk.getDevice(token)
        timerMode = intent.getBooleanExtra(Launcher.KEY_TIMER_MODE, false)
        @Suppress("UNCHECKED_CAST")
        rules = intent.getSerializableExtra(Launcher.KEY_RULES) as ArrayList<Rule>?
        timer = intent.getSerializableExtra(Launcher.KEY_TIMER) as Timer?
    }

    /**
     * These bindings must be in place before the model is bound to the layout. timerModeFlag
     * mirrors timerMode so the layout can react to it.
     */
    override fun initData() {
        controlModel.setDownClick { sendOpenAll() }
        controlModel.setUpClick { sendCloseAll() }
        controlModel.setPasueClick { sendStop() }
        controlModel.setNextClick { sendNextAction() }
        controlModel.timerModeFlag.set(timerMode)
        binding?.setModel(controlModel)
    }

    override fun afterInit() {
        super.afterInit()
        binding?.seekBar?.setThumbBarLineTintDrawableLeft(ContextCompat.getDrawable(this, R.drawable.thumb_line_arow_l))

        // The value captured when tracking starts lets a blocked drag put the thumb back where it
        // began.
        binding?.seekBar?.setOnLeftProgressChangedListener(object : TDBUSeekBar.SeekBarListener {
            private var startValue = 0
            override fun onProgressChanged(curtainSeekBar: TDBUSeekBar?, progress: Float, fromUser: Boolean) {}
            override fun onStartTracking(curtainSeekBar: TDBUSeekBar) {
                startValue = curtainSeekBar.thumbBarprogressLeft.toInt()
            }

            override fun onStopTracking(curtainSeekBar: TDBUSeekBar) {
                // Timer mode: the drop only updates the label and bar, and no command is sent.
                if (timerMode) {
                    val value = binding?.seekBar?.thumbBarprogressLeft?.toInt() ?: 0
                    applyTopProgress(value)
                    return
                }
                // When shouldBlockControl returns true it has already shown a reminder dialog; the
                // thumb then snaps back to its start value.
                if (shouldBlockControl()) {
                    binding?.seekBar?.setThumbBarprogressLeft(startValue.toFloat())
                    return
                }
                // Goes through setTopPositionOf, so dropping on the last sent value still produces
                // a movement command.
                setTopPositionOf(curtainSeekBar.thumbBarprogressLeft.toInt())
            }
        })

        // The right thumb drives the bottom position, with the same snap-back and timer-mode rules
        // as the left thumb.
        binding?.seekBar?.setOnRightProgressChangedListener(object : TDBUSeekBar.SeekBarListener {
            private var startValue = 0
            override fun onProgressChanged(curtainSeekBar: TDBUSeekBar?, progress: Float, fromUser: Boolean) {}
            override fun onStartTracking(curtainSeekBar: TDBUSeekBar) {
                startValue = curtainSeekBar.thumbBarprogressRight.toInt()
            }

            override fun onStopTracking(curtainSeekBar: TDBUSeekBar) {
                if (timerMode) {
                    val value = binding?.seekBar?.thumbBarprogressRight?.toInt()
                    if (value != null) applyBottomProgress(value)
                    return
                }
                if (shouldBlockControl()) {
                    binding?.seekBar?.setThumbBarprogressRight(startValue.toFloat())
                    return
                }
                setBottomPositionOf(curtainSeekBar.thumbBarprogressRight.toInt())
            }
        })

        // A centre drag moves both thumbs together, so both start values are kept for snap-back.
        binding?.seekBar?.setOnCenterProgressChangedListener(object : TDBUSeekBar.SeekBarListener {
            private var startLeft = 0
            private var startRight = 0
            override fun onProgressChanged(curtainSeekBar: TDBUSeekBar?, progress: Float, fromUser: Boolean) {}
            override fun onStartTracking(curtainSeekBar: TDBUSeekBar) {
                startLeft = curtainSeekBar.thumbBarprogressLeft.toInt()
                startRight = curtainSeekBar.thumbBarprogressRight.toInt()
            }

            override fun onStopTracking(curtainSeekBar: TDBUSeekBar?) {
                if (timerMode) {
                    // The value is clamped to 0..100, so a raw 104 becomes 100 and -3 becomes 0.
                    val right = (binding?.seekBar?.thumbBarprogressRight?.toInt() ?: 0)
                            .coerceAtMost(100)
                            .coerceAtLeast(0)
                    val left = (binding?.seekBar?.thumbBarprogressLeft?.toInt() ?: 0)
                            .coerceAtMost(100)
                            .coerceAtLeast(0)
                    applyBottomProgress(right)
                    applyTopProgress(left)
                    return
                }
                if (shouldBlockControl()) {
                    binding?.seekBar?.setThumbBarprogressLeft(startLeft.toFloat())
                    binding?.seekBar?.setThumbBarprogressRight(startRight.toFloat())
                    return
                }

                // Sends both thumbs in one request through the repeat-nudge logic of
                // sendPositions.
                sendCurrentSeekPositions()
            }
        })

        // Does nothing outside timer mode.
        loadTargetFromRules()
    }

    override fun onStart() {
        super.onStart()
        // initView looked the device up by token; here it is re-fetched by mac. The activity
        // closes if either lookup yields null.
        val dev = device ?: run {
            finish()
            return
        }
        device = id3Sdk.getDevice(dev.mac)
        if (device == null) {
            finish()
            return
        }
        // Requests a status refresh on every start, for example after returning from the
        // background, but never in timer mode.
        if (!timerMode) {
            if (suspended) {
                suspended = false
            }
            requestStatusRefresh()
        }
    }

    override fun onPause() {
        // Cancels an armed timeout so it cannot fire while the activity is paused. It must be
        // removed through the decor view, which is where it was posted.
        if (timeoutState == 5) {
            window.decorView.removeCallbacks(timeoutTask)
            timeoutState = -1
        }
        super.onPause()
    }

    override fun onDestroy() {
        clearBusy()
        super.onDestroy()
    }
    //endregion

    //region Commands
    private fun setTopPositionOf(top: Int) {
        // Ignores the request when the device is null or offline.
        val dev = device ?: return
        if (!dev.isOnline) return
        targetTop = top

        // A repeated value is first sent one step away and then resent 500 ms later. For example,
        // 40 again sends 39 and then 40, and 0 again sends 1 and then 0. The delayed resend is
        // skipped if the activity is finishing.
        if (lastTop == top) {
            val nudge = if (top == 0) top + 1 else top - 1
            sendTopPosition(nudge)
            handler.postDelayed({ if (!isFinishing) {
                sendTopPosition(top)
            }
            }, 500)
        } else {
            sendTopPosition(top)
        }
        // Recorded as soon as the value is sent, whether or not the request succeeds.
        lastTop = top

    }

    /**
     * Starts at -1 so the first seek-bar value (0..100) never counts as a repeat. sendPositions
     * also reads and writes it.
     */
    private var lastTop = -1;

    private var lastBottom = -1

    private fun setBottomPositionOf(bottom: Int) {
        val dev = device ?: return
        if (!dev.isOnline) return
        targetBottom = bottom

        // Same nudge as the top rail: 100 again sends 99 and then 100. Unlike the top rail, the
        // delayed resend does not check isFinishing.
        if (lastBottom == bottom) {
            val nudge = if (bottom == 0) bottom + 1 else bottom - 1
            sendBottomOnly(nudge)
            handler.postDelayed({ sendBottomOnly(bottom) }, 500)
        } else {
            sendBottomOnly(bottom)
        }
        lastBottom = bottom

    }

    private fun sendCurrentSeekPositions() {
        // A missing binding reads as 0.
        val top = (binding?.seekBar?.thumbBarprogressLeft?.toInt() ?: 0)
                .coerceAtMost(100)
                .coerceAtLeast(0)
        val bottom = (binding?.seekBar?.thumbBarprogressRight?.toInt() ?: 0)
                .coerceAtMost(100)
                .coerceAtLeast(0)
        sendPositions(top, bottom);

    }

    /**
     * There is no online check here, and device!! relies on callers having checked. On success the
     * left thumb snaps to the sent value. On error the toast and dialog dismissal happen only
     * while MQTT is connected; otherwise the loading dialog is left for didDeviceDataReceive to
     * dismiss.
     */
    private fun sendTopPosition(top: Int) {

        val dev = device!!
        showLoadingWithProgress(10)
        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("targetPosition_T", top))
        addObservable(id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, cmds).success {
            dismissLoadingDialog()
            // finishOperation clears busy and sets it again, so busy ends up true.
            busy = true
            binding?.seekBar?.setThumbBarprogressLeft(top.toFloat())
            finishOperation()
        }.error {
            if(id3Sdk.isMqttConnected()){
                dismissLoadingDialog()
                Toast.makeText(this,"control failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun sendPositions(top: Int, bottom: Int) {
        val dev = device ?: return
        // Does nothing when the device is null or offline, and then neither targets nor last
        // values change.
        if (!dev.isOnline) return

        targetTop = top
        targetBottom = bottom

        // A repeated pair shifts both values by one step, by +1 if either is 0 and by -1
        // otherwise, except that a value of 100 always steps down. For example, (0, 60) repeated
        // sends (1, 61) and then (0, 60) 500 ms later.
        if(lastTop == top && lastBottom == bottom){
            // send new cmd
            if(top == 0 || bottom ==0){
                // With a 0 present, each value steps up unless it is 100. For example, (100, 0)
                // repeated sends (99, 1).
                sendBothPositions(if (top == 100) top - 1 else top + 1, if (bottom == 100) bottom - 1 else bottom + 1, true)
            }else{
                // With neither value 0, both step down, so (40, 70) repeated sends (39, 69).
                sendBothPositions(top - 1, bottom - 1, true)
            }

                // The delayed resend restores the requested pair and, unlike setTopPositionOf,
                // runs even if the activity is finishing.
                handler.postDelayed({ sendBothPositions(top, bottom,true); }, 500)
        } else {
            sendBothPositions(top, bottom, true);
        }
        // Both are recorded at once, so the next single-rail drag compares against these values.
        lastTop = top;
        lastBottom = bottom;
    }

        /**
         * Every shown caller passes uiState true. With false, the thumbs are not moved and
         * finishOperation is skipped.
         */
        private fun sendBothPositions(top: Int, bottom: Int, uiState: Boolean) {
        val dev = device!!
        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("targetPosition_T", top))
        cmds.add(Factory.createCmd("targetPosition_B", bottom))

        showLoadingWithProgress(10)
        addObservable(id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, cmds).success {
            dismissLoadingDialog()
            busy = true
            if(uiState){
                binding?.seekBar?.setThumbBarprogressLeft(top.toFloat())
                binding?.seekBar?.setThumbBarprogressRight(bottom.toFloat())
                finishOperation()
            }
        }.error {
            if (id3Sdk?.isMqttConnected() == true) {
                dismissLoadingDialog()
                Toast.makeText(this,"control failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun sendBottomOnly(bottom: Int) {
        val dev = device!!
        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("targetPosition_B", bottom))
        showLoadingWithProgress(10)
        addObservable(id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, cmds).success {
            dismissLoadingDialog()
            busy = true
            binding?.seekBar?.setThumbBarprogressRight(bottom.toFloat())
            finishOperation()
        }.error {
            if(id3Sdk.isMqttConnected()){
                dismissLoadingDialog()
                Toast.makeText(this,"control failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Sends explicit positions (top 0, bottom 100) directly rather than through sendPositions.
     * lastTop and lastBottom are therefore not updated, and a later drag to 0 or 100 is not nudged
     * by this call.
     */
    private fun sendOpenAll() {
        val dev = device ?: return
        // Timer mode only shows the open targets on the bar.
        if (timerMode) {
            targetTop = 0
            targetBottom = 100
            applyTopProgress(targetTop)
            applyBottomProgress(targetBottom)
            return
        }
        if (shouldBlockControl()) return
        targetTop = 0
        targetBottom = 100
        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("targetPosition_T", targetTop))
        cmds.add(Factory.createCmd("targetPosition_B", targetBottom))

        showLoadingWithProgress(10)
        addObservable(id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, cmds)
            .success {
                // if success
                dismissLoadingDialog()
                busy = true
                binding?.seekBar?.setThumbBarprogressLeft(0f)
                binding?.seekBar?.setThumbBarprogressRight(100f)
                finishOperation()
            }.error {
                if (id3Sdk?.isMqttConnected() == true) {
                    dismissLoadingDialog()
                    Toast.makeText(this,"control failed", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Sends operation code 1 to both rails instead of positions. On success both thumbs are set to
     * 0, matching the targets.
     */
    private fun sendCloseAll() {
        val dev = device ?: return
        if (timerMode) {
            targetTop = 0
            targetBottom = 0
            applyTopProgress(targetTop)
            applyBottomProgress(targetBottom)
            return
        }
        if (shouldBlockControl()) return

        targetTop = 0
        targetBottom = 0

        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("operation_T", 1))
        cmds.add(Factory.createCmd("operation_B", 1))

        showLoadingWithProgress(10)
        addObservable(id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, cmds)
            .success {
                // if success
                dismissLoadingDialog()
                busy = true
                binding?.seekBar?.setThumbBarprogressLeft(0f)
                binding?.seekBar?.setThumbBarprogressRight(0f)
                finishOperation()
            }.error {

                if(id3Sdk.isMqttConnected()){
                    dismissLoadingDialog()
                    Toast.makeText(this,"control failed", Toast.LENGTH_SHORT).show()


                }

            })


    }

    /**
     * Runs in timer mode too and skips shouldBlockControl. A failure shows the error's message in
     * a reminder dialog rather than a toast.
     */
    private fun sendStop() {
        val dev = device ?: return
        showLoadingWithProgress(10)
        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("operation_T", 2))
        cmds.add(Factory.createCmd("operation_B", 2))

        addObservable(id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, cmds).success {
            dismissLoadingDialog()
            clearBusy()
        }.error {
            if (id3Sdk.isMqttConnected()) {
                dismissLoadingDialog()
                CustomDialog.showReminder(this, it.message)
            }
        })
    }

    /**
     * On success the activity closes itself after clearing busy.
     */
    private fun sendNextAction() {
        val dev = device ?: return
        showLoadingWithProgress(10)

        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("operation_T", 11))
        cmds.add(Factory.createCmd("operation_B", 11))

        addObservable(id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, cmds).success {
            dismissLoadingDialog()
            clearBusy()
            finish()
        }.error {
            if (id3Sdk.isMqttConnected()) {
                dismissLoadingDialog()
                CustomDialog.showReminder(this, it.message)
            }
        })
    }

    private fun requestStatusRefresh() {
        // The loading dialog shown here stays until a data event arrives, the request fails while
        // connected, or MQTT is down when an event arrives.
        showLoadingIfHidden()

        // send refresh
        val cmds = ArrayList<DataCmd<*>>()
        cmds.add(Factory.createCmd("operation_B", 5))
        addObservable(id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmds)
                .success {
                    if (suspended) {
                        return@success
                    }

                    // set timeout handler
                    timeoutState = 5
                    // Posted on the decor view with a literal 15000 ms. It is disarmed by onPause
                    // or by the next didDeviceDataReceive.
                    window.decorView.postDelayed(timeoutTask, 15000)
                }.error {
                    if (id3Sdk.isMqttConnected()) {
                        dismissLoadingDialog()
                        CustomDialog.showReminder(this, it.message)
                    }
                })
    }
    //endregion


    //region Device Event
    override fun didDeviceDataReceive(tag: String?, token: String?, cmdArr: ArrayList<DataCmd<Any>>?) {
        // Events for other devices are ignored, and so is every event while device is null.
        if (tag != device?.mac) return
        // The next event after a timeout restores the menu.
        if (menuStale) {
            menuStale = false
            invalidateOptionsMenu()
        }
        // The error branches above keep the dialog open while MQTT is down, so any event for this
        // device closes it here.
        if (!id3Sdk.isMqttConnected()) {
            dismissLoadingDialog()
        }


        // Data arriving counts as the answer to the refresh, so the pending timeout and its
        // loading dialog are cleared.
        if (timeoutState == 5) {
            window.decorView.removeCallbacks(timeoutTask)
            dismissLoadingDialog()
            timeoutState = -1
        }


        // Skipped inside refreshFromDevice when in timer mode.
        refreshFromDevice()


    }

    /**
     * Status events only clear the stale menu and the dialog; they never move the seek bar.
     */
    override fun didDeviceStatusReceive(tag: String?, token: String?, cmdArr: ArrayList<DataCmd<Any>>?) {
        if (tag != device?.mac) return
        if (menuStale) {
            menuStale = false
            invalidateOptionsMenu()
        }
        if (!id3Sdk.isMqttConnected()) {
            dismissLoadingDialog()
        }
    }

    /**
     * Unlike the data and status handlers, this one does not filter by mac before refreshing.
     */
    override fun didDeviceUpdate(tag: String?, token: String?) {
        super.didDeviceUpdate(tag, token)
        refreshFromDevice()
    }

    override fun didMqConnectionStateChanged(isConnect: Boolean) {
        // The flag is reset before the refresh, so one reconnect triggers at most one request.
        if (isConnect && pendingConnectRefresh) {
            pendingConnectRefresh = false
            requestStatusRefresh()
        }
    }
    //endregion

    //region Helpers
    private fun refreshFromDevice() {
        // Timer-mode targets come from rules and are never overwritten by live device data.
        val dev = device ?: return
        if (timerMode) {
            return
        }
        // Re-fetching gives the latest snapshot of the device's cmds. If the device vanished, the
        // old reference is replaced by null and later events are then ignored.
        device = id3Sdk.getDevice(dev.mac)
        if (device == null) {
            return
        }

        if (controlModel == null){
            return;
        }

        // Live data means any pending operation is over.
        clearBusy()

        // A missing currentPosition_T cmd yields -1, which is passed straight to the bar and
        // label.
        targetTop = readDeviceInt(device!!, "currentPosition_T")
        applyTopProgress(targetTop)


        targetBottom = readDeviceInt(device!!, "currentPosition_B")
        applyBottomProgress(targetBottom)
    }

    /**
     * Parses the cmd data as text, then as a float, and truncates it, so "37.8" becomes 37. A
     * missing cmd gives -1 and null data gives 0. Non-numeric text throws NumberFormatException.
     */
    private fun readDeviceInt(device: Device, cmdName: String): Int {
        val cmd = device.getCmd(cmdName) ?: return -1
        return cmd.getData()?.toString()?.toFloat()?.toInt() ?: 0
    }

    private fun loadTargetFromRules() {
        if (!timerMode) return
        // Defaults of 50/50 are shown first, so they remain visible whenever no rule or timer
        // value overrides them.
        targetTop = 50
        targetBottom = 50

        applyTopProgress(targetTop)
        applyBottomProgress(targetBottom)

        val dev = device ?: return
        if (rules != null) {
            if (rules!!.isNotEmpty()) {
                // Only the first rule whose mac matches is used. With no match, the method returns
                // and the 50/50 defaults stay.
                val rule = rules!!.firstOrNull { it.mac == dev.mac } ?: return
                // This parse is not wrapped in try, so a non-numeric value here throws out of
                // afterInit.
                rule.getCmd("targetPosition_T")?.let { targetTop = it.data.toString().toFloat().toInt() }
                rule.getCmd("targetPosition_B")?.let { targetBottom = it.data.toString().toFloat().toInt() }
                applyTopProgress(targetTop)
                applyBottomProgress(targetBottom)
            }
            return
        }
        val local = timer
        val rule = local?.rule
        if (rule != null) {
            // A failed parse is swallowed and keeps what was already set. For example, if T parses
            // but B fails, B stays at 50.
            try {
                rule.getCmd("targetPosition_T")?.let { targetTop = it.data.toString().toFloat().toInt() }
                rule.getCmd("targetPosition_B")?.let { targetBottom = it.data.toString().toFloat().toInt() }
            } catch (_: Exception) {
            }
            applyTopProgress(targetTop)
            applyBottomProgress(targetBottom)
        }
    }

    /**
     * Updates the text label, the filled progress and the thumb together so they cannot disagree.
     */
    private fun applyTopProgress(progress: Int) {
        controlModel.topText.set(DeviceHelper.getStatusLabel(this, progress))
        binding?.seekBar?.setProgressLeft(progress)
        binding?.seekBar?.setThumbBarprogressLeft(progress.toFloat())
    }

    private fun applyBottomProgress(progress: Int) {
        controlModel.bottomText.set(DeviceHelper.getStatusLabel(this, progress))
        binding?.seekBar?.setProgressRight(progress)
        binding?.seekBar?.setThumbBarprogressRight(progress.toFloat())
    }

    /**
     * Ends with busy true; clearBusy first resets it.
     */
    private fun finishOperation() {
        clearBusy()
        busy = true
    }

    private fun shouldBlockControl(): Boolean {
        // Both rails must be reported as moving by DeviceHelper.isMovingState; otherwise control
        // is blocked.
        val elecMoving = DeviceHelper.isMovingState(device, "currentState_T")
                && DeviceHelper.isMovingState(device, "currentState_B")
        if (!elecMoving) {
            // The reminder text depends on whether the device is a single item.
            val msgId = if (device?.isSingleItem == true) R.string.dialog_message_singleitem_point_set else R.string.dialog_message_subset_point_not_set
            CustomDialog.showReminder(this, getString(msgId))
            return true
        }
        return false
    }

    private fun clearBusy() {
        busy = false
    }

    /**
     * The keys are private, so launch is the only way to build these extras from outside, and it
     * sets only the token.
     */
    companion object Launcher {
        private const val KEY_DEVICE_TOKEN = "object"
        private const val KEY_TIMER_MODE = "tag"
        private const val KEY_RULES = "title"
        private const val KEY_TIMER = "extra"

        fun launch(activity: Activity, token: String?) {
            val intent = Intent(activity, TDBUActivity::class.java)
            // A null token leaves the extra unset; onStart then finishes the activity if no device
            // is found.
            if (token != null) {
                intent.putExtra(KEY_DEVICE_TOKEN, token)
            }
            activity.startActivity(intent)
        }
    }
    //endregion
}
