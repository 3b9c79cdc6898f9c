/*
 * A Google map screen where the user picks a location, either from a suggestion in a child search
 * fragment or by long-pressing or dragging a marker on the map. The chosen data lives in
 * `locationPick`, and the point shown on the map lives in `mPositionOnMap`; both are saved and
 * restored across instance state. A point picked by hand starts a reverse-geocoding coroutine,
 * which runs the lookup on the IO dispatcher and writes the first suggestion back into
 * `locationPick`. Accept stays disabled until the data is decoded. Pressing it returns the pick as
 * an activity result and finishes the activity. `onCreate` must run before the overlay view is
 * built, because building it reads `locationPick`.
 */
package pl.velvolin.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.location.GeoEncoderService
import com.norravia.common.location.LocationPickData
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.location.MapBoundary
import com.norravia.common.location.MapPosition
import com.norravia.common.maps.getPosition
import com.norravia.common.maps.setPosition
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.StringApiParameterField

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.norravia.cee.R
import pl.norravia.mapchooser.LocationSearchFragment
import pl.velvolin.logic.UserManager

/**
 * Hilt fills the injected fields before `onCreate`, so `coroutineScope` must not be touched
 * earlier, since it reads `dispatchers` when first used.
 */
@AndroidEntryPoint
class MapLocationChooserMapFragment : Hilt_MapLocationChooserMapFragment() {

