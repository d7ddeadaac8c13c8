/*
 * Shows a screen of five permission categories, and each one opens PermissionSettingActivity for
 * that category. initView wires the click callbacks of one shared PermissionXmlModel to the launch
 * methods, then binds that model to the layout. initData requests the user's GDPR info from the
 * SDK and passes the observable to addObservable.
 */
package com.solmeno.id3.ui.module.user

import android.app.Activity
import android.content.Intent

import com.solmeno.id3.sdk.data.User
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPermissionBinding
import com.solmeno.id3.ui.module.user.xmlmodel.PermissionXmlModel
import com.smarthome.app.connector.R

public class PermissionsActivity : BaseBindingActivity<ActivityPermissionBinding>() {
  public override fun initView() {
    this.permissionModel.setIntegrationClick { openIntegrationPermission() }
    this.permissionModel.setLocationClick { openLocationPermission() }
    this.permissionModel.setCameraClick { openCameraPermission() }
    this.permissionModel.setPhoneLibraryClick { openPhoneLibraryPermission() }
    this.permissionModel.setLogClick { openLogPermission() }
    // The binding can be null; in that case the callbacks are still set, but the model is not
    // attached to the layout.
    val binding: ActivityPermissionBinding? = this.binding
    if (binding != null) {
      binding.setModel(this.permissionModel)
    }
  }

  public fun openCameraPermission() {
    PermissionSettingActivity.launchCamera(this)
  }

  public fun openIntegrationPermission() {
    PermissionSettingActivity.launchIntegration(this)
  }

  public fun openLocationPermission() {
    PermissionSettingActivity.launchLocation(this)
  }

  /**
   * The log entry leads to the user-experience setting screen.
   */
  public fun openLogPermission() {
    PermissionSettingActivity.launchUserExperience(this)
  }

  public fun openPhoneLibraryPermission() {
    PermissionSettingActivity.launchPhoneLibrary(this)
  }

  /**
   * Lazy, so initView and the binding share one instance.
   */
  public val permissionModel: PermissionXmlModel by lazy { PermissionXmlModel() }

  public override fun getLayoutId(): Int {
    return R.layout.activity_permission
  }

  public override fun afterInit() {
  }

  public override fun initData() {
    val userGdprInfo: ApiObservable<User> = this.id3Sdk.userGdprInfo
    this.addObservable(userGdprInfo)
  }

  public companion object {
    /**
     * Starts the screen from any Activity, with no extras.
     */
    public fun start(activity: Activity) {
      activity.startActivity(Intent(activity, PermissionsActivity::class.java))
    }
  }
}
