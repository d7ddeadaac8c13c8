/*
 * Lists the current user's staff authorization cases and lets the user add one by scanning a QR
 * code, close one, or delete a closed one. A scan runs through startScan and its permission
 * checks, then scanLauncher, checkCode, authorizeStaff and finally reload. Close and delete each
 * pass through a confirmation dialog and then call loadCases. loadCases refills staffCases and
 * hands it to the adapter, whose view holders build each row's model in buttonModel. managerMode,
 * read in initData, hides the scan button in afterInit and is copied into every row model.
 */
package com.solmeno.id3.ui.module.authorize

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.StaffCase
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityStaffManageBinding
import com.solmeno.id3.ui.module.authorize.xmlmodel.StaffXmlModel
import com.solmeno.id3.ui.module.scan.ScanActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.journeyapps.barcodescanner.ScanContract
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.PermissionRequester
import com.journeyapps.barcodescanner.ScanOptions
import com.journeyapps.barcodescanner.ScanIntentResult

open class StaffManageActivity : BaseSingleRecyclerViewActivity<ActivityStaffManageBinding>() {
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. TextUtils.isEmpty treats null contents as
     * empty, so a scan that returns no text also shows the error reminder.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        if (!TextUtils.isEmpty(result.contents)) {
            val serialNumber = result.contents
            checkCode(serialNumber)
        } else {
            CustomDialog.showReminder(this, getString(R.string.transfer_step5_error_des))
        }
    }

    /**
     * Set in initData from DeviceHelper.isCurrentHomeShared(). When true, the scan button is
     * hidden and every StaffCase row model gets checked set to true.
     */
    private var managerMode: Boolean = false
    /**
     * Backing list passed to the adapter on each load. It is cleared and refilled in place rather
     * than replaced.
     */
    private val staffCases = ArrayList<StaffCase>()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StaffManageActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_staff_manage

    override fun initData() {
        managerMode = DeviceHelper.isCurrentHomeShared()
    }

    override fun afterInit() {
        if (managerMode) {
            binding?.actionButton?.visibility = View.GONE
        } else {
            binding?.actionButton?.visibility = View.VISIBLE
        }
        binding?.actionButton?.setOnClickListener {
            startScan()
        }
    }

    private fun startScan() {
        // Below Android Q, storage and camera are requested together under code 102. The camera
        // check below runs only once that request has been answered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            PermissionRequester.requestPermissions(this, 102,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"), null)
            return
        }
        // Reached directly on Android Q and later, or below Q once both permissions are held. If
        // camera access is missing and a rationale is due, the rationale is shown instead of
        // asking again. Otherwise request code 8738 asks for the camera alone, and
        // onRequestPermissionsResult resumes from here.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                ActivityHelper.showPermissionRationale(this)
            } else {
                requestPermissions(arrayOf("android.permission.CAMERA"), 8738)
            }
            return
        }
        // Restricts scanning to QR codes on camera 0, with no beep and the barcode image kept.
        // ScanActivity is used as the capture screen, and the result arrives in scanLauncher.
        val options = ScanOptions().apply {
            setDesiredBarcodeFormats("QR_CODE")
            setPrompt(getString(R.string.title_scan_qr_code))
            setCameraId(0)
            setBeepEnabled(false)
            setBarcodeImageEnabled(true)
            setCaptureActivity(ScanActivity::class.java)
        }
        scanLauncher.launch(options)
    }

    private fun getStatusText(status: Int): String {
        // Maps case status codes to labels: 4 and 9 have their own text, and every other value
        // shows as processing. Example: a status of 7 gives the staff_processing string.
        return when (status) {
            4 -> getString(R.string.staff_completes)
            9 -> getString(R.string.closed)
            else -> getString(R.string.staff_processing)
        }
    }

    // 关闭授权，弹出对话框提醒
    private fun confirmClose(caseNo: String) {
        // Only the positive button acts. It asks the SDK to close the case and, on success,
        // reloads the list with loadCases directly, not through the overridable reload. The
        // negative listener is empty and does nothing further.
        CustomDialog.showYesNoDialogWithListeners(
            this@StaffManageActivity,
            getString(R.string.dialog_title_attention),
            getString(R.string.dialog_close_case),
            getString(R.string.close),
            DialogInterface.OnClickListener { di, _ ->
                run {
                    val observable = id3Sdk.closeCasesByUser(caseNo)
                        .success {
                            loadCases()
                        }
                        .error {
                        CustomDialog.showReminder(this, it.message)
                    }
                    addObservable(observable)
                }
            },
            DialogInterface.OnClickListener { _, _ ->

            }
        )
    }

    // 删除授权，弹出对话框提醒
    private fun confirmDelete(caseNo: String) {
        // Same flow as confirmClose but calls hideCasesByUser. buttonModel routes here only for
        // cases whose status is 9.
        CustomDialog.showYesNoDialogWithListeners(
            this@StaffManageActivity,
            getString(R.string.dialog_title_attention),
            getString(R.string.dialog_delete_case),
            getString(R.string.delete),
            DialogInterface.OnClickListener { di, _ ->
                run {
                    val observable = id3Sdk.hideCasesByUser(caseNo)
                        .success {
                            loadCases()
                        }
                        .error {
                            CustomDialog.showReminder(this, it.message)
                        }
                    addObservable(observable)
                }
            },
            DialogInterface.OnClickListener { _, _ ->

            }
        )
    }

    // 检查授权链接是否有效
    private fun checkCode(serialNumber:String) {
        // Validation comes first: authorizeStaff runs only when the check succeeds. A failed check
        // shows its message and ends the flow.
        val observable = id3Sdk.doCheckCode(serialNumber)
            .success {
                authorizeStaff(serialNumber)
            }
            .error {
                CustomDialog.showReminder(this, it.message)
            }
        addObservable(observable)
    }

    // 进行授权
    fun authorizeStaff(serialNumber:String) {
        // On success reload() runs before the success reminder is shown. Because reload is open, a
        // subclass that overrides it changes what is refreshed here.
        val observable = id3Sdk.doauthorize(serialNumber)
            .success {
                reload()
                CustomDialog.showReminder(this, getString(R.string.dialog_message_authorization_successful))
            }
            .error {
                CustomDialog.showReminder(this, it.message)
            }
        addObservable(observable)
    }

    // 加载授权用户列表
    fun loadCases() {
            // The loading indicator is dismissed in both the success and error branches, so it is
            // cleared whichever way the request ends.
            showLoading()
            val observable = id3Sdk.getAllCasesByUser()
                .success {
                    dismissLoadingDialog()
                    // An empty result clears the previous list on screen.
                    staffCases.clear()
                    staffCases.addAll(it)
                    adapter.setData(staffCases)
                }
                .error {
                    dismissLoadingDialog()
                    // Errors are shown only when DeviceHelper.isValidCode accepts the error code.
                    // Any other failure dismisses the loading indicator without a message and
                    // leaves the previous list on screen.
                    if (DeviceHelper.isValidCode(it.code)) {
                        CustomDialog.showReminder(this, it.message)
                    }
                }
            addObservable(observable)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the permission requests from startScan are handled here. On a grant the scan flow
        // starts again.
        if (requestCode == 8738) {
            // 8738 requests only the camera, so the first result alone decides.
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan()
            }
        }
        if (requestCode == 102) {
            // 102 covers storage and camera, so every entry must be granted. For example,
            // [GRANTED, DENIED] leaves the scan unstarted and shows no message.
            if (grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startScan()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including the return from the scan screen, so the list is refetched
        // each time the activity becomes visible.
        reload()
    }

    /**
     * Open hook called by onStart and authorizeStaff. Close and delete bypass it and call
     * loadCases.
     */
    open fun reload() {
        loadCases()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setupEmptyView() {

    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_staff_manager
    }

    override fun getRecyclerView(): RecyclerView {
        // binding is nullable and forced here, so calling this before the binding exists throws.
        return binding?.recyclerView!!
    }

    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                // attachToRoot is false because RecyclerView adds the item view itself. The parent
                // is still passed so that the item's layout params are resolved against it.
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@StaffManageActivity),
                    getItemLayoutId(),
                    parent,
                    false
                )
                // viewHolder is overwritten on each creation, so it refers only to the most recent
                // holder. adjustItemSize runs once per holder, when the holder is created, and
                // each row's model comes from buttonModel.
                viewHolder = (object : BaseBindingViewHolder(binding) {
                    init {
                        adjustItemSize(this.binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return buttonModel(position, item, this)
                    }
                })
                return viewHolder!!
            }
        }
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        // Returns an unfilled model. The holders built in createAdapter get their models from
        // buttonModel instead.
        return StaffXmlModel()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Default LinearLayoutManager, giving a vertical list.
        return LinearLayoutManager(this)
    }

    /**
     * Builds one row's bindable model from a StaffCase; any other item yields an empty
     * StaffXmlModel. The field names do not match their content: phone holds the customer email,
     * email holds the staff email, firstName holds the case number and lastName holds the status
     * label.
     */
    open fun buttonModel(position: Int, item: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val xmlModel = StaffXmlModel()

        if (item is StaffCase) {
            xmlModel.phone.set(item.customEmail)
            xmlModel.email.set(item.staffEmail)
            xmlModel.firstName.set(item.caseNo)
            // Times are numeric strings parsed with toLong, which throws NumberFormatException on
            // non-numeric text. A null time leaves the field null.
            xmlModel.title.set(if (item.createTime != null) ActivityHelper.formatDateTime(item.createTime!!.toLong()) else null)
            xmlModel.subtitle.set(if (item.expireTime != null) ActivityHelper.formatDateTime(item.expireTime!!.toLong()) else null)
            // A non-empty closeTime replaces the expiry time in subtitle, so a case with a close
            // time shows that time instead.
            if (!TextUtils.isEmpty(item.closeTime)) {
                xmlModel.subtitle.set(if (item.closeTime != null) ActivityHelper.formatDateTime(item.closeTime!!.toLong()) else null)
            }
            xmlModel.deleteClick = View.OnClickListener {
                // Deletion is allowed only for status 9. Any other status, including null, shows
                // the staff_delete_error reminder.
                if (item.caseStatus != 9) {
                    CustomDialog.showReminder(this, getString(R.string.staff_delete_error))
                } else {
                    confirmDelete(item.caseNo)
                }
            }
            xmlModel.closeClick = View.OnClickListener {
                confirmClose(item.caseNo)
            }
            xmlModel.expandClick = View.OnClickListener {
                // Flips enabled on this row's own model instance, the same one the binding holds.
                xmlModel.enabled.set(!xmlModel.enabled.get())
            }
            xmlModel.emailClick = View.OnClickListener {
                CustomDialog.showEditDialog(this@StaffManageActivity, getString(R.string.staff_authorized), item.customEmail, getString(R.string.ok))
            }
            xmlModel.staffEmailClick = View.OnClickListener {
                CustomDialog.showEditDialog(this@StaffManageActivity, getString(R.string.staff_authorized), item.staffEmail, getString(R.string.ok))
            }
            // editable mirrors the delete rule: it is true only for status 9 and false for null.
            xmlModel.editable.set(item.caseStatus != null && item.caseStatus == 9)
            // caseStatus is forced non-null here, so a case without a status throws.
            xmlModel.lastName.set(getStatusText(item.caseStatus!!))
            // Only the last row gets visible set to false; with 3 items, position 2 is false and
            // positions 0 and 1 are true. The check uses the adapter's count at the moment the row
            // is bound.
            if (position == adapter.itemCount - 1) {
                xmlModel.visible.set(false)
            } else {
                xmlModel.visible.set(true)
            }
            xmlModel.checked.set(managerMode)
        }

        return xmlModel
    }
}
