/*
 * A stateless singleton whose helpers each take the Context or Activity to work on. The dialogs go
 * through CustomDialog, and a positive answer opens a system settings page or the Bluetooth enable
 * request. Location and Bluetooth checks share locationPermissions, which below API 31 is also the
 * Bluetooth permission set.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Patterns
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers shared by the screens: keyboard, input checks, toasts, the common dialogs, files,
 * network and Bluetooth state.
 */
object ActivityHelper {

    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Request codes handed to the system and returned with the result. The permission request and
     * the enable-Bluetooth intent share BLUETOOTH_REQUEST, so an activity tells them apart by the
     * callback that receives it: onRequestPermissionsResult or onActivityResult.
     */
    private const val LOCATION_REQUEST = 0x4444
    private const val BLUETOOTH_REQUEST = 0x1212

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True when the touch lands outside the focused text field, so the keyboard should close.
     */
    fun shouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
        // Null or any view that isn't an EditText gives false, so the keyboard stays.
        if (view !is EditText) return false
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        // The comparisons are strict, so a touch exactly on an edge counts as outside. Example: a
        // field with left 100 and width 200 keeps the keyboard for x = 150 but not for x = 100 or
        // x = 300.
        return !(event.x > left && event.x < left + view.width && event.y > top && event.y < top + view.height)
    }

    fun hasLeadingOrTrailingSpace(text: String?): Boolean {
        // Null or empty gives false; " ab" and "ab " give true, "a b" gives false.
        if (text.isNullOrEmpty()) return false
        return text.first().isWhitespace() || text.last().isWhitespace()
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    fun isBlankText(text: String?): Boolean = text.isNullOrBlank()

    /**
     * The whole text must match the platform e-mail pattern; null or empty is false.
     */
    fun isValidEmail(text: String?): Boolean = !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /**
     * A user name is 4 to 32 letters, digits, '.', '_' or '-'.
     */
    fun isValidUserName(text: String?): Boolean = !text.isNullOrEmpty() && text.matches(Regex("[A-Za-z0-9._-]{4,32}"))

    /**
     * Multiplies by the screen density and truncates: 10 dp at density 2.75 is 27.5, returned as
     * 27.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * A content Uri for a file of the app, shared through the manifest's FileProvider.
     */
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Resolves the resource to its string and shows it through the String overload.
     */
    fun showToast(context: Context, @StringRes message: Int) {
        showToast(context, context.getString(message))
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, gives false; otherwise only the INTERNET
        // capability is checked.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun showNetworkUnavailable(context: Context) {
        CustomDialog.showReminder(context, context.getString(R.string.link_disconnect))
    }

    /**
     * Explains that a permission was refused and offers the app's system settings page.
     */
    fun showPermissionRationale(activity: Activity) {
        CustomDialog.showYesNoDialog(activity, activity.getString(R.string.dialog_title_allow_permission),
            activity.getString(R.string.permission_setting)) { _: DialogInterface?, _: Int ->
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
    }

    /**
     * A Bluetooth scan needs location on and granted; the dialog leads to the missing one.
     */
    fun showScanConditionDialog(activity: Activity) {
        // Missing permission leads to the app settings rationale; once permission is granted, this
        // branch opens the location settings dialog without checking whether location is already
        // on.
        if (!hasLocationPermission(activity)) {
            showPermissionRationale(activity)
        } else {
            CustomDialog.showYesNoDialog(activity, activity.getString(R.string.dialog_title_allow_permission),
                activity.getString(R.string.permission_open_gps_des)) { _: DialogInterface?, _: Int ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    fun showBluetoothDisabledDialog(activity: Activity) {
        // A positive answer sends the system request to turn Bluetooth on.
        CustomDialog.showYesNoDialog(activity, activity.getString(R.string.dialog_title_tips),
            activity.getString(R.string.dialog_bluetooth_des)) { _: DialogInterface?, _: Int ->
            requestEnableBluetooth(activity)
        }
    }

    fun showLogUploadComplete(activity: Activity) {
        CustomDialog.showReminder(activity, activity.getString(R.string.completed))
    }

    fun openUrl(context: Context, url: String?) {
        // A null or empty URL does nothing; any other URL starts a VIEW intent, which throws
        // ActivityNotFoundException if nothing can open it.
        if (url.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openWifiSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Ends the wait of a successful request, tells the user it is done and closes the screen.
     */
    fun closeAfterSuccess(activity: Activity) {
        (activity as? BaseBindingActivity<*>)?.dismissLoadingDialog()
        // The toast uses the activity's context before finish, so it still shows after the screen
        // closes.
        showToast(activity, R.string.completed)
        activity.finish()
    }

    /**
     * True while the screen is closing or waits for a request, so a second action is ignored.
     */
    fun isActionBlocked(activity: Activity): Boolean =
        activity.isFinishing || (activity as? BaseBindingActivity<*>)?.loadingDialog?.isShowing == true

    /**
     * Both coarse and fine location must be granted.
     */
    fun hasLocationPermission(context: Context): Boolean = locationPermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun isLocationDisabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as disabled only when both the GPS and network providers are off.
        return !manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * From API 31 a Bluetooth scan needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older versions need
     * location permission for scanning instead.
     */
    private fun bluetoothPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        locationPermissions
    }

    /**
     * Every permission of the set for this API level must be granted.
     */
    fun canUseBluetooth(context: Context): Boolean = bluetoothPermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestBluetoothAccess(activity: Activity) {
        // Uses the framework request, so the answer arrives in onRequestPermissionsResult with
        // BLUETOOTH_REQUEST.
        activity.requestPermissions(bluetoothPermissions(), BLUETOOTH_REQUEST)
    }

    fun requestEnableBluetooth(activity: Activity) {
        // The user's answer arrives in onActivityResult with BLUETOOTH_REQUEST.
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLUETOOTH_REQUEST)
    }

    /**
     * Asks for location when it is missing. True when the request was shown; the answer then
     * arrives in the activity's EasyPermissions callbacks.
     */
    fun requestPermissionsIfNeeded(activity: Activity): Boolean {
        // Both location permissions already granted means no request and false.
        if (EasyPermissions.hasPermissions(activity, *locationPermissions)) return false
        EasyPermissions.requestPermissions(activity, activity.getString(R.string.permission_location_des), LOCATION_REQUEST, *locationPermissions)
        return true
    }

    /**
     * A null version becomes an empty string.
     */
    fun getAppVersion(context: Context): String = com.solmeno.id3.sdk.utils.Utils.getVersion(context) ?: ""

    /**
     * Minute precision on a 24-hour clock, in the device's default locale and time zone.
     */
    fun formatDateTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
}
