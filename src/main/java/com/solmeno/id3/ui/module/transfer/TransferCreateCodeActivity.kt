/*
 * Runs a multi-step wizard that hands the configuration of one of the user's non-shared homes to
 * another account. The user picks a home, which is checked for existing authorized accounts, then
 * sets options, confirms, and gets a transfer code shown as a QR image under a ten-minute
 * countdown. While the code is shown, a coroutine loop polls every second for the receiving
 * account. After the user approves, a two-minute countdown runs while a second loop polls the
 * transfer result. currentStep in the shared model picks the visible page and stops each loop, and
 * both outcomes end on step 6, which fires the static finish callback.
 */
package com.solmeno.id3.ui.module.transfer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.data.Scope
import com.solmeno.id3.sdk.data.response.GetAuthorizedResponse
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityTransferCreatecodeBinding
import com.solmeno.id3.ui.databinding.ActivityTransferCreatecodeBindingImpl
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel
import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DeviceHelper
import androidx.lifecycle.lifecycleScope
import unnamed.QrCodeUtils
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TransferCreateCodeActivity : BaseSingleRecyclerViewActivity<ActivityTransferCreatecodeBinding>() {

    /**
     * Holds every observable flag and text the layout binds to; its currentStep also gates the two
     * polling loops.
     */
    private val transferModel by lazy { TransferXmlModel() }

    /**
     * Position of the highlighted home row; starts at 0, so the first home is selected by default.
     */
    private var selectedIndex = 0
    /**
     * Position of the home that last passed the authorized-account check; -1 means none yet, so
     * the first check always resets the options.
     */
    private var confirmedIndex = -1

    private var destUserFound = false
    /**
     * Set by the result poll when the server answers "END"; it also stops further result polling.
     */
    private var transferEnded = false

    private val homes = arrayListOf<Home>()

    /**
     * Code from the last successful code request; startTransfer2 and the result poll reuse it.
     */
    private var transferCode = ""

    /**
     * Filled in by createItemModel when the selected row is bound, not directly by clicks.
     */
    private var selectedHomeCode = ""
    private var selectedHomeName = ""

    /**
     * Email returned by the receiving-account poll, shown on step 5.
     */
    private var destUserEmail = ""

    /**
     * Both timers are built once in createTimers and reused with start() and cancel().
     */
    private var codeTimer: CountDownTimer? = null
    private var migrateTimer: CountDownTimer? = null

    private val grayTextColor = R.color.textGrayColor
    /**
     * Size passed to QrCodeUtils for the generated code bitmap.
     */
    private var qrWidth = 700
    private var qrHeight = 700
    /**
     * Wait in milliseconds before each poll request.
     */
    private val pollInterval = 1000L

    override fun initData() {
        super.initData()

        // Timers must exist before any step starts or cancels them; setStep(0) then shows the home
        // list page.
        createTimers()

        setStep(0)
    }

    override fun bindListeners() {
        // These toggles only flip flags: step 3 later requires showHint and confirmChecked, and
        // requestTransferCode reads timerEnabled and sceneEnabled.
        transferModel.setTransTimerClick {
            transferModel.timerEnabled.set(!transferModel.timerEnabled.get())
        }
        transferModel.setTransSceneClick {
            transferModel.sceneEnabled.set(!transferModel.sceneEnabled.get())
        }
        transferModel.setKnowClick {
            transferModel.showHint.set(!transferModel.showHint.get())
        }
        transferModel.setConfirmClick {
            transferModel.confirmChecked.set(!transferModel.confirmChecked.get())
        }

        // Next drives steps 1, 2, 3 and 6 through advanceStep; Yes starts the migration from step
        // 5.
        transferModel.setNextClick {
            advanceStep()
        }

        transferModel.setYesClick {
            startTransfer2()
        }

        transferModel.setNoClick {
        }

        transferModel.setSelectLocationClick {
            setStep(1)
        }

        transferModel.setSelectConfigrationClick {

            // The options page opens only after a home passed the authorized-account check in
            // onDestUsersLoaded.
            if (!transferModel.confirmEnabled.get()) {
                return@setSelectConfigrationClick
            }

            setStep(2)
        }

        transferModel.setMigratingClick {
            // The confirmation page opens only after the options were accepted on step 2.
            if (!transferModel.transferEnabled.get()) {
                return@setMigratingClick
            }

            setStep(3)
        }

        // Both start off, so later pages stay locked until earlier steps enable them.
        transferModel.cancelEnabled.set(false)

        transferModel.transferEnabled.set(false)

        binding?.setModel(transferModel)
    }

    private fun requestTransferCode() {
        // Scope carries the two option toggles into the code request.
        val scope = Scope()
        scope.scene = transferModel.sceneEnabled.get()
        scope.timer = transferModel.timerEnabled.get()

        showLoadingIfHidden()

        id3Sdk.getConfigTransferCode(selectedHomeCode, scope)
            .success {

                dismissLoadingDialog()

                // A null or empty code counts as failure and leaves the wizard on step 3.
                if (it.isNullOrEmpty()) {
                    CustomDialog.showReminder(this@TransferCreateCodeActivity, "Error")
                    return@success
                }

                transferModel.cancelEnabled.set(true)

                // Step 4 must be set before polling starts, because pollDestUser stops unless
                // currentStep is 4 and repeats only while the countdown's remaining seconds are
                // above zero.
                setStep(4)
                showQrCode(it)

                codeTimer?.start()
                pollDestUser(it)
            }
            .error {
                dismissLoadingDialog()
                CustomDialog.showReminder(this@TransferCreateCodeActivity, it.message)
            }
            .let { addObservable(it) }
    }

    private fun showTransferFailed() {
        // Clearing migrating before setStep(6) makes step 6 show the outcome instead of starting
        // the migrate countdown; showTransferSuccess below relies on the same order.
        transferModel.transferSuccess.set(false)
        transferModel.migrating.set(false)
        transferModel.transferFailed.set(true)
        setStep(6)
    }

    private fun showTransferSuccess() {
        transferModel.migrating.set(false)
        transferModel.transferFailed.set(false)
        transferModel.transferSuccess.set(true)
        setStep(6)
    }

    // 点击“下一步”按钮进入下一步，或成功/失败时关闭当前页面
    private fun advanceStep() {
        // After a failure, Next only closes the page.
        if (transferModel.transferFailed.get()) {
            finish()
            return
        }

        when (transferModel.currentStep.get()) {
            1 -> {
                showLoadingIfHidden()
                // Step 1 asks which accounts already hold this home; the answer goes to
                // onDestUsersLoaded or onDestUsersError.
                id3Sdk.doRequestGetHomeAuthorized(selectedHomeCode)
                    .success {
                        onDestUsersLoaded(it)
                    }
                    .error {
                        onDestUsersError(it)
                    }
                    .let { addObservable(it) }
            }
            2 -> {
                // Accepting the options unlocks the confirmation entry and returns to the main
                // page.
                transferModel.transferEnabled.set(true)
                setStep(0)
            }
            3 -> {
                if (transferModel.showHint.get() && transferModel.confirmChecked.get()) {
                    requestTransferCode()
                } else {
                    CustomDialog.showReminder(
                        this@TransferCreateCodeActivity,
                        getString(R.string.dialog_transfer_step3_error)
                    )
                }
            }
            6 -> {
                // On success the main screen opens before this page closes; otherwise the page
                // just closes.
                if (transferModel.transferSuccess.get()) {
                    MainActivity.launcher.start(this)
                }
                finish()
            }
        }
    }

    private fun onDestUsersLoaded(list: ArrayList<GetAuthorizedResponse.DestAccount>) {
        dismissLoadingDialog()

        // A home with any authorized account can't be transferred; the dialog's button closes the
        // page and fires the finish callback.
        if (list.isNotEmpty()) {
            CustomDialog.showTitledDialog(this@TransferCreateCodeActivity,
                getString(R.string.reminder),
                getString(R.string.dialog_des_transcode_location_need_untie),
                { _, _ ->
                    finish()
                    finishCallback?.invoke()
                }
            )
            return
        }

        // Picking a different home than the last one confirmed resets the options. Example:
        // confirmed 0, now selected 2, so scene and timer turn back on and steps 3 and later lock
        // again; checking home 2 again keeps the chosen options.
        if (confirmedIndex != selectedIndex) {
            transferModel.sceneEnabled.set(true)
            transferModel.timerEnabled.set(true)
            transferModel.transferEnabled.set(false)
            transferModel.cancelEnabled.set(false)
        }

        transferModel.confirmEnabled.set(true)
        confirmedIndex = selectedIndex

        setStep(0)
    }

    private fun onDestUsersError(e: ApiException) {
        dismissLoadingDialog()
        // Only codes that DeviceHelper.isValidCode accepts get a reminder. Other errors just dismiss
        // the loading dialog.
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this@TransferCreateCodeActivity, e.message)
        }
    }

    override fun createItemModel(
        position: Int,
        item: Any?,
        binding: ViewDataBinding
    ): BaseXmlModel {
        // Builds one row model per home; binding the selected row also records its home code and
        // name for later requests.
        val model = LocationItemXmlModel()

        if (item is Home) {
            model.name.set(item.name)
            model.selected.set(selectedIndex == position)

            if (model.selected.get()) {
                selectedHomeCode = item.code
                selectedHomeName = item.name
            }

            model.setItemClick {
                onItemSelected(position, item, binding)
            }

            // Only the last row has no divider.
            if (position == adapter.itemCount - 1) {
                model.divider.set(false)
            } else {
                model.divider.set(true)
            }
        }
        return model
    }

    private fun createTimers() {
        // 120 s at one-second ticks. Each tick writes the remaining whole seconds into sceneName
        // as text, which pollTransferResult parses to decide whether to keep polling; finishing
        // writes "0" and marks the transfer failed.
        migrateTimer = object : CountDownTimer(120_000, 1_000) {
            override fun onFinish() {
                transferModel.sceneName.set("0")
                showTransferFailed()
            }

            override fun onTick(millisUntilFinished: Long) {
                transferModel.sceneName.set((millisUntilFinished / 1_000).toString())
            }
        }

        // 600 s at one-second ticks. Each tick stores remaining seconds in timestamp, read by
        // pollDestUser, and shows mm:ss. Example: 125_000 ms gives minutes 2 and seconds 125 % 60
        // = 5, so "Time remaining: 02:05". Expiry marks the transfer failed.
        codeTimer = object : CountDownTimer(600_000, 1_000) {
            override fun onFinish() {
                transferModel.locationName.set("0")
                showTransferFailed()
            }

            override fun onTick(millisUntilFinished: Long) {

                transferModel.timestamp.set(millisUntilFinished / 1_000)

                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                val minutesText = String.format("%02d", minutes)
                val secondsText = String.format("%02d", seconds)
                transferModel.locationName.set("Time remaining: " + minutesText + ":" + secondsText)
            }

        }
    }

    private fun onItemSelected(position: Int, item: Any, binding: ViewDataBinding) {
        // Notifying both the old and new rows makes them rebind through createItemModel, which
        // refreshes their selected state and the stored home code and name.
        if (item is Home && selectedIndex != position) {
            adapter.notifyItemChanged(selectedIndex)
            selectedIndex = position
            adapter.notifyItemChanged(selectedIndex)
        }
    }

    fun setStep(step: Int) {
        // The step is stored first, so every case, including 5, gets it. Steps 3 and 5 cancel the
        // code countdown; step 6 starts the migrate countdown while migrating and otherwise shows
        // the outcome.
        transferModel.currentStep.set(step)
        when (step) {
            1 -> {
                transferModel.currentStep.set(1)
                transferModel.configName.set(getString(R.string.transfer_step1_des))
            }
            2 -> {
                transferModel.currentStep.set(2)
                transferModel.configName.set(getString(R.string.transfer_step2_title))
                transferModel.fileName.set(getString(R.string.transfer_step2_des))
                transferModel.deviceName.set(getString(R.string.transfer_step2_des_red))
            }
            3 -> {
                codeTimer?.cancel()
                transferModel.currentStep.set(3)
                val content = getString(R.string.trans_location, selectedHomeName)
                val ssn = SpannableString(content)
                // Colors only the final ten characters of the formatted title.
                ssn.setSpan(ForegroundColorSpan(Color.parseColor("#7E91AD")), ssn.length - 10, ssn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                (binding as? ActivityTransferCreatecodeBindingImpl)?.titleText?.text = ssn

                // Chooses the description matching the toggles: both, timer only, scene only, or
                // neither.
                if (transferModel.sceneEnabled.get() && transferModel.timerEnabled.get()) {
                    transferModel.fileName.set(getString(R.string.transfer_step3_des_hasAll))
                } else if (transferModel.timerEnabled.get()) {
                    transferModel.fileName.set(getString(R.string.transfer_step3_des_hasTimer))
                } else if (transferModel.sceneEnabled.get()) {
                    transferModel.fileName.set(getString(R.string.transfer_step3_des_hasScene))
                } else {
                    transferModel.fileName.set(getString(R.string.transfer_step3_des_normal))
                }
            }
            4 -> {
                transferModel.currentStep.set(4)
                transferModel.configName.set(DeviceHelper.getUserDisplayName(id3Sdk.curUser))
            }
            5 -> {
                codeTimer?.cancel()
                transferModel.fileName.set(getString(R.string.transfer_step5_des, selectedHomeName))
                transferModel.configName.set(destUserEmail)
            }
            6 -> {
                // The back arrow is hidden here, and onBackPressed also ignores back on this step.
                setBackVisible(false)
                if (transferModel.migrating.get()) {
                    transferModel.configName.set(getString(R.string.migrating))
                    transferModel.icon.set(null)
                    migrateTimer?.start()
                } else {
                    // Either outcome fires the finish callback and stops the migrate countdown.
                    if (transferModel.transferSuccess.get()) {
                        // 迁移成功
                        invokeFinishCallback()
                        transferModel.configName.set(getString(R.string.transfer_step5_success_des))
                        transferModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                        migrateTimer?.cancel()
                    }
                    if (transferModel.transferFailed.get()) {
                        // 迁移失败
                        invokeFinishCallback()
                        transferModel.configName.set(getString(R.string.transfer_step5_error_des))
                        transferModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                        migrateTimer?.cancel()
                    }
                }
            }
        }
    }

    fun showQrCode(code: String) {
        // Kept for startTransfer2 and the result poll.
        transferCode = code

        val qrBitmap = QrCodeUtils.createQrCode(code, qrWidth, qrHeight)
        binding?.backImage!!.setImageBitmap(qrBitmap)
    }

    // 不响应返回键的部分页面
    override fun onBackPressed() {
        // Back is ignored once the outcome page is shown.
        if (transferModel.currentStep.get() == 6) {
            return
        }

        // On inner steps, back returns to the main page and cancels the code countdown unless an
        // outcome is already set; on step 0 it leaves the activity.
        if (transferModel.currentStep.get() > 0) {
            if (transferModel.transferFailed.get()) {
                return
            }
            if (transferModel.transferSuccess.get()) {
                return
            }
            transferModel.migrating.set(false)
            transferModel.transferFailed.set(false)
            codeTimer?.cancel()
            setStep(0)
        } else {
            super.onBackPressed()
        }
    }

    // 过滤共享的家庭
    override fun onStart() {
        super.onStart()
        // Rebuilt each time the activity starts, so the list follows the current home list without
        // shared homes.
        homes.clear()
        for (home in id3Sdk.homeList) {
            if (!home.isShared) {
                homes.add(home)
            }
        }
        adapter.setData(homes)
    }

    // 已经切换到迁移场景的函数
    fun startTransfer2() {

        // migrating must be set before setStep(6) so step 6 starts the migrate countdown and the
        // result poll's step check passes.
        transferModel.migrating.set(true)
        setStep(6)

        // 请求开启迁移
        id3Sdk.startTransfer(transferCode)
            .success {
                pollTransferResult(transferCode)
            }
            .error {
            }
            .let { addObservable(it) }
    }

    // 开启 非当前用户主账号 获取 迁移信息
    private fun pollDestUser(code: String) {
        // Each round launches a new coroutine: it stops if the page left step 4, waits
        // pollInterval, sends one request, then starts the next round while timestamp is above
        // zero. A non-empty email moves to step 5, which cancels the countdown, and the step
        // change ends the loop.
        lifecycleScope.launch {

            if (transferModel.currentStep.get() != 4) {
                return@launch
            }

            delay(pollInterval)
            id3Sdk.getDestUserInTransfer(code)
                .success {
                    destUserFound = true
                    destUserEmail = it
                    if (destUserFound && destUserEmail.isNotEmpty()) {
                        setStep(5)
                    }
                }
                .let { addObservable(it) }

            if ((transferModel.timestamp.get() ?: 0L) > 0L) {
                pollDestUser(code)
            }
        }
    }

    private fun pollTransferResult(code: String) {
        // Same pattern as pollDestUser, but bound to step 6 and the migrate countdown.
        lifecycleScope.launch {
            if (transferModel.currentStep.get() != 6) {
                return@launch
            }
            delay(pollInterval)

            id3Sdk.getTransferResult(code)
                .success {
                    transferEnded = it == "END"
                    // Only a transfer still migrating turns to success, once.
                    if (transferEnded && transferModel.migrating.get()) {
                        transferModel.transferSuccess.set(true)
                        showTransferSuccess()
                    }
                }
                .let { addObservable(it) }

            // sceneName holds the migrate countdown's remaining seconds. When the timer finishes
            // it writes "0", which ends this loop. A finished transfer also ends it.
            if (!transferEnded && (transferModel.sceneName.get()?.toLong() ?: 0L) > 0L) {
                pollTransferResult(code)
            }
        }
    }

    fun invokeFinishCallback() {
        // Does nothing when no callback was set.
        finishCallback?.invoke()
    }

    override fun initView() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_createcode
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_location_transfer
    }

    override fun getRecyclerView(): RecyclerView {
        // codeList hosts the home rows.
        return binding?.codeList!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The static callback is cleared only when the activity really finishes, so a recreated
        // instance keeps it.
        if (isFinishing) {
            finishCallback = null
        }
    }

    companion object {

        /**
         * Held statically because launch sets it on the companion, not on an activity instance.
         */
        private var finishCallback: (() -> Unit)? = null

        fun launch(activity: Activity, callback: (() -> Unit)?) {
            // The callback is stored right after starting the activity and read only later, from
            // the dialog or step 6.
            activity.startActivity(Intent(activity, TransferCreateCodeActivity::class.java))
            setFinishCallback(callback)
        }

        fun setFinishCallback(callback: (() -> Unit)?) {
            finishCallback = callback
        }
    }
}
