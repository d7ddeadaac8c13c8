package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions. When all are already held the callback runs at once; otherwise the
 * system dialog opens and its answer reaches the activity's onRequestPermissionsResult under
 * requestCode.
 */
object PermissionRequester {

    interface Callback {
        fun onGranted()
    }

    fun requestPermissions(activity: Activity, requestCode: Int, permissions: Array<String>, callback: Callback?) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback?.onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }
}
