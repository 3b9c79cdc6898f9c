package com.norravia.common.maps

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.location.R
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.permissions.PermissionsHelper

/**
 * A full-screen Google map. Subclasses set the map up (configureMap), place the camera
 * (configureCamera, on the first run only unless they choose otherwise), draw their data
 * (drawDataOnMap, after the map is cleared) and may lay a view over the map. The user's location,
 * once found, centres the map when nothing else placed the camera. A refresh of the view model
 * draws the data again.
 */
open class CustomMapFragment : Fragment(), OnMapReadyCallback {

    lateinit var mLocationHelper: LocationHelper
        protected set

    private var googleMap: GoogleMap? = null

    /** The map once it is ready; null before. */
    protected val mGoogleMap: GoogleMap?
        get() = googleMap
    private var firstRun = true
    private var initialCameraPosition: CameraPosition? = null

    private val mapViewModel: CustomMapViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstRun = savedInstanceState?.getBoolean(STATE_FIRST_RUN, true) ?: true
        val permissionsHelper = PermissionsHelper(this, LOCATION_PRIVILEGES, REQUEST_CODE_LOCATION) {
            mLocationHelper.requestLocationUpdatesWithSettingsCheckIfConnected()
        }
        mLocationHelper = LocationHelper(this, permissionsHelper)
        mLocationHelper.setLocationListener { location -> onLocationFound(location) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.olx_map_fragment, container, false) as FrameLayout
        getViewOverlayingMap(inflater, root)?.let { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.map_fragment_container, it).commitNow()
            }
        mapFragment.getMapAsync(this)
        mapViewModel.refreshes.observe(viewLifecycleOwner) { googleMap?.let(::drawDataOnMap) }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        configureMap(map)
        initialCameraPosition = map.cameraPosition
        configureCamera(map, firstRun)
        drawDataOnMap(map)
        firstRun = false
    }

    override fun onStart() {
        super.onStart()
        mLocationHelper.onStart()
    }

    override fun onStop() {
        mLocationHelper.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FIRST_RUN, firstRun)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        mLocationHelper.onActivityResult(requestCode, resultCode)
    }

    /** Map controls; subclasses add to them. */
    open fun configureMap(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isMapToolbarEnabled = false
    }

    /** The base map has nothing to show until the user's location is found. */
    open fun configureCamera(map: GoogleMap, firsRun: Boolean) {}

    /** Clears what was drawn; subclasses draw their data after calling this. */
    open fun drawDataOnMap(map: GoogleMap) {
        map.clear()
    }

    /** A view laid over the map (loading indicators, buttons), or none. */
    open fun getViewOverlayingMap(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    /** Moves the map down by [topMargin] pixels, below what a subclass lays over its top. */
    fun setTopMargin(topMargin: Int) {
        view?.findViewById<View>(R.id.map_fragment_container)?.let { map ->
            map.layoutParams = (map.layoutParams as FrameLayout.LayoutParams).apply { this.topMargin = topMargin }
        }
    }

    /** True until the map has been set up once (kept over re-creation). */
    fun isFirstRun(): Boolean = firstRun

    fun getGoogleMapPosition(mapObject: MapObject): LatLng =
        LatLng(mapObject.position.latitude, mapObject.position.longitude)

    fun getViewModel(): CustomMapViewModel = mapViewModel

    private fun onLocationFound(location: Location) {
        if (this !is ObjectMapFragment) {
            googleMap?.takeIf { it.cameraPosition == initialCameraPosition }
                ?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), USER_LOCATION_ZOOM))
        }
    }

    /** Tells the map fragment to draw its data again (after the data behind it changed). */
    class CustomMapViewModel : ViewModel() {
        private val _refreshes = androidx.lifecycle.MutableLiveData<Unit>()
        val refreshes: androidx.lifecycle.LiveData<Unit> = _refreshes

        fun refresh() {
            _refreshes.value = Unit
        }
    }

    companion object {
        private const val STATE_FIRST_RUN = "custom_map_first_run"
        private const val REQUEST_CODE_LOCATION = 1933
        private const val USER_LOCATION_ZOOM = 14f
        private val LOCATION_PRIVILEGES = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
