package unnamed

import android.app.Activity

/**
 * A Bluetooth scan finds devices only with location granted and switched on.
 */
object ScanConditionChecker {
    fun isReady(activity: Activity) =
        ActivityHelper.hasLocationPermission(activity) && !ActivityHelper.isLocationDisabled(activity)
}
