/*
 * Shows return service points as clustered pins on a Google Map, using a picker view model shared
 * with the parent fragment or activity. onCreateView binds that view model and requests the map
 * asynchronously. mapReadyCallback stores the map, makes the camera follow autocomplete picks,
 * builds the cluster manager, applies the night style and enables the location button. The
 * observers added in onViewCreated can deliver points before the map is ready, so clusterMapItems
 * retries on a delay. Tapping a single pin opens a detail dialog, and a point chosen there reaches
 * the shared view model through onPointSelected.
 */
package com.norravia.delivery.returns.point.picker.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.domain.ViewState
import com.norravia.delivery.pl.impl.extensions.isLocationServiceEnabled
import com.norravia.delivery.pl.impl.extensions.isPermissionGranted
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.pl.impl.extensions.runDelayedOnUiThread
import com.norravia.delivery.returns.databinding.ReturnsFragmentMapPickerBinding
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.point.ReturnsMapItem
import com.norravia.delivery.returns.point.ReturnsMapItemRenderer
import com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel
import com.norravia.delivery.returns.point.picker.SingleOperatorException
import com.norravia.delivery.returns.point.picker.detail.ReturnsServicePointDetailDialog
import com.norravia.delivery.returns.point.picker.detail.ReturnsServicePointDetailViewModel
import com.norravia.ui.R
import com.norravia.ui.common.NightModeUtil
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ReturnsMapPickerFragment :
    Hilt_ReturnsMapPickerFragment(), ReturnsServicePointDetailDialog.SelectPointListener {

    /**
     * Scoped to the parent fragment, or to the activity when there is none, so this map and its
     * sibling screens share one instance and see the same selected point.
     */
    private val viewModel: ServicePointPickerViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireActivity() }
    )

    @Inject
    lateinit var tracker: Tracker

    private lateinit var gMap: GoogleMap
    private lateinit var clusterManager: ClusterManager<ReturnsMapItem>

    /**
     * Counts delayed retries of clusterMapItems. It is never reset here, so at most
     * MAX_RENDER_RETRY retries happen over the fragment's lifetime.
     */
    private var mapRenderingReTry = 0

    /**
     * gMap is assigned first because the autocomplete observer and setupClustering both read it.
     * Registering that observer inside the callback means animateCamera never runs on an
     * uninitialized map.
     */
    private val mapReadyCallback = OnMapReadyCallback { googleMap ->
        gMap = googleMap

        // Move the camera to the address picked in autocomplete
        observe(this, viewModel.autocompleteAddress) { address ->
            gMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(address.coordinates, ZOOM_LEVEL)
            )
        }

        // Initializes clusterManager, so clusterMapItems can only place pins after this step has
        // run.
        setupClustering()

        // The night style is applied only when the night UI mode is on; otherwise the map keeps
        // its default style.
        if (NightModeUtil.isUiModeNightConfigEnabled(requireContext())) {
            gMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.googlemaps_night_mode
                )
            )
        }
        showLocationButton(googleMap)
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared flag once, only while it is still unset and canTrackPageViews allows it.
        // Because the flag lives in the shared view model, returning to this screen does not set
        // it again.
        if (viewModel.isMapPageTracked.not() && viewModel.canTrackPageViews) {
            viewModel.isMapPageTracked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(this, viewModel.pointsLiveData, ::manageViewState)
        observe(
            this,
            viewModel.operatorLoadingError,
            ::handleOneOperatorLoadingFailException
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewDataBinding(
            ReturnsFragmentMapPickerBinding::inflate,
            container = container
        ) {
            vm = viewModel
            (childFragmentManager.findFragmentById(com.norravia.delivery.pl.impl.R.id.mapView) as SupportMapFragment).getMapAsync(
                mapReadyCallback
            )
        }
    }

    override fun onPointSelected(servicePoint: ServicePointDetailed) {
        // postValue hands the chosen point to the shared view model, which delivers it to
        // observers on the main thread.
        viewModel.selectedServicePoint.postValue(servicePoint)
    }

    private fun handleOneOperatorLoadingFailException(exception: SingleOperatorException?) {
        // A null value means no error. A non-null one shows an indefinite snackbar on the
        // activity's content root that stays until OK is tapped.
        exception?.let {
            OlxSnackbar.make(
                requireActivity().findViewById(android.R.id.content),
                body = getString(R.string.dlv_service_point_operator_error),
                positiveButton = getString(R.string.dlv_ok),
                backgroundColor = R.color.olx_red_light,
                onPositiveButtonClick = { snackBar -> snackBar.dismiss() },
                duration = BaseTransientBottomBar.LENGTH_INDEFINITE,
            ).show()
        }
    }

    private fun manageViewState(state: ViewState<List<ReturnsMapItem>>) {
        when (state) {
            is ViewState.Error -> {
                showGenericError()
            }
            is ViewState.Success -> {
                clusterMapItems(state.data)
            }
        }
    }

    private fun clusterMapItems(mapItems: List<ReturnsMapItem>) {
        // Both lateinits are checked because points can arrive before mapReadyCallback has run.
        // For example, if the map never becomes ready, the method is retried after 1 s, 2 s and 3
        // s. Once the counter reaches 3, these items are dropped.
        if (::clusterManager.isInitialized && ::gMap.isInitialized) {
            // The old items are cleared first, so each new emission replaces the pins instead of
            // duplicating them.
            clusterManager.clearItems()
            clusterManager.addItems(mapItems)
            clusterManager.cluster()
        } else if (mapRenderingReTry != MAX_RENDER_RETRY) {
            mapRenderingReTry++
            runDelayedOnUiThread(
                delayMillis = DELAY_MAP_RENDER,
                action = { clusterMapItems(mapItems) }
            )
        }
    }

    private fun setupClustering() {
        clusterManager = ClusterManager(requireContext(), gMap)
        // The screen size sizes the view-based algorithm, which clusters only the items within the
        // visible area around the camera.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        clusterManager.algorithm =
            NonHierarchicalViewBasedAlgorithm(screenWidth, screenHeight)
        clusterManager.renderer = ReturnsMapItemRenderer(requireContext(), gMap, clusterManager)

        // to zoom into the map when user taps on clustered pins
        clusterManager.setOnClusterClickListener { cluster ->
            val builder = LatLngBounds.builder()
            for (item in cluster.items) {
                builder.include(item.position)
            }
            val bounds = builder.build()
            gMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    BOUNDS_PADDING_AMOUNT_IN_PX
                )
            )
            // Returning true consumes the tap, so the map's default marker handling does not run
            // for clusters.
            true
        }

        // to show point details when user taps on the pin
        clusterManager.setOnClusterItemClickListener { mapItem ->
            ReturnsServicePointDetailDialog.newInstance(
                servicePointId = mapItem.id,
                adId = viewModel.params.adId,
                buyerDelivery = viewModel.params.buyerDelivery,
                serviceFee = viewModel.params.serviceFee,
                operator = viewModel.params.operators?.firstOrNull(),
                isSeller = viewModel.params.isSeller,
                fulfillmentId = viewModel.params.fulfillmentId,
            ).show(childFragmentManager, ReturnsServicePointDetailViewModel::class.java.simpleName)
            // Returning false lets the map's default marker behavior, such as moving the camera to
            // the pin, still happen after the dialog opens.
            false
        }

        // The cluster manager reclusters when the camera goes idle after a pan or zoom. Marker and
        // info-window clicks are routed to it so the cluster listeners above fire.
        gMap.setOnCameraIdleListener(clusterManager)
        gMap.setOnMarkerClickListener(clusterManager)
        gMap.setOnInfoWindowClickListener(clusterManager)
    }

    private fun showGenericError() {
        // The server-error illustration is shown only in portrait, leaving more room for the
        // dialog in landscape.
        val isPortrait =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val errorDialog =
            OlxAlertDialog(
                context = requireContext(),
                titleResId = R.string.error_title_server_issue,
                text = getString(R.string.error_message_server_issue),
                positiveButtonResId = R.string.dlv_ok,
                cancelable = false,
                drawableForTop = if (isPortrait) R.drawable.olx_ic_server_error else null
            )
        // The dialog is not cancelable, so dismissing it through OK is the way out, and that
        // finishes the whole activity.
        errorDialog.setOnDismissListener { activity?.finish() }
        errorDialog.show()
    }

    @SuppressLint("MissingPermission")
    private fun showLocationButton(it: GoogleMap) {
        // The my-location layer follows whether location services are on. With fine-location
        // permission granted, the button setting is enabled either way.
        if (
            isPermissionGranted(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            it.isMyLocationEnabled =
                isLocationServiceEnabled(requireActivity())
            it.uiSettings.isMyLocationButtonEnabled = true
        }
    }

    companion object {
        private const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val BOUNDS_PADDING_AMOUNT_IN_PX = 100
        /**
         * The wait before each retry of clusterMapItems is 1000 ms.
         */
        private const val DELAY_MAP_RENDER = 1000L
        private const val MAX_RENDER_RETRY = 3
        private const val ZOOM_LEVEL = 14f
    }
}
