/*
 * A standalone map screen that centres on the device's last known location on demand and drops
 * markers where the user taps. onCreate gets the location client, requests the map and wires the
 * button. onMapReady stores the map, turns on the my-location layer if fine location is granted,
 * and registers the tap handlers. The button and the map's my-location button both go through
 * fetchCurrentLocation, which requests the permission with code 1 when it is missing.
 * onRequestPermissionsResult turns the layer on once that code returns granted.
 */
package com.solmeno.id3.ui.module.location

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.smarthome.app.connector.R
import androidx.core.content.ContextCompat

class MapActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady. The tap handlers are registered only there, so their !! sees a set
     * map.
     */
    private var map: GoogleMap? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private fun onMapClicked(latLng: LatLng) {
        // Clearing first keeps a single marker after each tap.
        map!!.clear()
        map!!.addMarker(MarkerOptions().position(latLng).title("Clicked Location"))
    }

    private fun onMapLongClicked(latLng: LatLng) {
        // Adds without clearing, so long-press markers pile up until the next ordinary tap clears
        // them.
        map!!.addMarker(MarkerOptions().position(latLng).title("Long Clicked Location"))
    }
    private fun fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Passing the activity scopes the listener to it. The last location can be null when
            // the device has no recent fix, which the else branch reports.
            fusedLocationClient!!.lastLocation.addOnSuccessListener(this) { location ->
                if (location != null) {
                    val latLng = LatLng(location.latitude, location.longitude)
                    map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    Toast.makeText(this, "Location: ${latLng.latitude}, ${latLng.longitude}", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, "Unable to retrieve location.", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_acitivity)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)


        val btnGetLocation = findViewById<Button>(R.id.btn_get_location)
        btnGetLocation.setOnClickListener { fetchCurrentLocation() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map!!.isMyLocationEnabled = true
            map!!.setOnMyLocationButtonClickListener { onMyLocationButtonClick() }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }

        map!!.setOnMapClickListener { onMapClicked(it) }
        map!!.setOnMapLongClickListener { onMapLongClicked(it) }
    }

    private fun onMyLocationButtonClick(): Boolean {
        // Returning true suppresses the map's default recentring, leaving the camera move to
        // fetchCurrentLocation.
        fetchCurrentLocation()
        return true
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            // Only one permission is requested, so the first entry alone decides the result.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses ?. because the result can arrive before onMapReady has set the map.
                map?.isMyLocationEnabled = true
            }
        }
    }
    companion object
}
