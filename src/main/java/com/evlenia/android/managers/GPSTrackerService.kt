/*
 * Reads the device's last known location once, when the tracker is built, and keeps the fix along
 * with its latitude and longitude. getLocation checks which of the network and GPS providers are
 * enabled. It registers this object for updates from the network provider, and also from GPS if
 * the network gave no cached fix. It then copies the provider's last known fix into the fields.
 * The latitude and longitude properties read from that stored fix. stopUsingGPS unregisters the
 * listener and has an effect only after getLocation has obtained a LocationManager.
 */
package com.evlenia.android.managers

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

import com.evlenia.android.util.LogUtil

import java.lang.ref.WeakReference

class GPSTrackerService(context: Context) : Service(), LocationListener {
    /**
     * Held weakly so the tracker does not keep the context alive; if it has been collected, get()
     * returns null, the !! throws, and getLocation ends in its generic catch.
     */
    private val context: WeakReference<Context>

    // Flag for GPS status
    var isGPSEnabled = false

    // Flag for network status
    var isNetworkEnabled = false

    // Flag for whether any location provider is enabled
    var canGetLocation = false
    var _location: Location? = null // location
    /**
     * These stay 0.0 until a non-null fix is read, and afterwards keep the last values copied.
     */
    var _latitude = 0.0 // latitude
    var _longitude = 0.0 // longitude

    // Declaring a Location Manager
    protected var locationManager: LocationManager? = null
    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        try {
            locationManager = context.get()!!
                    .getSystemService(LOCATION_SERVICE) as LocationManager

            // getting GPS status
            isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // With both providers off nothing is requested and canGetLocation keeps its value;
            // getLocation only ever sets it to true.
            if (!isNetworkEnabled && !isGPSEnabled) {
                // no network provider is enabled
            } else {
                canGetLocation = true
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    // The limits come from the companion: at most one update every 60000 ms (1000
                    // * 60 * 1), and only after 10 meters of movement.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                    )
                    LogUtil.d(TAG, "Network")
                    if (locationManager != null) {
                        _location = locationManager!!
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (_location != null) {
                            _latitude = _location!!.latitude
                            _longitude = _location!!.longitude
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS is consulted only when the network step left no fix. With both providers
                    // enabled and a cached network fix, GPS updates are never requested. With both
                    // enabled and no network fix, both providers end up registered.
                    if (_location == null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                        )
                        LogUtil.d(TAG, "GPS Enabled")
                        if (locationManager != null) {
                            _location = locationManager!!
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (_location != null) {
                                _latitude = _location!!.latitude
                                _longitude = _location!!.longitude
                            }
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            LogUtil.e(TAG, e.message)
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns whatever _location holds, which after a caught exception may be the fix from an
        // earlier call or null.
        return _location
    }


    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    fun stopUsingGPS() {
        if (locationManager != null) {
            try {
                // removeUpdates drops every registration of this listener, covering both the
                // network and the GPS requests made by getLocation.
                locationManager!!.removeUpdates(this@GPSTrackerService)
            } catch (e: SecurityException) {
                LogUtil.e(TAG, e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Function to get latitude
     */
    val latitude: Double
        get() {
            // return latitude
            if (_location != null) {
                // Refreshes the cached value from the stored fix when there is one; otherwise it
                // returns the last copied value, 0.0 initially. longitude follows the same rule.
                _latitude = _location!!.latitude
            }
            return _latitude
        }

    /**
     * Function to get longitude
     */
    val longitude: Double
        get() {
            // return longitude
            if (_location != null) {
                _longitude = _location!!.longitude
            }
            return _longitude
        }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    fun canGetLocation(): Boolean {
        return canGetLocation // return boolean  value
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onLocationChanged(location: Location) {}
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    /**
     * The distance limit is stored as Long and converted to Float at each requestLocationUpdates
     * call, giving 10.0f meters.
     */
    companion object {
        private val TAG = "GPSTrackerService"

        // The minimum distance to change Updates in meters
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long =
            10 // 10 meters // The minimum time between updates in milliseconds
        private const val MIN_TIME_BW_UPDATES = (1000 * 60 * 1 // 1 minute
                ).toLong()
    }

    /**
     * Runs after the property initializers above it, so the values getLocation writes are not
     * reset to their defaults. context must be assigned first because getLocation reads it.
     */
    init {
        this.context = WeakReference(context)
        getLocation()
    }
}
