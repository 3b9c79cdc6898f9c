/*
 * Shows service points as clustered Google Maps markers inside a picker screen and shares its view
 * model with the parent fragment or activity. The map arrives asynchronously: onCreateView
 * requests it, and the ready callback stores it, builds the cluster manager, applies the night
 * style and enables the location button. View-state lists from the view model are clustered once
 * both map and manager exist; earlier lists are retried on the main looper after a delay, up to a
 * fixed count. Tapping a cluster zooms to its bounds, and tapping a point opens a detail dialog
 * whose choice comes back through onPointSelected. Failures show either a snackbar for one
 * operator or a blocking dialog that finishes the activity.
 */
package com.norravia.delivery.pointpicker.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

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
import com.norravia.delivery.pointpicker.R
import com.norravia.delivery.pointpicker.databinding.FragmentMapPickerBinding
import com.norravia.delivery.pointpicker.domain.models.MapItem
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.ui.MapItemRenderer
import com.norravia.delivery.pointpicker.ui.PointPickerFragment
import com.norravia.delivery.pointpicker.ui.ServicePointPickerEvent
import com.norravia.delivery.pointpicker.ui.ServicePointPickerViewModel
import com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailDialog
import com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailViewModel
import com.norravia.delivery.pointpicker.ui.trackEvent
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.delivery.pointpicker.util.isLocationServiceEnabled
import com.norravia.delivery.pointpicker.util.isPermissionGranted
import com.norravia.ui.common.NightModeUtil
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxSnackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapPickerFragment : Hilt_MapPickerFragment(), ServicePointDetailDialog.SelectPointListener {

    /**
     * The owner is the parent fragment when this one is nested, otherwise the activity, so sibling
     * pages read the same view model instance and its flows.
     */
    internal val viewModel: ServicePointPickerViewModel by viewModels(ownerProducer = {
        parentFragment ?: requireActivity()
    })

    @Inject
    lateinit var servicePointRepositorySet: Set<@JvmSuppressWildcards ServicePointRepository>

    @Inject
    lateinit var tracker: Tracker

    /**
     * These getters read the view model params on every access rather than keeping a copy taken at
     * construction.
     */
    private val trackingSpec get() = viewModel.params.trackingSpec
    private val trackingEvents get() = trackingSpec.trackingEvents

    /**
     * Assigned only in the map-ready callback, so clusterMapItems checks isInitialized before
     * touching it.
     */
    internal lateinit var gMap: GoogleMap

    internal lateinit var clusterManager: ClusterManager<MapItem>

    /**
     * Counts delayed clustering attempts for this fragment instance and is compared against
     * MAX_RENDER_RETRY.
     */
    private var mapRenderingReTry = 0

    private val mapReadyCallback = OnMapReadyCallback { googleMap ->
        gMap = googleMap
        // While the view is at least STARTED, the camera moves to each non-null autocomplete
        // address; null emissions are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.autocompleteAddress.collect { address ->
                    address?.let {
                        gMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                address.coordinates, ZOOM_LEVEL
                            )
                        )
                    }
                }
            }
        }
        // setupClustering must run after gMap is assigned, because it builds the manager and its
        // listeners on that map.
        setupClustering()
        if (NightModeUtil.isUiModeNightConfigEnabled(requireContext())) {
            gMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(), com.norravia.ui.R.raw.googlemaps_night_mode
                )
            )
        }
        showLocationButton(googleMap)
    }

    private fun clusterMapItems(mapItems: List<MapItem>) {
        if (::clusterManager.isInitialized && ::gMap.isInitialized) {
            // Earlier items are cleared first, so each Success state replaces what the manager
            // already holds.
            clusterManager.clearItems()
            clusterManager.addItems(mapItems)
            clusterManager.cluster()
        } else {
            // Trace with the map ready after 1.5 s: the first call raises the count to 1 and
            // posts; at 1 s the count goes to 2 and posts again; at 2 s clustering runs. If the
            // map is still missing when the count reaches 3, that list is not clustered.
            if (mapRenderingReTry != MAX_RENDER_RETRY) {
                mapRenderingReTry++
                Handler(Looper.getMainLooper()).postDelayed({
                    clusterMapItems(mapItems)
                }, DELAY_MAP_RENDER)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reports on every resume that the map page is the visible one.
        viewModel.currentPage(PointPickerFragment.Companion.ServicePointMode.MAP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The same points flow is also collected in onCreateView; this collector
                    // drives clustering and that one drives the progress bar.
                    viewModel.points.collect {
                        manageViewState(it)
                    }
                }

                launch {
                    // Only the operator loading error is handled here.
                    viewModel.events.collect { event ->
                        when (event) {
                            ServicePointPickerEvent.OperatorLoadingError -> {
                                handleOneOperatorLoadingFailException()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        val binding = FragmentMapPickerBinding.inflate(inflater, container, false)

        // The cast expects the layout to host a SupportMapFragment with id mapView; getMapAsync
        // calls mapReadyCallback once the map is ready.
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(mapReadyCallback)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The progress bar follows isLoading on every emitted state.
                viewModel.points.collect { it ->
                    binding.progress.isVisible = it.isLoading
                }
            }

        }
        return binding.root
    }

    internal fun handleOneOperatorLoadingFailException() {
            // The snackbar is anchored to the activity content view and, being indefinite, stays
            // until its OK action dismisses it.
            OlxSnackbar.make(
                viewForFindingParent = requireActivity().findViewById(android.R.id.content),
                duration = Snackbar.LENGTH_INDEFINITE,
                positiveAction = getString(com.norravia.ui.R.string.dlv_ok),
                color = com.norravia.ui.R.color.olx_red_light,
                description = getString(com.norravia.ui.R.string.dlv_service_point_operator_error),
                onPositiveActionClick = { snackbar: OlxSnackbar ->
                    snackbar.dismiss()
                },
            ).show()
    }

    /**
     * Loading and Empty leave the clusters already on the map unchanged.
     */
    internal fun manageViewState(it: ViewState<List<MapItem>>) {
        when (it) {
            is ViewState.Success -> {
                clusterMapItems(it.data)
            }
            is ViewState.Loading, ViewState.Empty -> {
                // no-op just render the fragment
            }
            is ViewState.Error -> {
                showGenericError()
            }
        }
    }

    private fun setupClustering() {
        clusterManager = ClusterManager(requireContext(), gMap)

        // The algorithm is sized to the display's pixel width and height, so clustering is based
        // on the screen-sized view area.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        clusterManager.algorithm =
            NonHierarchicalViewBasedAlgorithm(metrics.widthPixels, metrics.heightPixels)

        // The renderer is set on the manager created in this call.
        val manager = clusterManager
        val map = gMap
        // This collector uses the view's lifecycle and keeps the manager captured here, so a
        // renderer update never targets a manager created by a later map callback.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deliveryProviders.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect {
                // An empty provider list keeps the current renderer; a non-empty one replaces it
                // with a renderer built from that list.
                if (it.isNotEmpty()) {
                    manager.renderer =
                        MapItemRenderer(requireContext(), map, it, manager)
                }
            }
        }

        // Returning true consumes the click, so default marker handling does not run after
        // zooming. Example: a cluster of two points gives bounds spanning both, padded by 100 px
        // on screen.
        clusterManager.setOnClusterClickListener { cluster ->
            val builder = LatLngBounds.builder()
            for (item in cluster.items) {
                builder.include(item.position)
            }
            val bounds = builder.build()
            gMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING_AMOUNT_IN_PX))
            true
        }

        // Returning false lets the default marker click handling continue after the dialog is
        // shown.
        clusterManager.setOnClusterItemClickListener { mapItem ->
            ServicePointDetailDialog.newInstance(
                mapItem.id, viewModel.params.adId, viewModel.params.repoType,
                viewModel.selectedDeliveryProvider.value as DeliveryOperatorUnified, viewModel.params.fulfillmentId,
                viewModel.params.trackingSpec
            ).show(
                childFragmentManager,
                ServicePointDetailViewModel::class.java.simpleName
            )

            // The map point selection event is tracked each time a single point is tapped.
            tracker.trackEvent(trackingEvents.mapPointSelected, trackingSpec)
            false
        }

        // Point the map's listeners at the listeners implemented by the cluster manager.
        gMap.setOnCameraIdleListener(clusterManager)
        gMap.setOnMarkerClickListener(clusterManager)
        gMap.setOnInfoWindowClickListener(clusterManager)
    }

    private fun showGenericError() {
        // The error icon is shown only in portrait; in landscape iconRes is null.
        val drawableRes = if (resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        ) com.norravia.ui.R.drawable.olx_ic_server_error else null

        OlxAlertDialog(
            requireContext(),
            com.norravia.ui.R.string.error_title_server_issue,
            description = getString(com.norravia.ui.R.string.error_message_server_issue),
            confirmButtonLabel = com.norravia.ui.R.string.dlv_ok,
            cancelButtonVisible = false,
            iconRes = drawableRes,
        ).apply {
            // The dialog cannot be cancelled, and any dismissal, including the confirm button,
            // finishes the hosting activity.
            setCancelable(false)
            setOnDismissListener {
                // close map
                activity?.finish()
            }
        }.show()
    }

    @SuppressLint("MissingPermission")
    private fun showLocationButton(map: GoogleMap) {
        // Nothing changes unless fine location is granted; the button is then enabled, while the
        // my-location layer follows whether location services are on.
        if (requireActivity().isPermissionGranted(LOCATION_PERMISSION)) {
            map.isMyLocationEnabled = requireActivity().isLocationServiceEnabled()
            map.uiSettings.isMyLocationButtonEnabled = true
        }
    }

    companion object {
        /**
         * Zoom used when the camera moves to an autocomplete address.
         */
        private const val ZOOM_LEVEL = 14f

        // padding in px around the bounds of a clicked cluster
        private const val BOUNDS_PADDING_AMOUNT_IN_PX = 100

        /**
         * With 3 retries 1000 ms apart, a list waits about three seconds at most for the map.
         */
        private const val MAX_RENDER_RETRY = 3
        private const val DELAY_MAP_RENDER = 1000L

        private const val LOCATION_PERMISSION =
            Manifest.permission.ACCESS_FINE_LOCATION
    }

    /**
     * Called by the detail dialog; the choice is written to the shared view model, where other
     * observers of selectedServicePoint see it.
     */
    override fun onPointSelected(servicePoint: ServicePointUnified) {
        viewModel.selectedServicePoint.value = servicePoint
    }
}
