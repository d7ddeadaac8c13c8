/*
 * Settings screen for the signed-in user: it fills a SettingXmlModel with the user's name and
 * logo, connects each row's click listener to a private handler, and binds the model to the
 * layout. Most handlers either open another activity or run an id3Sdk request wrapped in
 * addObservable, showing a loading dialog first and dismissing it in both the success and error
 * callbacks. Avatar changes follow a fixed chain: a camera capture or gallery pick sets photoUri,
 * onActivityResult hands it to PictureCropActivity, and the crop result's file path is uploaded as
 * the new logo. Server errors appear as a reminder dialog only when DeviceHelper.isValidCode
 * accepts the error code.
 */
package com.solmeno.id3.ui.module.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.ui.app.DownloadManagerReceiver
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySettingBinding
import com.solmeno.id3.ui.module.authorize.StaffManageActivity
import com.solmeno.id3.ui.module.feedback.FeedbackActivity
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureCropActivity
import com.solmeno.id3.ui.module.transfer.TransferActivity
import com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.File
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.PermissionRequester

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {
    companion object Starter {
        /**
         * Single entry point for other screens; the intent carries no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    /**
     * Request codes that onActivityResult compares in an if-else chain; if one equalled 1, another
     * code here or PictureCropActivity.getRequestCode(), the earlier branch would take both
     * results.
     */
    private val cameraRequestCode = 256
    private val pickRequestCode = 257

    /**
     * Holds the current avatar source. It is set to the capture file's Uri before the camera
     * opens, or to the picked image's Uri. It is read back when the camera returns, because a
     * capture with EXTRA_OUTPUT writes the image to that Uri rather than into the result intent.
     */
    private var photoUri: Uri? = null

    /**
     * The model is built on first access of xmlModel through the shared factory. Kotlin's lazy
     * without a mode argument is synchronized, so one SettingXmlModel backs the whole screen.
     */
    private val xmlModelLazy = lazy(XmlModelFactory.instance)
    private val xmlModel by xmlModelLazy

    /**
     * Function object that returns a new SettingXmlModel each time it is invoked; the companion
     * keeps a single factory for every activity instance.
     */
    private class XmlModelFactory : () -> SettingXmlModel {
        companion object {
            val instance = XmlModelFactory()
        }

        override fun invoke() = SettingXmlModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {

    }

    /**
     * Seeds the name with the nickname or email prefix and the logo with the logo of
     * id3Sdk.curUser, which may be null. The model is given to the binding last, after its fields
     * and listeners are set.
     */
    override fun initData() {
        xmlModel.nameField.set(DeviceHelper.getNickOrEmailPrefix(id3Sdk.curUser))
        xmlModel.logoField.set(id3Sdk.curUser?.logo)
        xmlModel.nameClick = View.OnClickListener {
            openName()
        }
        xmlModel.iconClick = View.OnClickListener {
            showAvatarMenu()
        }
        xmlModel.changePasswordClick = View.OnClickListener {
            openChangePassword()
        }
        xmlModel.checkUpdateClick = View.OnClickListener {
            checkAppVersion()
        }

        xmlModel.reportClick = View.OnClickListener {
            uploadLog()
        }
        xmlModel.aboutClick = View.OnClickListener {
            openAbout()
        }
        xmlModel.signOutClick = View.OnClickListener {
            logout()
        }
        xmlModel.cancellationClick = View.OnClickListener {
            showCancellationDialog()
        }
        xmlModel.permissionClick = View.OnClickListener {
            openPermissionSettings()
        }
        xmlModel.feedbackClick = View.OnClickListener {
            openFeedback()
        }
        xmlModel.staffClick = View.OnClickListener {
            openStaffManage()
        }
        xmlModel.transferClick = View.OnClickListener {
            openTransfer()
        }
        xmlModel.privacyClick = View.OnClickListener {
            openPrivacyPolicy()
        }

        // The staff row is shown unconditionally.
        xmlModel.staffVisible.set(true)
        binding?.model = xmlModel
    }

    /**
     * The lambda passed to TransferActivity.launch finishes this screen when TransferActivity
     * invokes it.
     */
    private fun openTransfer() {
        TransferActivity.launch(this) {
            finish()
        }
    }

    private fun openPermissionSettings() {
        PermissionsActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled; others reach super with no effect here. Request code
        // 1 carries an updated name in the "object" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                xmlModel.nameField.set(data?.getStringExtra("object"))
            } else if (requestCode == cameraRequestCode) {
                // photoUri already names the file the camera wrote, so the result intent is not
                // read.
                cropPhoto(photoUri)
            } else if (requestCode == pickRequestCode) {
                val uri = data?.data
                // A pick that returns no data Uri is ignored.
                if (uri != null) {
                    photoUri = uri
                    cropPhoto(uri)
                }
            } else if (requestCode == PictureCropActivity.getRequestCode()) {
                if (data != null) {
                    // The crop screen returns the cropped file path in the "object" extra, and it
                    // goes straight to the upload.
                    uploadLogo(data.getStringExtra("object"))
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 8738: camera permission requested from the avatar menu
        if (requestCode == 8738) {
            // An empty grantResults means the request was interrupted. Only a granted first entry,
            // the single camera permission asked for, opens the camera.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            }
        }
    }

    private fun launchCamera() {
        // Builds a capture intent only on Android 10 (Q) and higher; on older releases it returns
        // without acting. The file goes in the app's private pictures directory and is named by
        // the current millisecond timestamp plus ".png".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            photoUri = ActivityHelper.getUriForFile(this, File(ContextFileUtils.getPrivateFilePath(this, Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis() + ".png"))
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, cameraRequestCode)
        }
    }

    private fun destroyAccount(password: String) {
        showLoadingIfHidden()
        // loginInfo[0] is the login account passed with the password. On success sign-in opens
        // and every screen closes, so none is left open for a deleted account.
        addObservable(id3Sdk.destroyGdprRelatedUserAccout(id3Sdk.loginInfo[0], password, true)
                .success {
                    dismissLoadingDialog()
                    MainActivity.launcher.launchLogin(this)
                    finish()
                }.error {
                    dismissLoadingDialog()
                    // On error the loading dialog closes, and a message shows only for codes that
                    // isValidCode accepts; otherwise the failure stays silent and the screen
                    // remains open.
                    if (DeviceHelper.isValidCode(it.code)) {
                        CustomDialog.showReminder(this, it.message)
                    }
                })
    }

    private fun showCancellationDialog() {
        // Two-step confirmation: the red warning dialog's delete button opens a password prompt,
        // and only a non-empty entry reaches destroyAccount. The cancel button's listener does
        // nothing.
        CustomDialog.showIconDialog(this, getString(R.string.dialog_cancellation_title), ContextCompat.getColor(this, R.color.red), getString(R.string.dialog_cancellation_message), getString(R.string.delete),
                { _, _ ->
                    CustomDialog.showSimpleConfirm(this, getString(R.string.enter_your_password)) { dialog, _ ->
                        val password = (dialog as CustomDialog).inputText
                        if (password.isNullOrEmpty()) {
                            CustomDialog.showReminder(this, getString(R.string.enter_your_password))
                            // Returns from the prompt's listener only, so destroyAccount is not
                            // called.
                            return@showSimpleConfirm
                        }
                        destroyAccount(password)
                    }
                },
                getString(R.string.cancel),
                { _, _ -> })
    }

    private fun checkAppVersion() {
        showLoadingIfHidden()
        // Requests the latest version with an empty string argument. lastVersion is then compared
        // to the installed version with >, so the outcome follows the ordering defined by those
        // values' type.
        addObservable(id3Sdk.doRequestAppVersion("")
                .success {
                    dismissLoadingDialog()
                    try {
                        val newVersion = it?.lastVersion
                        val currentVersion = ActivityHelper.getAppVersion(this)
                        // A null lastVersion is treated as up to date and shows the "is new"
                        // dialog.
                        if (newVersion != null && newVersion > currentVersion) {
                            // Confirming starts the APK download through DeviceHelper.downloadApk,
                            // using the returned url or an empty string when it is null. The
                            // download id is stored in DownloadManagerReceiver before the toast
                            // shows.
                            CustomDialog.showYesNoDialog(this, getString(R.string.dialog_title_tips), getString(R.string.dialog_message_version, it?.description
                                    ?: ""),
                                    { _, _ ->
                                        DownloadManagerReceiver.setDownLoadId(DeviceHelper.downloadApk(this, it?.url
                                                ?: "", getString(com.smarthome.app.connector.R.string.app_name), ""))
                                        ActivityHelper.showToast(this@SettingActivity, R.string.new_download_start)
                                    })
                        } else {
                            CustomDialog.showOkDialog(this, getString(R.string.dialog_title_tips), getString(R.string.dialog_message_version_isnew))
                        }
                    } catch (e: Exception) {

                    }
                }
                .error { it ->
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code)) {
                        CustomDialog.showReminder(this, it.message)
                    }
                })
    }

    private fun showAvatarMenu() {
        BottomMenuDialog.Builder()
                .setTitle(getString(R.string.more), ContextCompat.getDrawable(this, R.drawable.ic_back))
                .addItem(getString(R.string.take_photo)) {
                    // Below Android 10 this block needs both storage and camera permissions. With
                    // them it saves to the public DCIM directory and opens the camera directly;
                    // without them it requests both, passing 102.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                            photoUri = ActivityHelper.getUriForFile(this, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + System.currentTimeMillis() + ".png"))
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                            startActivityForResult(intent, cameraRequestCode)
                        } else {
                            PermissionRequester.requestPermissions(this, 102, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), null)
                        }
                    }
                    // This camera-permission check runs on every API level, after the block above.
                    // A granted permission leads to launchCamera. Otherwise the app shows a
                    // rationale, or sends a request whose answer arrives in
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            ActivityHelper.showPermissionRationale(this)
                        } else {
                            requestPermissions(arrayOf(Manifest.permission.CAMERA), 8738)
                        }
                    } else {
                        launchCamera()
                    }
                }
                .addItem(getString(R.string.photo_library)) {
                    // Gallery pick; the result comes back under pickRequestCode with the chosen
                    // image's Uri in data.
                    val intent = Intent(Intent.ACTION_PICK, null)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    startActivityForResult(intent, pickRequestCode)
                }
                .build()
                .show(supportFragmentManager)
    }

    private fun uploadLog() {
        // Below Android 10 the upload needs storage write permission. Without it the permission is
        // requested and the method returns, so the user must tap the row again after granting it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionRequester.requestPermissions(this, 102, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), null)
            return
        }
        showLoadingIfHidden()

        addObservable(id3Sdk.doRequestUploadLog()
                .success {
                    // Once the app log is accepted, device logs go up in a second request. For
                    // each home these are all of its hosts, plus only the devices whose
                    // isSingleItem is true. The loading dialog stays up across both requests.
                    val deviceList = mutableListOf<Any>()
                    id3Sdk.homeList.forEach {
                        deviceList.addAll(id3Sdk.getHostList(it.code))
                        id3Sdk.getDeviceListInHome(it.code).forEach { device ->
                            if (device.isSingleItem) {
                                deviceList.add(device)
                            }
                        }
                    }
                    addObservable(id3Sdk.doRequestUploadDeviceLog(deviceList)
                            .success {
                                // Both outcomes of the device-log request report completion,
                                // because the app log is already uploaded; a failure also shows
                                // the reminder when its code is valid.
                                dismissLoadingDialog()
                                ActivityHelper.showLogUploadComplete(this@SettingActivity)
                            }
                            .error {
                                dismissLoadingDialog()
                                ActivityHelper.showLogUploadComplete(this@SettingActivity)
                                if (DeviceHelper.isValidCode(it.code)) {
                                    CustomDialog.showReminder(this, it.message)
                                }
                            })
                }
                .error {
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code)) {
                        CustomDialog.showReminder(this, it.message)
                    }
                })
    }

    private fun logout() {
        // The logout request is sent, but its outcome is not awaited: the login screen opens and
        // this screen finishes right away, whatever the server answers.
        addObservable(id3Sdk.doRequestLogout(id3Sdk.loginInfo[0])
                .success {
                }
                .error {
                })
        MainActivity.launcher.launchLogin(this)
        finish()
    }

    private fun uploadLogo(path: String?) {
        showLoadingIfHidden()
        // path comes from the crop result. On success, the value the request returns becomes
        // logoField, which updates the bound image.
        addObservable(id3Sdk.doRequestUploadUserLogo(File(path))
                .success {
                    dismissLoadingDialog()
                    xmlModel.logoField.set(it)
                }
                .error { it ->
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code)) {
                        CustomDialog.showReminder(this, it.message)
                    }
                })
    }

    private fun updateName(name: String?) {
        // Only the name is sent; the other eight arguments are null. On success, NameActivity's
        // current notifier, if any, gets ok before the field changes. On failure it gets fail with
        // the message, but only for valid codes, and the field keeps its old value.
        addObservable(id3Sdk.doRequestUpdateUserInfo(name, null, null, null, null, null, null, null, null)
                .success {
                    NameActivity.currentNoti()?.ok?.invoke()

                    xmlModel.nameField.set(name)
                }
                .error {
                    if (DeviceHelper.isValidCode(it.code)) {
                        NameActivity.currentNoti()?.fail?.invoke(it.message)
                    }
                })
    }

    private fun cropPhoto(uri: Uri?) {
        PictureCropActivity.start(this, uri)
    }

    private fun openAbout() {
        AboutActivity.launcher.launch(this)
    }

    private fun openChangePassword() {
        ChangePasswordActivity.launcher.launch(this)
    }

    private fun openFeedback() {
        FeedbackActivity.start(this)
    }

    private fun openStaffManage() {
        StaffManageActivity.start(this)
    }

    private fun openName() {
        // Passes the current name and 0. The name the callback delivers goes to updateName, which
        // reports back through NameActivity.currentNoti.
        NameActivity.startWithCallback(this, xmlModel.nameField.get(), 0) {
            updateName(it)
        }
    }

    private fun openPrivacyPolicy() {
        // Opens the privacy policy page at a fixed address through ActivityHelper.openUrl.
        ActivityHelper.openUrl(this, "https://www.app-vendor.example/Privacy_policy.html")
    }
}
