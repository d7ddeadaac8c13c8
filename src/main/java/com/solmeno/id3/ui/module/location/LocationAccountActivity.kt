/*
 * Lets the user enter an account to share a home with. start opens this screen for a result and
 * passes the names already added plus the optional home. onConfirm checks the entered name against
 * that list and against the current user. If both checks pass, it sends a share request. On
 * success the name goes back to the caller and the screen closes. The loading indicator shown
 * before the request is dismissed in both the success and error handlers.
 */
package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper

class LocationAccountActivity : NameActivity() {

  companion object {

    /**
     * Request code 3 is the value the calling activity must match in its result handling. The home
     * extra is only added when non-null.
     */
    fun start(activity: Activity, nameList: ArrayList<String>, home: Home?) {
      val intent = Intent(activity, LocationAccountActivity::class.java)
      intent.putExtra("object", nameList)
      if (home != null) {
        intent.putExtra("tag", home)
      }
      activity.startActivityForResult(intent, 3)
    }
  }

  override fun bindModel() {
    // Both hints come from string resources and are set before the model is attached to the
    // binding.
    model.emailHint.set(getString(R.string.enter_account_email))
    model.addedHint.set(getString(R.string.dialog_empty_account_added))
    binding?.model = model
  }

  override fun onConfirm(name: String?): Boolean {
    val nameList = intent.getStringArrayListExtra("object")
    // This is an exact match on the trimmed name, the same name the request below sends.
    if (nameList != null && nameList.contains(name?.trim())) {
      CustomDialog.showMessage(this, getString(R.string.dialog_message_account_added))
      return false
    }

    // Entering the signed-in user's own display name is rejected, so a home is not shared with its
    // owner.
    val curName = DeviceHelper.getUserDisplayName(id3Sdk.curUser)
    if (name?.trim().equals(curName)) {
      CustomDialog.showMessage(this, getString(R.string.dialog_error_account_added))
      return false
    }
    showLoading()
    // When no "tag" extra was passed, the cast yields null and the request receives a one-element
    // list holding null.
    val observable = id3Sdk.doRequestShareHomeAuthority(name?.trim(),
        arrayListOf(intent.getSerializableExtra("tag") as Home?))
        .success { success -> onShareSuccess(this, name, success) }
        .error { ex -> onShareError(this, ex) }
    addObservable(observable)
    return false
  }

  private fun onShareSuccess(activity: LocationAccountActivity, name: String?, success: Boolean?) {
    activity.dismissLoadingDialog()
    val intent = Intent()
    // The caller reads the shared name from the "object" extra of the RESULT_OK intent.
    intent.putExtra("object", name)
    activity.setResult(Activity.RESULT_OK, intent)
    activity.finish()
  }

  private fun onShareError(activity: LocationAccountActivity, ex: ApiException) {
    activity.dismissLoadingDialog()
    // Errors whose code fails DeviceHelper.isValidCode only dismiss the loading indicator and show
    // nothing.
    if (DeviceHelper.isValidCode(ex.code)) {
      CustomDialog.showMessage(activity, ex.message)
    }
  }
}
