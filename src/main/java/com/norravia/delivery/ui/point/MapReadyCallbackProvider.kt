/*
 * Builds the callback that sets up a Google map once it is ready. It stores the map on the
 * activity and limits zoom. It applies a dark style in dark mode and turns on the location layer
 * when permission allows. It frames default bounds when no camera is set, then calls onMapLoaded.
 */
package com.norravia.delivery.ui.point

import android.Manifest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.norravia.delivery.R
import com.norravia.delivery.extensions.PermissionUtils
import com.norravia.delivery.extensions.UrlLauncher
import com.norravia.ui.common.ThemeUtils

class MapReadyCallbackProvider(
    private val activity: PointPickerActivity
) : () -> OnMapReadyCallback {
    override operator fun invoke() = object : OnMapReadyCallback {
        override fun onMapReady(map: GoogleMap) {
            // This runs first, because every later step in the block goes through activity.gMap.
            activity.gMap = map

            with(activity) {
                gMap.setMinZoomPreference(5.8F)

                // In light mode the map keeps its default style.
                if (ThemeUtils.isDarkMode(this)) {
                    gMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.map_style
                        )
                    )
                }

                if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // The my-location layer follows whether location services are on, while the
                    // button is enabled whenever fine location permission is granted.
                    gMap.isMyLocationEnabled = PermissionUtils.isLocationEnabled(this)
                    with(gMap.uiSettings) {
                        isMyLocationButtonEnabled = true
                    }
                }

                // Without a camera position yet, frame the default bounds after a short delay
                if (!isCameraSet) {
                    UrlLauncher.postDelayed(300) {
                        // A padding of 0 fits PointPickerActivity.bounds to the edges of the map
                        // view.
                        gMap.moveCamera(CameraUpdateFactory.newLatLngBounds(PointPickerActivity.bounds, 0))
                    }
                }

                onMapLoaded()
            }
        }
    }
}
