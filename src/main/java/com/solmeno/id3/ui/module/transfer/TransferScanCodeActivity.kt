/*
 * Scans a QR transfer code, looks up the sender and area for it, asks the user to confirm, and
 * then waits for the transfer to end. Control runs from the scan in initView, through
 * fetchTransferInfo to step 1, then on the yes click through confirmTransfer to step 2. Step 2
 * starts a 120 s countdown and polls the result every 5 s. Three model flags pick what step 2
 * shows: timerEnabled means waiting, sceneEnabled means success and scanEnabled means failure. The
 * countdown stores the seconds left as text in sceneName, and the polling loop reads them back
 * from there.
 */
package com.solmeno.id3.ui.module.transfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityTransferScancodeBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.scan.ScanActivity
import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.smarthome.app.connector.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import unnamed.PermissionRequester

class TransferScanCodeActivity : BaseBindingActivity<ActivityTransferScancodeBinding>() {
    companion object {
        /**
         * This callback runs from refreshView when step 2 reaches the success state, and it is
         * cleared once the activity finishes.
         */
        var onTransferFinished: (() -> Unit)? = null

        fun launch(activity: Activity, onFinish: (() -> Unit)?) {
            val intent = Intent(activity, TransferScanCodeActivity::class.java)
            activity.startActivity(intent)
            onTransferFinished = onFinish
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private val xmlModel by lazy { TransferXmlModel() }

    private var transferCode = ""
    private var fromUser = ""
    private var areaName = ""

    /**
     * Set from every poll result; it is true only when the result string equals "END".
     */
    private var transferEnded = false

    private val timeoutMillis = 5000L

    override fun initView() {
        startScan()
    }

    override fun afterInit() {
        super.afterInit()
        // Built here but started only when refreshView(2) runs with timerEnabled set. Each tick
        // writes the whole seconds left, so 119500 ms left shows "119".
        countDownTimer = object : CountDownTimer(120000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                xmlModel.sceneName.set((millisUntilFinished / 1000).toString())
            }

            // Time ran out before any poll returned "END", so the screen switches to the failure
            // display.
            override fun onFinish() {
                xmlModel.sceneName.set("0")
                showErrorState()
            }
        }
    }

    private fun showErrorState() {
        xmlModel.sceneEnabled.set(false)
        xmlModel.timerEnabled.set(false)
        xmlModel.scanEnabled.set(true)
        refreshView(2)
    }

    private fun showSuccessState() {
        xmlModel.timerEnabled.set(false)
        xmlModel.scanEnabled.set(false)
        xmlModel.sceneEnabled.set(true)
        refreshView(2)
    }

    override fun initData() {
        xmlModel.setNextClick {
            // Only step 2, whether success or failure, leads to the main screen; before that, next
            // does nothing.
            if (xmlModel.currentStep.get() == 2) {
                MainActivity.launcher.start(this)
                finish()
            }
        }
        xmlModel.setYesClick {
            confirmTransfer()
        }
        xmlModel.setNoClick {
        }

        binding?.setModel(xmlModel)
    }

    override fun getLayoutId() = R.layout.activity_transfer_scancode

    /**
     * Registered in a field initializer because AndroidX requires registration before the activity
     * starts. An empty or null scan result shows an error dialog, and confirming it closes the
     * screen.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        if (!TextUtils.isEmpty(result.contents)) {
            transferCode = result.contents
            fetchTransferInfo(transferCode)
        } else {
            CustomDialog.showConfirmDialog(this, getString(R.string.transfer_step5_error_des)) { _, _ -> finish() }
        }
    }

    private fun startScan() {
        // Below Android Q, storage and camera are requested together; the scan waits for that
        // result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ) {
            PermissionRequester.requestPermissions(
                this,
                102,
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                null
            )
            return
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request missing camera permission.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                ActivityHelper.showPermissionRationale(this)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    0x2222
                )
            }

        } else {
            // Only QR codes are accepted, with the app's own capture activity, no beep and no
            // prompt text.
            val options = ScanOptions().apply {
                setDesiredBarcodeFormats("QR_CODE")
                setPrompt("")
                setCameraId(0)
                setBeepEnabled(false)
                setBarcodeImageEnabled(true)
                setCaptureActivity(ScanActivity::class.java)
            }
            scanLauncher.launch(options)
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a granted camera request with code 0x2222, or a fully granted request with code 102,
        // restarts the scan; a denial leaves the screen without a scanner.
        if (requestCode == 102 && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            startScan()
        }
        if (requestCode == 0x2222) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan()
            }
        }
    }

    /**
     * On success the screen goes to step 1 with the sender and area. On error it goes to step 2
     * with scanEnabled set, which refreshView shows as failure.
     */
    private fun fetchTransferInfo(code: String) {
        showLoadingIfHidden()
        addObservable(
            id3Sdk.getTransferCodeInfo(code)
                .success { info ->
                    dismissLoadingDialog()
                    fromUser = info.fromUser
                    areaName = info.areaName
                    refreshView(1)
                }
                .error { e ->
                    dismissLoadingDialog()
                    xmlModel.scanEnabled.set(true)
                    refreshView(2)
                }
        )
    }

    /**
     * Each call returns early unless the screen is on step 2. It waits 5 s, sends one result query
     * without waiting for its answer, then calls itself again while seconds remain and the timer
     * is still on. Queries therefore repeat about every 5 s until success or timeout.
     */
    private fun startPolling(code: String) {
        lifecycleScope.launch {
            if (xmlModel.currentStep.get() != 2) {
                return@launch
            }
            delay(timeoutMillis)
            addObservable(
                id3Sdk.getTransferResult(code).success { result ->
                    transferEnded = result == "END"
                    // Only a transfer still in progress turns to success, once.
                    if (transferEnded && xmlModel.timerEnabled.get()) {
                        showSuccessState()
                    }
                }
            )
            // Reads the seconds left that the countdown wrote; a null value counts as 0 and stops
            // the loop.
            val time = xmlModel.sceneName.get()?.toLong() ?: 0L
            if (time > 0 && xmlModel.timerEnabled.get()) {
                startPolling(code)
            }
        }
    }

    /**
     * On success, timerEnabled makes refreshView(2) start the countdown and polling. On failure a
     * tip dialog appears and the screen stays on step 1.
     */
    private fun confirmTransfer() {
        addObservable(
            id3Sdk.confirmTransfer(transferCode).success {
                xmlModel.timerEnabled.set(true)
                refreshView(2)
            }.error { e ->
                CustomDialog.showTipDialog(this, e.message)
            }
        )
    }

    /**
     * Back handling, the next click and polling all read the step stored here.
     */
    private fun refreshView(step: Int) {
        xmlModel.currentStep.set(step)
        when (step) {
            1 -> {
                xmlModel.icon.set(null)
                xmlModel.fileName.set(getString(R.string.transfer_scan_step2_des, areaName))
                xmlModel.configName.set(fromUser)
            }

            // Three flag checks run in turn, and a later match overwrites the text and icon set by
            // an earlier one. For example, after showSuccessState only sceneEnabled is true, so
            // the callback runs, the success text and icon are shown and the countdown stops.
            2 -> {
                setBackVisible(false)
                xmlModel.configName.set(getString(R.string.migrating))
                xmlModel.fileName.set("")
                if (xmlModel.sceneEnabled.get()) {
                    onTransferFinished?.invoke()
                    xmlModel.configName.set(getString(R.string.transfer_step5_success_des))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    countDownTimer?.cancel()
                }
                if (xmlModel.scanEnabled.get()) {
                    xmlModel.configName.set(getString(R.string.transfer_step5_error_des))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    countDownTimer?.cancel()
                }
                if (xmlModel.timerEnabled.get()) {
                    xmlModel.icon.set(null)
                    // CountDownTimer.start begins again from the full 120 s each time this branch
                    // runs.
                    countDownTimer?.start()
                    startPolling(transferCode)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling here stops ticks and the timeout from touching the model after the activity
        // is destroyed.
        countDownTimer?.cancel()
        if (isFinishing) {
            onTransferFinished = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back is ignored throughout step 2, whether waiting, succeeded or failed, so the user
        // leaves through the next button.
        if (xmlModel.currentStep.get() == 2) {
            return
        }
        finish()
        super.onBackPressed()
    }
}
