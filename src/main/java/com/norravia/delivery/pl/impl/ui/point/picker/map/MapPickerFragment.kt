/*
 * Shows service points from the shared picker view model as clustered markers on a Google map,
 * opens a detail dialog for a tapped point and posts the chosen point back to the view model. The
 * map arrives asynchronously. onCreateView requests it, and the ready callback then stores gMap,
 * builds the cluster manager, applies night styling and the location button, and starts following
 * autocomplete addresses. Point lists come from an observer set in onViewCreated, which can fire
 * before the map exists, so clustering retries on a delay. Page views and point taps are tracked
 * under seller or buyer event names with a shared parameter map.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.FragmentMapPickerBinding
import com.norravia.delivery.pl.impl.domain.ViewState
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.extensions.isLocationServiceEnabled
import com.norravia.delivery.pl.impl.extensions.isPermissionGranted
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.pl.impl.extensions.runDelayedOnUiThread
import com.norravia.delivery.pl.impl.ui.point.MapItem
import com.norravia.delivery.pl.impl.ui.point.MapItemRenderer
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel
import com.norravia.delivery.pl.impl.ui.point.picker.SingleOperatorException
import com.norravia.delivery.pl.impl.ui.point.picker.detail.ServicePointDetailDialog
import com.norravia.delivery.pl.impl.ui.point.picker.detail.ServicePointDetailViewModel
import com.norravia.delivery.pl.impl.utils.withServiceFee
import com.norravia.ui.common.NightModeUtil
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MapPickerFragment : Fragment(),
    ServicePointDetailDialog.SelectPointListener {

    /**
     * Pairs the point-selection and map-view event names for one role, so each role always reports
     * a matching pair.
     */
    enum class MapPickerTrackingEvents(
        val mapPointSelection: String,
        val mapView: String
    ) {
        Seller(
            "delivery_seller_map_point_selection",
            "delivery_seller_map_view"
        ),
        Buyer(
            "delivery_buyer_map_point_selection",
            "delivery_buyer_map_view"
        )
    }

    @Inject
    lateinit var tracker: Tracker

    private lateinit var clusterManager: ClusterManager<MapItem>
    internal lateinit var gMap: GoogleMap
    private var mapRenderingReTry = 0

    /**
     * Scoped to the parent fragment, or to the activity when there is none, so the picker state
     * and the isMapPageTracked flag outlive this fragment's own instance.
     */
    private val viewModel: ServicePointPickerViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireActivity() }
    )
    /**
     * Evaluated on every access, so it follows the current value of params.isSeller.
     */
    private val trackingEvents: MapPickerTrackingEvents
        get() = when (viewModel.params.isSeller) {
            true -> MapPickerTrackingEvents.Seller
            else -> MapPickerTrackingEvents.Buyer
        }

    private val mapReadyCallback = OnMapReadyCallback { map ->
        with(map) {
            gMap = map
            // This observer is registered only inside the ready callback, so the camera moves
            // never reach an uninitialized gMap.
            observe(viewModel.autocompleteAddress) {
                gMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it.coordinates,
                        ZOOM_LEVEL
                    )
                )
            }
            // Clustering is set up before styling, so setupClustering can use the gMap assigned
            // just above.
            setupClustering()
            val isNightMode = NightModeUtil.isUiModeNightConfigEnabled(requireContext())
            if (isNightMode) {
                setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(), com.norravia.ui.R.raw.googlemaps_night_mode
                    )

                )
            }
            showLocationButton(this)
        }
    }

    /**
     * Retries while the map or cluster manager is not ready. With MAX_RENDER_RETRY 3 and
     * DELAY_MAP_RENDER 1000 ms, that is up to three further attempts one second apart. The counter
     * is a fragment field that accumulates across calls, and once it reaches the limit, the list
     * passed in is not clustered.
     */
    private fun clusterMapItems(mapItems: List<MapItem>) {
        if (!::clusterManager.isInitialized || !::gMap.isInitialized) {
            if (mapRenderingReTry != MAX_RENDER_RETRY) {
                mapRenderingReTry++
                runDelayedOnUiThread(DELAY_MAP_RENDER) {
                    clusterMapItems(mapItems)
                }
            }
        } else {
            // Earlier items are cleared first, so a second Success state replaces them.
            clusterManager.clearItems()
            clusterManager.addItems(mapItems)
            // Forces re-clustering now instead of waiting for the next camera-idle event.
            clusterManager.cluster()
        }
    }

    /**
     * The provider value comes from the first operator, or from null when the list is missing or
     * empty. Only buyers get the service fee merged in through withServiceFee.
     */
    private fun getTrackerData() = mapOf(
        "ad_id" to viewModel.params.adId,
        "buyer_delivery" to viewModel.params.buyerDelivery,
        "selected_provider" to DeliveryOperator.getOperatorTrackingValue(viewModel.params.operators?.firstOrNull())
    ).let { trackerData ->
        if (!viewModel.params.isSeller) {
            trackerData.withServiceFee(viewModel.params.serviceFee)
        } else trackerData
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the shared view model, so the map page is tracked once even across
        // repeated resumes or fragment recreation, and only while canTrackPageViews allows it.
        if (!viewModel.isMapPageTracked && viewModel.canTrackPageViews) {
            tracker.trackPage(trackingEvents.mapView, getTrackerData())
            viewModel.isMapPageTracked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Success lists go to clustering and Error states to the blocking dialog, while operator
        // failures are reported separately.
        observe(viewModel.pointsLiveData, ::manageViewState)
        observe(viewModel.operatorLoadingError, ::handleOneOperatorLoadingFailException)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getMapAsync runs inside the binding block, after inflation, because the
        // SupportMapFragment is a child declared in this layout under R.id.mapView.
        return onCreateViewDataBinding(
            FragmentMapPickerBinding::inflate,
            container
        ) {
            vm = viewModel
            (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(
                mapReadyCallback
            )
        }
    }

    /**
     * A null value means there is no error and shows nothing. Otherwise an indefinite red snackbar
     * stays until OK is tapped.
     */
    internal fun handleOneOperatorLoadingFailException(exception: SingleOperatorException?) {
        exception?.let {
            OlxSnackbar.make(
                requireActivity().findViewById(android.R.id.content),
                Snackbar.LENGTH_INDEFINITE,
                actionTextTapped = getString(com.norravia.ui.R.string.dlv_ok),
                color = com.norravia.ui.R.color.olx_red_light,
                message = getString(com.norravia.ui.R.string.dlv_service_point_operator_error),
                buttonClick = {
                    it.dismiss()
                }
            ).show()
        }
    }

    /**
     * States other than Success and Error are ignored here.
     */
    internal fun manageViewState(state: ViewState<List<MapItem>>) {
        when (state) {
            is ViewState.Success -> clusterMapItems(state.data)
            is ViewState.Error -> showGenericError()
        }
    }

    private fun setupClustering() {
        clusterManager = ClusterManager(requireContext(), gMap)
        val displayMetrics = DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }
        // The algorithm is given the screen size in pixels, which it uses to work out the map area
        // it clusters.
        clusterManager.algorithm = NonHierarchicalViewBasedAlgorithm(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        clusterManager.renderer = MapItemRenderer(
            requireContext(),
            gMap,
            clusterManager
        )
        // A cluster tap animates the camera to the bounds of its items with 100 px padding.
        // Returning true consumes the click, so the default marker handling is skipped.
        clusterManager.setOnClusterClickListener { cluster ->
            val builder = LatLngBounds.builder()
            for (p in cluster.items) {
                builder.include(p.position)
            }
            val bounds = builder.build()
            gMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    BOUNDS_PADDING_AMOUNT_IN_PX
                )
            )
            true
        }
        // Opens the detail dialog with the picker parameters and the first operator, then tracks
        // the selection. Returning false lets the map's default marker behaviour still run.
        clusterManager.setOnClusterItemClickListener { item ->
            ServicePointDetailDialog.newInstance(
                item.id,
                viewModel.params.adId,
                viewModel.params.buyerDelivery,
                viewModel.params.serviceFee,
                viewModel.params.operators?.firstOrNull(),
                viewModel.params.isSeller
            )
                .show(
                    childFragmentManager,
                    ServicePointDetailViewModel::class.java.simpleName
                )
            tracker.trackEvent(
                trackingEvents.mapPointSelection,
                getTrackerData(),
                trackingEvents.mapView
            )
            false
        }
        gMap.apply {
            // The cluster manager needs camera-idle events to re-cluster after zooming, and marker
            // and info-window clicks to reach the listeners above.
            setOnCameraIdleListener(clusterManager)
            setOnMarkerClickListener(clusterManager)
            setOnInfoWindowClickListener(clusterManager)
        }
    }

    private fun showGenericError() {
        // The error image is shown only in portrait and is left out in landscape.
        val isVertical =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        OlxAlertDialog(
            context = requireContext(),
            titleRes = com.norravia.ui.R.string.error_title_server_issue,
            message = getString(com.norravia.ui.R.string.error_message_server_issue),
            positiveBtnRes = com.norravia.ui.R.string.dlv_ok,
            imageRes = if (isVertical) com.norravia.ui.R.drawable.olx_ic_server_error else null
        ).apply {
            // Dismissing the dialog finishes the host activity, because the picker cannot go on
            // without points.
            setOnDismissListener {
                activity?.finish()
            }
        }.show()
    }

    /**
     * The lint warning is suppressed because the fine-location permission is checked first. The
     * my-location layer turns on only when location services are also enabled, while the button is
     * enabled whenever the permission is granted.
     */
    @SuppressLint("MissingPermission")
    private fun showLocationButton(map: GoogleMap) {
        if (isPermissionGranted(requireActivity(), LOCATION_PERMISSION)) {
            map.isMyLocationEnabled = isLocationServiceEnabled(requireActivity())
            map.uiSettings.isMyLocationButtonEnabled = true
        }
    }

    /**
     * Only forwards to the interface's default implementation.
     */
    override fun onPointDismissed(point: ServicePoint?) {
        super.onPointDismissed(point)
    }

    override fun onPointSelected(servicePoint: ServicePoint) {
        // postValue hands the point to the shared view model's observers on the main thread.
        viewModel.selectedServicePoint.postValue(servicePoint)
    }

    companion object {

        private const val MAX_RENDER_RETRY = 3
        /**
         * The zoom used when jumping to an autocomplete address.
         */
        private const val ZOOM_LEVEL = 14f

        //padding amount
        private const val BOUNDS_PADDING_AMOUNT_IN_PX = 100

        //delay between map render retries
        private const val DELAY_MAP_RENDER = 1000L

        /**
         * The permission that showLocationButton checks before touching the my-location layer.
         */
        private const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    }
}
