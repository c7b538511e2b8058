/*
 * Reports whether the device currently has a usable network. It uses the capabilities API on
 * Android 10 and later and the older network-info API below that. Both paths log the boolean
 * result under the tag isNetworkAvailable before returning it.
 */
package com.wg.helperlibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

object ConnectivityUtils {
    /**
     * The suppression covers ACCESS_NETWORK_STATE, which the calling app's manifest must declare
     * for these connectivity calls.
     */
    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        //Check for network Status
        // A boolean value to tell if we are actually connected to some network
        var isConnected: Boolean
        // A missing connectivity service yields false rather than throwing.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkInfo = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(networkInfo)
            if (networkCapabilities == null) return false
            val isInternetAvailable = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Only cellular, Wi-Fi and Ethernet count here, so a network carried by any other
            // transport alone gives false.
            val hasNetworkTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) or networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) or networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            val isNotSuspended = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
            // Validated means the system confirmed internet reachability, so a captive-portal
            // Wi-Fi that has INTERNET but no validation returns false.
            val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            isConnected = isNotSuspended && isValidated && isInternetAvailable && hasNetworkTransport
            Log.d("isNetworkAvailable", isConnected.toString())
            return isConnected
        }
        // The pre-Q path only checks isConnected and has no validation test, so it can return true
        // where the newer path would return false.
        val activeNetwork = connectivityManager.activeNetworkInfo
        // isConnected is true if network exists and is connected, otherwise false
        isConnected = activeNetwork != null && activeNetwork.isConnected
        Log.d("isNetworkAvailable", isConnected.toString())
        return isConnected
    }
}
