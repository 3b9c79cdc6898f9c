/*
 * Shows the location pinned in the post-ad form on an embedded Google map. pinLocation and
 * clearMap forward to PostAdMapViewModel, whose coordinates flow is collected in onViewCreated and
 * drawn by updateLocation. The MapView is created by hand, so the fragment forwards every
 * lifecycle callback to it. Each non-null location clears the map, optionally draws a radius
 * circle, adds a red marker and animates the camera to zoom 12. A null location clears the map.
 */
package pl.velvolin.fragments.postad.map

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.location.map.PostAdMapViewInterface
import com.norravia.common.maps.ObjectMapFragment
import com.norravia.common.maps.withNightMode
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.R
import pl.velvolin.fragments.postad.viewmodel.PostAdMapViewModel

@AndroidEntryPoint
class GoogleMapFragment :
    Hilt_GoogleMapFragment(R.layout.fragment_postad_googlemap),
    PostAdMapViewInterface {

    /**
     * Scoped to this fragment, so a pinned location is kept across configuration changes and
     * re-emitted to the new view.
     */
    private val viewModel by viewModels<PostAdMapViewModel>()

    /**
     * Assigned in onViewCreated; only onLowMemory checks that it is set before use.
     */
    private lateinit var mapView: MapView

    /**
     * Set by the host and called on any tap on the map.
     */
    override var onMapClicked: (() -> Unit)? = null

    override fun clearMap() {
        viewModel.clearMap()
    }

    /**
     * Runs after onViewCreated, so mapView is already assigned when MapView.onCreate is forwarded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mapView.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
    }

    /**
     * onLowMemory can arrive when no view was ever created, so it is the one callback that checks
     * initialization.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (::mapView.isInitialized) {
            mapView.onLowMemory()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.mapView)

        // Every emitted value, including null, is passed to updateLocation for as long as the
        // view's lifecycle is active.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.coordinates) { location ->
            updateLocation(location)
        }
    }

    private fun updateLocation(data: PostAdMapViewModel.MapLocation?) {
        if (data != null) {
            // The map arrives in a callback, so the click listener and night-mode styling are
            // applied again on every non-null update.
            mapView.getMapAsync { googleMap ->
                try {
                    val pos = LatLng(data.lat, data.lon)
                    addPinToMap(googleMap, pos, data.radius)
                    zoomCamera(googleMap, pos)
                } catch (e: NumberFormatException) {
                }
                googleMap.setOnMapClickListener {
                    onMapClicked?.invoke()
                }
                context?.let {
                    googleMap.withNightMode(it)
                }
            }
        } else {
            // A null location removes the marker and circle but keeps the camera where it was.
            mapView.getMapAsync { googleMap -> googleMap.clear() }
        }
    }

    private fun addPinToMap(map: GoogleMap, selectedPosition: LatLng, radius: Long?) {
        // Clearing first means the map never holds more than one marker and one circle.
        map.clear()

        // The circle is drawn only when a radius is given and the fragment still has a context.
        // The radius is converted to Float. For example, radius 5000 gives 5000f.
        radius?.let {
            context?.let { context ->
                val circle = ObjectMapFragment.createDefaultCircle(context, selectedPosition, it.toFloat())
                    .fillColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, com.norravia.ui.R.color.olx_blue_light), FILL_ALPHA))
                    .strokeColor(ContextCompat.getColor(context, com.norravia.ui.R.color.olx_blue_primary))
                map.addCircle(circle)
            }
        }

        val options = MarkerOptions()
            .position(selectedPosition)
            .draggable(true)
            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
        map.addMarker(options)
    }

    /**
     * Centers the camera on the pin at zoom 12 and animates the move.
     */
    private fun zoomCamera(map: GoogleMap, selectedPosition: LatLng) {
        val builder = CameraPosition.Builder()
        builder.target(selectedPosition).zoom(ZOOM)
        map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()))
    }

    override fun pinLocation(lat: Double, lon: Double, radius: Long?) {
        viewModel.pinLocation(lat, lon, radius)
    }

    companion object {
        private const val ZOOM = 12f
        /**
         * Alpha on a 0 to 255 scale. 0xbf is 191, about 75% opacity for the circle fill.
         */
        private const val FILL_ALPHA = 0xbf
    }
}
