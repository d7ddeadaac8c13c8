/*
 * Lets the user pick one point on a map and hands it back, either straight to the caller as the
 * activity result or, when a Home came in, only after sending that home's new coordinates through
 * the SDK. initView reads the starting point from the "object" extra and the home from "extra",
 * initData asks for the map asynchronously, and afterInit asks for the device's last location. The
 * map callback and the last-location callback can arrive in either order, so each draws whatever
 * point is set when it runs. Map taps overwrite the shared location field, and the menu item calls
 * saveLocation.
 */
package com.solmeno.id3.ui.module.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityLocationMapBinding
import com.solmeno.id3.ui.view.CustomDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import androidx.core.content.ContextCompat

class LocationMapActivity : BaseBindingActivity<ActivityLocationMapBinding>(), OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener {

    /**
     * Set only in onMapReady; showLocation does nothing until the map is ready.
     */
    lateinit var map: GoogleMap
    /**
     * The picked point. It starts from the "object" extra, is replaced by map taps or by the
     * fallback in onLastLocationComplete, and is what saveLocation returns.
     */
    private var location: LatLng? = null
    private var home: Home? = null
    /**
     * True only when a Home arrived through "extra". It makes saveLocation update the home before
     * finishing, instead of returning the point at once.
     */
    private var editMode: Boolean = false

    /**
     * Null until afterInit, and used with ?. so fetchLastLocation does nothing before then.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    public override fun getLayoutId(): Int {
        return R.layout.activity_location_map
    }

    override fun afterInit() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        fetchLastLocation()
    }

    override fun initView() {
        var extra: Any?
        location = intent.getParcelableExtra("object")
        extra = intent.getSerializableExtra("extra")
        if (extra != null) {
            home = extra as Home
            editMode = true
        }
    }

    override fun initData() {
        // The cast throws if R.id.map2 is not a SupportMapFragment. getMapAsync later calls
        // onMapReady on this activity.
        var mapFragment = supportFragmentManager.findFragmentById(R.id.map2) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Clears the map first, so at most one marker shows. The camera moves only when moveCamera is
     * true, so taps do not pan the view.
     */
    fun showLocation(latLng: LatLng?, moveCamera: Boolean = false) {
        if (latLng == null || !::map.isInitialized) return
        map.clear()
        map.addMarker(MarkerOptions().position(latLng))
        if (moveCamera) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        }
    }

    /**
     * There are three outcomes: no point finishes without setting a result; edit mode waits for
     * the SDK update; otherwise the point is returned at once.
     */
    fun saveLocation() {
        if (location != null) {
            if (editMode) {
                // The loading dialog stays up until onHomeUpdated or onHomeUpdateError dismisses
                // it.
                showLoadingIfHidden()
                // The SDK takes longitude before latitude
                addObservable(id3Sdk.doRequestUpdateHome(home?.code, home?.name, home?.logo, location!!.longitude, location!!.latitude)
                    .success { home -> onHomeUpdated(home) }
                    .error { e -> onHomeUpdateError(e) })
            } else {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("object", location)
                })
                finish()
            }
        } else {
            finish()
        }
    }

    private fun onHomeUpdated(home: Home) {
        dismissLoadingDialog()
        // Returns the point under the same "object" key as the non-edit path, so callers read one
        // key either way.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("object", location)
        })
        finish()
    }

    private fun onHomeUpdateError(e: ApiException) {
        dismissLoadingDialog()
        // Finishing waits until the message dialog is dismissed, so the error stays readable.
        CustomDialog.showMessageDialog(this, e.message)?.apply {
            setOnDismissListener { di -> onErrorDialogDismissed(di) }
        }
    }

    private fun onErrorDialogDismissed(di: DialogInterface) {
        finish()
    }


    /**
     * Without fine-location permission this only asks for it and reads no fix. A later call, such
     * as from the my-location button, reads the fix once access is granted.
     */
    fun fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0xc0de)
        } else {
            fusedLocationClient?.lastLocation?.addOnCompleteListener(::onLastLocationComplete)
        }
    }

    private fun onLastLocationComplete(task: Task<Location>) {
        // Priority is the point passed in, then the home's stored coordinates, then the device
        // fix. A point passed in or stored shows without a fix; with neither (a home at (0, 0) has
        // none), a failed or empty last location shows the GPS error.
        if (task.isSuccessful && task.result != null || location != null ||
            (home != null && !(home?.lat == 0.0 && home?.lng == 0.0))) {
            if (location != null) {
                showLocation(location, true)
            } else if (home != null) {
                val lat = home?.lat ?: return
                val lng = home?.lng ?: return
                location = LatLng(lat, lng)
                showLocation(location, true)
            } else {
                // Reaching here means location and home are both null, so the condition held only
                // through a successful task with a non-null result.
                location = LatLng(task.result.latitude, task.result.longitude)
                showLocation(location, true)
            }
        } else {
            CustomDialog.showMessageDialog(this, getString(R.string.dialog_message_gps_error))
        }
    }

    /**
     * Returning true consumes the click, so the map skips its own move to the user's position and
     * the flow above picks the point instead.
     */
    private fun onMyLocationButtonClick(): Boolean {
        fetchLastLocation()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The item gets id 2, but onOptionsItemSelected does not check ids, so any selected item
        // calls saveLocation.
        menu?.add(Menu.NONE, 2, Menu.NONE, getString(R.string.done))?.apply {
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMapClick(latLng: LatLng) {
        location = latLng
        showLocation(location)
    }

    override fun onMapLongClick(latLng: LatLng) {
        location = latLng
        showLocation(location)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Must follow the assignment above, since enableMyLocation writes to map.
        enableMyLocation()
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = true
        map.uiSettings.isIndoorLevelPickerEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isZoomGesturesEnabled = true
        map.uiSettings.isScrollGesturesEnabled = true
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        map.setOnMyLocationButtonClickListener { onMyLocationButtonClick() }
        map.setOnMapClickListener(this)
        map.setOnMapLongClickListener(this)
        // Shows any point already set. onLastLocationComplete may move to it again.
        if (location != null) {
            showLocation(location, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        saveLocation()
        return super.onOptionsItemSelected(item)
    }

    fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }


    /**
     * EasyPermissions reruns this method when request code 123 comes back granted, the same code
     * used in the request below.
     */
    @AfterPermissionGranted(123)
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        if (hasLocationPermission()) {
            map.isMyLocationEnabled = true
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location), 123, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * The two request codes, 4 for a home and 2 for a plain point, let the caller tell the results
     * apart in onActivityResult.
     */
    companion object Launcher {

        fun startWithHome(activity: Activity, home: Home) {
            Intent(activity, LocationMapActivity::class.java).apply {
                putExtra("extra", home)
            }.also { intent ->
                activity.startActivityForResult(intent, 4)
            }
        }

        fun startWithLocation(activity: Activity, latLng: LatLng?) {
            Intent(activity, LocationMapActivity::class.java).apply {
                latLng?.let { putExtra("object", it) }
            }.also { intent ->
                activity.startActivityForResult(intent, 2)
            }
        }
    }

}
