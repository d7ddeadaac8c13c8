/*
 * Shows a launch screen, waits one second, then opens the main screen or sign-in depending on the
 * stored login and a server token check. On Android 10 (Q) and later the delay starts at once. On
 * earlier versions, storage write permission is requested first and the delay starts when a
 * permission outcome arrives. The delayed Runnable is kept in pendingRunnable so that onDestroy
 * can remove it from the decor view.
 */
package com.solmeno.id3.ui.module.login

import android.Manifest
import android.os.Build
import com.solmeno.id3.sdk.data.User
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityWelcomeBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions
import unnamed.DeviceHelper
import unnamed.PermissionRequester

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>(),
    EasyPermissions.PermissionCallbacks {

    private var pendingRunnable: Runnable? = null

    override fun getLayoutId() = R.layout.activity_welcome

    override fun afterInit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            postDelayedCheck()
        } else {
            //申请储存权限
            PermissionRequester.requestPermissions(
                this@WelcomeActivity, 102,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : PermissionRequester.Callback {
                    override fun onGranted() {
                        onStoragePermissionGranted()
                    }
                })
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun shouldSetStatusBar(): Boolean {
        return false
    }

    private fun postDelayedCheck() {
        pendingRunnable = Runnable {
            checkLoginAndNavigate()
        }
        window.decorView.postDelayed(pendingRunnable, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.decorView.removeCallbacks(pendingRunnable)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result to EasyPermissions, which reports back through
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        postDelayedCheck()
    }

    /**
     * Granted and denied both start the delay, so a refused permission still leads on to
     * navigation.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        postDelayedCheck()
    }

    private fun onStoragePermissionGranted() {
        postDelayedCheck()
    }

    /**
     * Without a stored login the user goes straight to sign-in. With one, the token is checked
     * through a direct subscribe rather than addObservable, so each handler first returns if the
     * activity is already finishing.
     */
    private fun checkLoginAndNavigate() {
        if (id3Sdk.isLoginedIn()) {
            id3Sdk.doRequestCheckToken()
                .success { user ->
                    onCheckTokenSuccess(user)
                }
                .error { exception ->
                    onCheckTokenError(exception)
                }
                .subscribe()
        } else {
            SignInActivity.start(this)
            finish()
        }
    }

    private fun onCheckTokenSuccess(user: User) {
        if (isFinishing) {
            return
        }
        MainActivity.launcher.start(this)
        finish()
    }

    private fun onCheckTokenError(exception: ApiException) {
        if (isFinishing) {
            return
        }
        // Only errors accepted by DeviceHelper.isValidCode send the user to sign-in; any other
        // error leaves this screen showing.
        if (DeviceHelper.isValidCode(exception.code)) {
            SignInActivity.start(this)
            finish()
        }
    }
}
