/*
 * Shows one consent or permission screen, chosen by an integer extra, with a title, a description
 * and a single switch bound through PermissionSettingXmlModel. readIntent picks the type, and
 * initView fills the model from either the current user's stored GDPR policy status (types 1, 2
 * and 5) or the runtime permission state (types 3 and 4). initView also routes switch clicks to
 * showConfirmDialog. Confirming a dialog writes the new GDPR value through id3Sdk and then
 * re-fetches it, requests a runtime permission through EasyPermissions, or opens the system
 * app-details screen; dismissing without confirming puts the switch back. Each dialog's
 * positive-button handler and its dismiss listener share suppressDismiss, and permission results
 * come back through onRequestPermissionsResult into the EasyPermissions callbacks.
 */
package com.solmeno.id3.ui.module.user

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.solmeno.id3.sdk.data.gdpr.GdprPolicyType
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPermissionSettingBinding
import com.solmeno.id3.ui.module.user.xmlmodel.PermissionSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions

/**
 * Runtime permission requests use three request codes: 100 for location, 101 for the phone library
 * and 102 for the user-experience storage request. The results return to this class's
 * PermissionCallbacks methods.
 */
class PermissionSettingActivity : BaseBindingActivity<ActivityPermissionSettingBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Each launcher starts the same activity with a different "extra" value from 1 to 5, and
     * readIntent maps it back. For example, launchCamera puts 3, so refreshPermissionUi and
     * showConfirmDialog both take their camera branch.
     */
    companion object IntentLauncher {
        fun launchIntegration(activity: Activity) {
            val intent = Intent(activity, PermissionSettingActivity::class.java)
            intent.putExtra("extra", 1)
            activity.startActivity(intent)
        }


        fun launchLocation(activity: Activity) {
            val intent = Intent(activity, PermissionSettingActivity::class.java)
            intent.putExtra("extra", 2)
            activity.startActivity(intent)
        }

        fun launchCamera(activity: Activity) {
            val intent = Intent(activity, PermissionSettingActivity::class.java)
            intent.putExtra("extra", 3)
            activity.startActivity(intent)
        }

        fun launchPhoneLibrary(activity: Activity) {
            val intent = Intent(activity, PermissionSettingActivity::class.java)
            intent.putExtra("extra", 4)
            activity.startActivity(intent)
        }

        fun launchUserExperience(activity: Activity) {
            val intent = Intent(activity, PermissionSettingActivity::class.java)
            intent.putExtra("extra", 5)
            activity.startActivity(intent)
        }
    }

    // type 1:integration, 2:Location 3:Camera 4:Phone library 5:User experience
    private var permissionType: Int = -1

    // set when the positive button was pressed, so dismissing the dialog keeps the switch state
    private var suppressDismiss = false

    /**
     * A missing extra reads as the default -1 and the activity finishes. Any other value is kept
     * as is, and a value outside 1..5 matches no branch in refreshPermissionUi or
     * showConfirmDialog.
     */
    override fun readIntent() {
        permissionType = intent.getIntExtra("extra", -1)
        if (permissionType == -1) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_setting
    }

    override fun initData() {}

    /**
     * The value passed to showConfirmDialog is treated as the requested state. The dismiss and
     * error paths restore its negation, so clicking an off switch passes true, and cancelling the
     * dialog sets the switch back to false.
     */
    override fun initView() {
        refreshPermissionUi()

        xmlModel.setSwitchClick {
            showConfirmDialog(xmlModel.switchChecked.get())
        }

        // The model is filled before it is bound, so the first layout pass already shows the
        // chosen type. If binding is null, nothing is bound.
        binding?.setXmlModel(xmlModel)
    }

    /**
     * Every matched branch sets the window title and the model title to the same string, sets the
     * description and the switch state, and makes the switch visible.
     */
    fun refreshPermissionUi() {
        when (permissionType) {
            5 -> {
                title = getString(R.string.permission_user_experience_improvement)
                xmlModel.title.set(getString(R.string.permission_user_experience_improvement))
                xmlModel.description.set(getString(R.string.permission_user_experience_improvement_set_des))

                // Here the switch mirrors the current user's userDataUse policy, not any runtime
                // permission.
                when {
                    (id3Sdk.getCurUser().getGdprPolicyStatus(GdprPolicyType.userDataUse)) -> xmlModel.switchChecked.set(true)
                    else -> xmlModel.switchChecked.set(false)
                }

                xmlModel.switchVisible.set(true)
            }

            4 -> {
                title = getString(R.string.permission_phone_library)
                xmlModel.title.set(getString(R.string.permission_phone_library))
                xmlModel.description.set(getString(R.string.permission_phone_library_set_des))

                // Both arms of the following when overwrite this value, so the switch ends up
                // equal to whether WRITE_EXTERNAL_STORAGE is held.
                xmlModel.switchChecked.set(false)
                when {
                    EasyPermissions.hasPermissions(
                        this@PermissionSettingActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) -> xmlModel.switchChecked.set(true)
                    else -> xmlModel.switchChecked.set(false)
                }

                xmlModel.switchVisible.set(true)
            }

            1 -> {
                title = getString(R.string.permission_integration)
                xmlModel.title.set(getString(R.string.permission_integration))
                xmlModel.description.set(getString(R.string.permission_integration_set_des))

                when {
                    (id3Sdk.getCurUser().getGdprPolicyStatus(GdprPolicyType.oauthed)) -> xmlModel.switchChecked.set(true)
                    else -> xmlModel.switchChecked.set(false)
                }

                xmlModel.switchVisible.set(true)
            }
            2 -> {
                title = getString(R.string.permission_location)
                xmlModel.title.set(getString(R.string.permission_location))
                xmlModel.description.set(getString(R.string.permission_location_set_des))
                when {
                    (id3Sdk.getCurUser().getGdprPolicyStatus(GdprPolicyType.location)) -> xmlModel.switchChecked.set(true)
                    else -> xmlModel.switchChecked.set(false)
                }
                xmlModel.switchVisible.set(true)
            }
            3 -> {
                title = getString(R.string.permission_camera)
                xmlModel.title.set(getString(R.string.permission_camera))
                xmlModel.description.set(getString(R.string.permission_camera_set_des))

                xmlModel.switchChecked.set(false)
                when {
                    EasyPermissions.hasPermissions(
                        this@PermissionSettingActivity,
                        Manifest.permission.CAMERA
                    ) -> xmlModel.switchChecked.set(true)
                    else -> xmlModel.switchChecked.set(false)
                }

                xmlModel.switchVisible.set(true)
            }
        }
    }

    /**
     * Each branch shows a dialog whose message depends on enable and attaches a dismiss listener
     * to the returned dialog. The positive handler sets suppressDismiss first, so the dismiss that
     * follows keeps the new switch state. Any other dismissal reverts the switch to !enable, and
     * the listener then clears the flag for the next dialog.
     */
    fun showConfirmDialog(enable: Boolean) {
        when (permissionType) {
            5 -> CustomDialog.showDialog(
                this@PermissionSettingActivity,
                getString(R.string.reminder),
                when {
                    enable -> getString(R.string.dialog_permission_log_enable)
                    else -> getString(R.string.dialog_permission_log_disable)
                },
                getString(R.string.dialog_permission_setting),
                DialogInterface.OnClickListener { dialog, which ->
                    suppressDismiss = true
                    // The map holds a single entry, so this call changes only the userDataUse
                    // policy.
                    val gdprPolicyTypeMap: HashMap<GdprPolicyType, Boolean> = HashMap()
                    gdprPolicyTypeMap[GdprPolicyType.userDataUse] = enable

                    // On success, enabling also asks for storage with code 102 if it is not
                    // already held, while disabling requests nothing. On error, the message is
                    // shown and the switch reverts. For example, turning the switch on while the
                    // call fails leaves the switch showing false.
                    addObservable(id3Sdk.setUserGdprInfo(gdprPolicyTypeMap).success { result ->
                        when {
                            enable -> when {
                                EasyPermissions.hasPermissions(
                                    this@PermissionSettingActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) -> {
                                }
                                else -> // Ask for one permission
                                    EasyPermissions.requestPermissions(
                                        this@PermissionSettingActivity,  getString(R.string.permission_storage_des),
                                        102, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                            }
                        }
                        // This re-fetches the user's GDPR info after every successful write. Its
                        // result is not read in this class, and the switch stays at enable.
                        addObservable(id3Sdk.getUserGdprInfo())
                    }.error { e ->
                        CustomDialog.showMessage(this@PermissionSettingActivity, e.message)
                        xmlModel.switchChecked.set(!enable)
                    })
                }).setOnDismissListener { di ->
                if(!suppressDismiss)xmlModel.switchChecked.set(!enable)
                suppressDismiss = false
            }
            4 -> CustomDialog.showDialog(
                this@PermissionSettingActivity,
                getString(R.string.reminder),
                when {
                    enable -> getString(R.string.dialog_permission_phone_library_enable)
                    else -> getString(R.string.dialog_permission_phone_library_disable)
                },
                getString(R.string.dialog_permission_setting),
                DialogInterface.OnClickListener { dialog, which ->
                    suppressDismiss = true
                    // With storage already granted, or when switching off, the user is sent to the
                    // system settings page to change the permission there. Otherwise storage is
                    // requested with code 101: a grant turns the switch on and a denial turns it
                    // off through the callbacks.
                    when {
                        enable -> when {
                            EasyPermissions.hasPermissions(
                                this@PermissionSettingActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) -> openAppSettings()

                            else -> EasyPermissions.requestPermissions(
                                this@PermissionSettingActivity,  getString(R.string.permission_storage_des),
                                101, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                        else -> openAppSettings()
                    }
                }).setOnDismissListener { di ->
                if(!suppressDismiss)xmlModel.switchChecked.set(!enable)
                suppressDismiss = false
            }
            1 -> {
                // Integration only writes the oauthed policy and never touches runtime
                // permissions. Its positive button uses the yes label rather than the settings
                // label.
                CustomDialog.showDialog(
                    this@PermissionSettingActivity,
                    getString(R.string.reminder),
                    when {
                        enable -> getString(R.string.dialog_permission_integration_enable)
                        else -> getString(R.string.dialog_permission_integration_disable)
                    },
                    getString(R.string.yes),
                    DialogInterface.OnClickListener { dialog, which ->
                        suppressDismiss = true
                        val gdprPolicyTypeMap: HashMap<GdprPolicyType, Boolean> = HashMap()
                        gdprPolicyTypeMap[GdprPolicyType.oauthed] = enable

                        addObservable(id3Sdk.setUserGdprInfo(gdprPolicyTypeMap).success { result ->
                            addObservable(id3Sdk.getUserGdprInfo())
                        }.error { e ->
                            CustomDialog.showMessage(this@PermissionSettingActivity, e.message)
                            xmlModel.switchChecked.set(!enable)
                        })
                    }).setOnDismissListener { di ->
                    if(!suppressDismiss)xmlModel.switchChecked.set(!enable)
                    suppressDismiss = false
                }
            }


            2 -> {
                CustomDialog.showDialog(
                    this@PermissionSettingActivity,
                    getString(R.string.reminder),
                    when {
                        enable -> getString(R.string.dialog_permission_location_enable)
                        else -> getString(R.string.dialog_permission_location_disable)
                    },
                    getString(R.string.dialog_permission_setting),
                    DialogInterface.OnClickListener { dialog, which ->
                        suppressDismiss = true
                        val gdprPolicyTypeMap: HashMap<GdprPolicyType, Boolean> = HashMap()
                        gdprPolicyTypeMap[GdprPolicyType.location] = enable

                        // hasPermissions needs both coarse and fine location. If either is
                        // missing, both are requested together under code 100, but only after the
                        // policy write has succeeded.
                        addObservable(id3Sdk.setUserGdprInfo(gdprPolicyTypeMap).success { result ->
                            when {
                                enable -> when {
                                    EasyPermissions.hasPermissions(
                                        this@PermissionSettingActivity,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ) -> {
                                    }
                                    else -> // Ask for the location permissions
                                        EasyPermissions.requestPermissions(
                                            this@PermissionSettingActivity,
                                             getString(R.string.permission_location_des),
                                            100, Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                }
                            }
                            addObservable(id3Sdk.getUserGdprInfo())
                        }.error { e ->
                            CustomDialog.showMessage(this@PermissionSettingActivity, e.message)
                            xmlModel.switchChecked.set(!enable)
                        })
                    }).setOnDismissListener { di ->
                    if(!suppressDismiss)xmlModel.switchChecked.set(!enable)
                    suppressDismiss = false
                }
            }
            3 -> {
                CustomDialog.showDialog(
                    this@PermissionSettingActivity,
                    getString(R.string.reminder),
                    when {
                        enable -> getString(R.string.dialog_permission_camera_enable)
                        else -> getString(R.string.dialog_permission_camera_disable)
                    },
                    getString(R.string.dialog_permission_setting),
                    DialogInterface.OnClickListener { dialog, which ->
                        suppressDismiss = true
                        // Camera confirms both ways by opening the system settings page, with no
                        // GDPR write and no in-app request. The switch keeps enable until
                        // refreshPermissionUi runs again.
                        openAppSettings()
                    }).setOnDismissListener { di ->
                    if(!suppressDismiss)xmlModel.switchChecked.set(!enable)
                    suppressDismiss = false
                }
            }

        }
    }

    /**
     * This runs for any request code, so a grant from 100, 101 or 102 turns the switch on.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        xmlModel.switchChecked.set(true)
    }

    /**
     * A storage denial for the phone library (101) turns the switch off; denials for 100 and 102
     * leave it showing the stored policy status. The result of the
     * permanent-denial check is not used here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        EasyPermissions.somePermissionPermanentlyDenied(this, perms)
        if (requestCode == 101) xmlModel.switchChecked.set(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this activity as the receiver lets EasyPermissions dispatch the outcome to
        // onPermissionsGranted and onPermissionsDenied. Without this forwarding, neither callback
        // would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The model is created on first access, which happens in initView. The refresh logic, the
     * dialogs and the permission callbacks all share this one instance.
     */
    val xmlModel by lazy { PermissionSettingXmlModel() }


    /**
     * Opens the system details page for this app's package in a new task. Any exception from
     * startActivity, such as no activity handling the action, is swallowed, so the call then does
     * nothing and the switch state is left unchanged.
     */
    fun openAppSettings() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("package:$packageName"))
            startActivity(intent)
        } catch (e: Exception) {
        }

    }
}