    companion object {
        private const val RESULT_LOCATION_PICK_OBJECT: String = "location"
        /**
         * Radius stored on the pick whenever the user sets a point by long-press or drag,
         * replacing any radius that came from a search suggestion.
         */
        private const val RADIUS_DEFAULT_FOR_POINT_PICK = 500L
        /**
         * Circle radii used by `addPinToMap`, in metres as `CircleOptions.radius` expects: the
         * accurate value wins whenever the pick reports an accurate user selection, and the
         * default applies only when the pick has no radius.
         */
        private const val PIN_RADIUS_ACCURATE = 500
        private const val PIN_RADIUS_DEFAULT = 2500

        /**
         * Modes read by `zoomCamera`: NONE leaves the camera alone, WITH_ANIM animates to the pin,
         * and MOVE_ONLY jumps there without animation.
         */
        const val ZOOM_MODE_NONE = 0

        const val ZOOM_MODE_WITH_ANIM = 1

        const val ZOOM_MODE_MOVE_ONLY = 2

        private const val BUNDLE_POSITION_ON_MAP = "position_on_map"
        private const val BUNDLE_LOCATION_PICK = "bundle_location_pick"
        private const val SEARCH_VIEW_KEY = "searchView"

        /**
         * Written by `newInstance` and read back in `onCreate`.
         */
        private const val ARGS_IS_ADDING = "isAdding"
        private const val ARGS_KEY_LOCATION_PICK = "location_pick"

        /**
         * Floor for the camera zoom used when centring on a pin, so a zoomed-out map is brought in
         * closer while a closer zoom is kept.
         */
        private const val MIN_ZOOM = 12f
        const val ALPHA_VALUE = 74
        private const val CIRCLE_STROKE_WIDTH = 5f

        /**
         * A null `locationPick` makes `onCreate` start from an empty `LocationPickData`.
         */
        fun newInstance(isAdding: Boolean, locationPick: LocationPickData?) =
            MapLocationChooserMapFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_ADDING, isAdding)
                    putParcelable(ARGS_KEY_LOCATION_PICK, locationPick)
                }
            }
    }

    /**
     * Created together with this fragment and attached in `setupSearchView`; its listeners route
     * suggestions back into `setSuggestion`.
     */
    private val locationSearchFragment = LocationSearchFragment.newInstance()

    /**
     * Assigned in `onCreate` and then read and mutated by every map, search and geocoding
     * callback.
     */
    private lateinit var locationPick: LocationPickData
    private var mGeocodeErrorLayout: View? = null
    private var searchViewState: Bundle? = null
    private var helpMessageView: TextView? = null
    private var isAdding = false

    private lateinit var accept: Button
    private var locationName: TextView? = null
    private var locationDescription: TextView? = null
    private var backButton: ImageView? = null
    /**
     * The point drawn on the map; while it is null no pin is drawn, no lookup is launched and
     * accept starts disabled.
     */
    private var mPositionOnMap: LatLng? = null
    private var mCircle: Circle? = null
    /**
     * Picks which marker snippet text `addPinToMap` shows.
     */
    private var isStrictLocation: Boolean = false

    private var searchViewContainer: View? = null

    /**
     * The running reverse-geocoding coroutine, kept so a newer pick can cancel it.
     */
    private var job: Job? = null

    @Inject
    lateinit var userManager: UserManager


    @Inject
    lateinit var geoEncoderService: GeoEncoderService

    @Inject
    lateinit var mapBoundary: MapBoundary

    @Inject
    lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers
    private var bottomPanel: View? = null

    /**
     * Parent of every coroutine launched here; cancelling it in `onDestroy` stops any lookup that
     * is still pending.
     */
    private val supervisorJob = Job()
    private val coroutineScope by lazy { CoroutineScope(dispatchers.main + supervisorJob) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is read after the arguments, so after recreation the edited pick replaces
        // the one passed in at creation.
        var loc: LocationPickData? = null
        // The pick argument is read only when the `isAdding` key is present, which `newInstance`
        // always writes.
        if (arguments != null && requireArguments().containsKey(ARGS_IS_ADDING)) {
            isAdding = requireArguments().getBoolean(ARGS_IS_ADDING, false)
            loc = requireArguments().getParcelable(ARGS_KEY_LOCATION_PICK)
        }
        if (savedInstanceState != null) {
            mPositionOnMap = savedInstanceState.getParcelable(BUNDLE_POSITION_ON_MAP)
            loc = savedInstanceState.getParcelable(BUNDLE_LOCATION_PICK)
        }

        if (loc == null) {
            locationPick = LocationPickData()
        }else {
            locationPick = loc
            // Only an existing pick can start in strict mode; a fresh one keeps the false default.
            isStrictLocation = locationPick.isAccurateSelectedByUser()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the controls laid over the map and wires their buttons; `accept` is `lateinit` and is
     * first assigned here, so later uses depend on this running first.
     */
    override fun getViewOverlayingMap(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val v = inflater.inflate(R.layout.activity_map_location_chooser, parent, false)

        mGeocodeErrorLayout = v.findViewById(R.id.geocode_error)
        val geocodeErrorRetry: View = v.findViewById(R.id.geocode_error_retry)
        accept = v.findViewById(R.id.accept)
        locationName = v.findViewById(R.id.locationName)
        locationDescription = v.findViewById(R.id.locationDesc)
        backButton = v.findViewById(R.id.backButton)
        bottomPanel = v.findViewById(R.id.bottomPanel)
        searchViewContainer = v.findViewById(R.id.locationSearchContainer)

        // The geocoding error panel stays hidden until a lookup fails.
        mGeocodeErrorLayout?.visibility = View.GONE

        accept.setOnClickListener {
            returnPickResult()
        }
        // Retry reruns the lookup for the current `mPositionOnMap`.
        geocodeErrorRetry.setOnClickListener {
            selectedPositionChanged()
        }
        backButton?.setOnClickListener {
            onBackClicked()
        }

        setupSearchView()

        // Shows the restored caption, or the description text when there is no caption.
        setCityName(locationPick.caption)

        return v
    }

    private fun onBackClicked() {
        activity?.finish()
    }

    /**
     * Stores the pick and the map point so that `onCreate` can restore them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(BUNDLE_POSITION_ON_MAP, mPositionOnMap)
        outState.putParcelable(BUNDLE_LOCATION_PICK, locationPick)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            helpMessageView?.setText(com.norravia.ui.R.string.location_pick_you_could_select_location_by_holding_finger_on_map)
        } else {
            helpMessageView?.setText(R.string.location_pick_choose_your_location_typing_name_at_the_top_or_by_holding_finger_on_map)
        }

        // disable accept button before map selects position
        if (mPositionOnMap == null) {
            accept.isEnabled = false
        }
    }


    /**
     * The search view bundle is captured before `super` restores the view state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if ( savedInstanceState != null && savedInstanceState.containsKey(SEARCH_VIEW_KEY)) {
            searchViewState = savedInstanceState.getBundle(SEARCH_VIEW_KEY)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Puts the search fragment into its container. `commit` is asynchronous, so the listeners are
     * attached before the child view exists, and `viewCreatedListener` then fills the query with
     * the current caption.
     */
    private fun setupSearchView() {
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.locationSearchContainer, locationSearchFragment)
        ft.commit()

        locationSearchFragment.locationSelectListener = {
            setSuggestion(it)
        }

        locationSearchFragment.viewCreatedListener = {
            locationSearchFragment.setTextQuery(locationPick.caption)
        }
    }

    /**
     * Dragging the marker removes the radius circle at the start of the drag. The drop is handled
     * like a long-press: a strict point with the fixed radius, a redrawn pin and a new lookup.
     */
    private val mMarkerDragListener: GoogleMap.OnMarkerDragListener =
        object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {
                if (mCircle != null) {
                    mCircle?.remove()
                    mCircle = null
                }
            }

            override fun onMarkerDrag(marker: Marker) {

            }

            override fun onMarkerDragEnd(marker: Marker) {
                isStrictLocation = true
                val position = marker.position
                locationPick.setPosition(position)
                locationPick.radius = RADIUS_DEFAULT_FOR_POINT_PICK
                // Must be set before `addPinToMapAndZoom`, which draws from `mPositionOnMap`.
                mPositionOnMap = position
                addPinToMapAndZoom(ZOOM_MODE_WITH_ANIM)
                locationPick.positionCircleType = 1

                selectedPositionChanged()
            }

        }

    private fun toLatLng(mapPosition: MapPosition): LatLng {
        return LatLng(mapPosition.latitude, mapPosition.longitude)
    }

    /**
     * Returns the current pick under the result key with RESULT_OK and closes the host activity.
     */
    private fun returnPickResult() {
        val i = Intent()
        i.putExtra(RESULT_LOCATION_PICK_OBJECT, locationPick)
        activity?.setResult(Activity.RESULT_OK, i)
        activity?.finish()
    }

    /**
     * Redraws from the saved pick. On a first run with no coordinates, the camera is fitted to the
     * map boundary at the first camera change; the listener removes itself, so this happens only
     * once. Accept reflects whether the pick is already decoded.
     */
    override fun drawDataOnMap(map: GoogleMap) {
        super.drawDataOnMap(map)
        mPositionOnMap = locationPick.getPosition()
        val missingCoords = locationPick.latitude == null || locationPick.longitude == null
        if (isFirstRun() && missingCoords) {
            val bounds = LatLngBounds
                .Builder()
                .include(toLatLng(mapBoundary.leftTopPosition))
                .include(toLatLng(mapBoundary.rightBottomPosition))
                .build()

            map.setOnCameraChangeListener {
                map.setOnCameraChangeListener(null)
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            }
        }
        accept.isEnabled = locationPick.isPositionDecoded()
        setCameraAndLastSelectedPosition()
    }

    /**
     * Redraws the pin after a map reload and jumps to it without animation.
     */
    private fun setCameraAndLastSelectedPosition() {
        if (mPositionOnMap != null) {
            addPinToMapAndZoom(ZOOM_MODE_MOVE_ONLY)
        }
    }

    /**
     * A long-press sets a strict point, as a marker drop does. A camera move hides open
     * suggestions. The padding is set in a posted block so that `bottomPanel` has been laid out
     * and has a height.
     */
    override fun configureMap(map: GoogleMap) {
        super.configureMap(map)

        map.setOnMapLongClickListener { latLng ->
            isStrictLocation = true

            clearAutosuggestionFocusAndHideKeyboard()

            locationPick.setPosition(latLng)
            locationPick.radius = RADIUS_DEFAULT_FOR_POINT_PICK
            mPositionOnMap = latLng
            locationPick.positionCircleType = 1
            addPinToMapAndZoom(ZOOM_MODE_WITH_ANIM)

            selectedPositionChanged()
        }

        map.setOnCameraMoveListener {
            locationSearchFragment.hideSuggestions()
        }

        map.setOnMarkerDragListener(mMarkerDragListener)

        view?.post {
            setMapPadding(mGoogleMap)
        }
    }

    /**
     * Adds the padding to the map.
     * @param map
     */
    private fun setMapPadding(map: GoogleMap?) {

        // Top padding comes from a dimension and is 0 without a context; bottom padding is the
        // panel height, which is 0 before layout.
        val titleEditTextHeight = context?.resources?.getDimensionPixelOffset(com.norravia.ui.R.dimen.olx_grid_64) ?: 0
        setTopMargin(titleEditTextHeight)

        map?.setPadding(
            0, titleEditTextHeight, 0, bottomPanel?.height ?: 0
        )
    }

    private fun clearAutosuggestionFocusAndHideKeyboard() {
        locationSearchFragment.hideSuggestions()
    }

    /**
     * Copies the pick's ids and names into the current parameter fields controller, with one input
     * field per key; values from the pick are passed through as they are, null included.
     */
    private fun setLocationData(locationPickData: LocationPickData) {
        val cityId =
            StringApiParameterField("city_id", ParameterType.INPUT, "", locationPickData.cityId, null, null, 0, false)
        val regionId =
            StringApiParameterField("region_id", ParameterType.INPUT, "", locationPickData.regionId, null, null, 0, false)
        val districtId =
            StringApiParameterField("district_id", ParameterType.INPUT, "", locationPickData.districtId, null, null, 0, false)
        val cityName =
            StringApiParameterField(
                "city_name",
                ParameterType.INPUT,
                "",
                locationPickData.cityName,
                null,
                null,
                0,
                false
            )
        val districtName = StringApiParameterField(
            "district_name",
            ParameterType.INPUT,
            "",
            locationPickData.districtName,
            null,
            null,
            0,
            false
        )
        val regionName = StringApiParameterField(
            "region_name",
            ParameterType.INPUT,
            "",
            locationPickData.regionName,
            null,
            null,
            0,
            false
        )
        val fields = arrayOf(
            cityId,
            regionId,
            districtId,
            cityName,
            districtName,
            regionName
        )
        val controller = paramFieldsControllerHelper.currentParamFieldsController
        for (field in fields) {
            controller.setField(field)
        }
    }

    /**
     * Applies a search suggestion directly: circle type 0 and the suggestion's own radius. Accept
     * is enabled at once, because the suggestion already carries decoded names, so no reverse
     * lookup runs.
     */
    private fun setSuggestion(item: LocationSuggestion) {
        isStrictLocation = item.isStrictLocation()
        locationPick.caption = item.text
        locationPick.zoomLevel = item.zoomLevel
        locationPick.setCityRegionAndDistrictIds(item.districtId, item.cityId, item.regionId)
        locationPick.setPosition(item.latitude, item.longitude)
        locationPick.setCityRegionAndDistrictNames(item.text, item.shortText)

        val radius = item.radius
        mPositionOnMap = locationPick.getPosition()
        locationPick.radius = radius
        locationPick.positionCircleType = 0

        mPositionOnMap?.let { locationPick.setPosition(it) }
        setLocationData(locationPick)
        setCityName(locationPick.caption)
        clearAutosuggestionFocusAndHideKeyboard()
        addPinToMapAndZoom(ZOOM_MODE_WITH_ANIM)

        accept.isEnabled = true
    }

    /**
     * Cancels any earlier lookup first, so only the newest point's result is applied. Decoded data
     * and the search text are cleared, and accept stays disabled until a lookup succeeds.
     */
    private fun selectedPositionChanged() {
        accept.isEnabled = false
        locationPick.clearDecodedData()
        locationSearchFragment.setTextQuery(null)
        stopGetLocationTask()

        val position = mPositionOnMap

        if (position != null) {
            job = coroutineScope.launch {
                getMyLocationFromPosition(position)
            }
        }
    }

    /**
     * Runs on the main dispatcher and switches to IO only for the service call, whose exceptions
     * `runCatching` turns into a failure result. Longitude is passed before latitude.
     */
    private suspend fun getMyLocationFromPosition(position: LatLng) {
        locationPick.clearDecodedData()
        mGeocodeErrorLayout?.visibility = View.GONE

        val result = withContext(dispatchers.io) {
            runCatching {
                geoEncoderService.getLocationSuggestions(
                    null,
                    "posting",
                    position.longitude,
                    position.latitude
                )
            }
        }

        // An empty result list changes nothing: accept stays disabled and no error is shown.
        // Otherwise only the first suggestion is used.
        result.onSuccess { suggestions ->
            if (suggestions.isNotEmpty()) {
                val suggestion = suggestions[0]
                locationPick.caption = suggestion.text
                locationPick.setCityRegionAndDistrictIds(
                    suggestion.districtId,
                    suggestion.cityId,
                    suggestion.regionId
                )
                locationPick.zoomLevel = suggestion.zoomLevel
                locationSearchFragment.setTextQuery(suggestion.text)
                setCityName(suggestion.text)

                locationPick.positionCircleType = 1
                mPositionOnMap = locationPick.getPosition()
                accept.isEnabled = true
            }
        }.onFailure {
            // The retry panel appears only on a thrown failure, not on an empty result.
            mGeocodeErrorLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels every coroutine started from `coroutineScope`.
     */
    override fun onDestroy() {
        supervisorJob.cancel()
        super.onDestroy()
    }

    private fun stopGetLocationTask() {
        if (job != null) {
            job?.cancel()
            job = null
        }
    }

    /**
     * Returning null from `getInfoWindow` keeps the default window frame and fills it with
     * `getInfoContents`, which holds the marker snippet in centred black text.
     */
    private val mInfoWindowAdapter: GoogleMap.InfoWindowAdapter = object : GoogleMap.InfoWindowAdapter{
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }
        override fun getInfoContents(marker: Marker): View {
            val context = activity

            val info = LinearLayout(context)
            info.orientation = LinearLayout.VERTICAL

            val snippet = TextView(context)
            val padding = resources.getDimensionPixelOffset(com.norravia.ui.R.dimen.olx_grid_4)
            snippet.setPadding(padding, padding, padding, padding)
            snippet.setTextColor(Color.BLACK)
            snippet.gravity = Gravity.CENTER
            snippet.text = marker.snippet
            info.addView(snippet)
            return info
        }

    }

    /**
     * Chooses the circle radius in this order: an accurate user pick gets 500, otherwise the
     * stored radius is used (1200 gives 1200), and a null radius gives 2500.
     */
    private fun addPinToMap(googleMap: GoogleMap, selectedPosition: LatLng) {
        val pinRadius = if (locationPick.isAccurateSelectedByUser()) {
            PIN_RADIUS_ACCURATE
        } else if(locationPick.radius != null){
            locationPick.radius?.toInt() ?: 0
        }else{
            PIN_RADIUS_DEFAULT
        }
        mCircle = googleMap.addCircle(createCircle(selectedPosition, pinRadius.toFloat()))

        val marker = MarkerOptions()
            .position(selectedPosition)
            .draggable(true)

        // Strict picks tell the user that only an approximate location will be shown; other picks
        // tell them how to choose an exact point.
        marker.snippet(
            if (isStrictLocation)
            getString(com.norravia.ui.R.string.location_on_ad_view_we_will_show_only_approximate_location) else
            getString(
                com.norravia.ui.R.string.location_choose_strict_location_by_pressing
            )
        )

        googleMap.setInfoWindowAdapter(mInfoWindowAdapter)

        googleMap.addMarker(marker)
            ?.showInfoWindow()
    }

    /**
     * Clears every overlay from the map first, so at most one marker and one circle remain, then
     * draws the pin and moves the camera.
     */
    private fun addPinToMapAndZoom(zoomMode: Int) {
        helpMessageView?.setText(com.norravia.ui.R.string.location_pick_you_could_select_location_by_holding_finger_on_map)
        val googleMap = mGoogleMap
        if (googleMap != null) {
            googleMap.clear()
            val selectedPosition = mPositionOnMap
            if (selectedPosition != null) {
                addPinToMap(googleMap, selectedPosition)
                zoomCamera(selectedPosition, zoomMode)
            }
        }
    }

    /**
     * Centres on the pin and never lowers the zoom below the floor. A current zoom of 9 becomes
     * 12, while 15 stays 15.
     */
    private fun zoomCamera(selectedPosition: LatLng, zoomMode: Int) {
        val cp = CameraPosition.Builder()
        cp.target(selectedPosition)
        val googleMap = mGoogleMap
        if (googleMap != null) {
            var zoom = googleMap.getCameraPosition().zoom
            if (zoom < MIN_ZOOM) {
                zoom = MIN_ZOOM
            }
            cp.zoom(zoom)
            when (zoomMode) {
                ZOOM_MODE_NONE -> {}
                ZOOM_MODE_WITH_ANIM -> {
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp.build()))
                }
                ZOOM_MODE_MOVE_ONLY -> {
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp.build()))
                }
            }
        }
    }

    /**
     * Colours are applied only while a context is attached; without one the circle keeps the
     * default colours of `CircleOptions`.
     */
    private fun createCircle(adLocation: LatLng, radius: Float): CircleOptions {
        val circleOptions = CircleOptions()
            .center(adLocation)
        circleOptions.radius(radius.toDouble())
        circleOptions.strokeWidth(CIRCLE_STROKE_WIDTH)
        val context = context
        if (context != null) {
            val stroke = ContextCompat.getColor(context, com.norravia.ui.R.color.olx_blue_primary)
            val fill = ColorUtils.setAlphaComponent(stroke, ALPHA_VALUE) // 0.3f of 255
            circleOptions
                .strokeColor(stroke)
                .fillColor(fill)
        }
        return circleOptions
    }

    /**
     * A null or empty name hides the name view and shows the description instead.
     */
    private fun setCityName(name: String?) {
        if (name == null || name.isEmpty()) {
            locationName?.visibility = View.GONE
            locationDescription?.visibility = View.VISIBLE
        } else {
            locationName?.visibility = View.VISIBLE
            locationDescription?.visibility = View.GONE
            locationName?.text = name
        }
    }

    /**
     * Lint-only constraint on zoom mode values; with SOURCE retention the annotation is not kept
     * in the compiled class.
     */
    @Retention(
        AnnotationRetention.SOURCE
    )
    @IntDef(
        ZOOM_MODE_NONE, ZOOM_MODE_WITH_ANIM, ZOOM_MODE_MOVE_ONLY
    )
    annotation class ZoomMode
}
