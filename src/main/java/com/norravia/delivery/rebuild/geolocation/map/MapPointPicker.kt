/*
 * Shows a map of service points beneath a bottom sheet that holds the details of the selected
 * point. MapPointPicker expands the sheet when a point is selected and collapses it when the
 * selection is cleared. MapPointPickerContent hosts a MapView, forwards the lifecycle owner's
 * events to it, and passes the map to setUpMap once it is ready. setUpMap positions the camera,
 * applies style and location settings, and installs a ClusterManager whose items are rebuilt from
 * the state's service points while the owner is at least STARTED. State reaches these long-lived
 * listeners through a lambda, so they always read the latest MapState.
 */
package com.norravia.delivery.rebuild.geolocation.map

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.norravia.delivery.rebuild.geolocation.DeliveryOperator
import com.norravia.delivery.rebuild.geolocation.isLocationServiceEnabled
import com.norravia.delivery.rebuild.geolocation.isLocationPermissionGranted
import com.norravia.delivery.rebuild.geolocation.toLatLngBounds
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetails
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsState
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.toClusterItem
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.ui.common.NightModeUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Zoom level used when the camera moves to a single service point or address.
 */
private const val Zoom = 14f
/**
 * Padding in pixels left around a cluster's bounds when the camera zooms into it.
 */
private const val CameraAnimationLatLngPadding = 100

@Composable
fun MapPointPicker(
    mapState: MapState,
    servicePointDetailsState: ServicePointDetailsState,
    onRetryFetchServicePoints: () -> Unit,
    onServicePointClick: (ServicePoint) -> Unit,
    onClearServicePointSelection: () -> Unit,
    onConfirmServicePoint: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With the peek height of 0 set below, a collapsed sheet is fully hidden until a point is
    // selected.
    val bottomSheetState =
        rememberBottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
        )
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = bottomSheetState,
        )

    // Keyed on the selected point, so it runs on every change. Picking another point while the
    // sheet is open calls expand again, and clearing the selection hides the sheet.
    LaunchedEffect(mapState.selectedServicePoint) {
        with(bottomSheetState) {
            if (mapState.selectedServicePoint != null) expand() else collapse()
        }
    }

    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            ServicePointDetails(
                servicePointDetailsState = servicePointDetailsState,
                onConfirmServicePoint = onConfirmServicePoint,
                onRetryClick = onRetryFetchServicePoints,
                onDismissClick = onClearServicePointSelection,
            )
        },
    ) {
        // A tap on empty map clears the selection, which then collapses the sheet through the
        // effect above.
        MapPointPickerContent(
            state = mapState,
            onMapClick = onClearServicePointSelection,
            onServicePointClick = onServicePointClick,
            modifier = Modifier,
        )
    }
}

@Composable
private fun MapPointPickerContent(
    state: MapState,
    onMapClick: () -> Unit,
    onServicePointClick: (ServicePoint) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both checks run again on each recomposition, but setUpMap only receives the values current
    // when the map became ready.
    val isLocationPermissionGranted by rememberUpdatedState(isLocationPermissionGranted())
    val isLocationServiceEnabled by rememberUpdatedState(isLocationServiceEnabled())
    // Read through a lambda, so the map set up once sees every later state, such as fetched points.
    val currentState by rememberUpdatedState(state)

    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // Null until getMapAsync delivers the map, and reset on destroy or release, so the effects
    // below do nothing while no map exists.
    var googleMap by remember { mutableStateOf<GoogleMap?>(null) }
    var mapLifecycleObserver by remember { mutableStateOf<LifecycleEventObserver?>(null) }

    // If the map is not ready yet, this does nothing, and the googleMap effect below applies the
    // address later.
    LaunchedEffect(state.focusAddress) {
        state.focusAddress?.let { address ->
            googleMap?.animateCamera(address)
        }
    }

    // Runs once the map arrives, so a focus address set before that is not lost.
    LaunchedEffect(googleMap) {
        googleMap?.let {
            state.focusAddress?.let { address ->
                it.animateCamera(address)
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            modifier = Modifier.matchParentSize(),
            factory = { context ->
                MapView(context, GoogleMapOptions()).apply {
                    // Drives the MapView through its required lifecycle calls. If the observer is
                    // added after the owner has passed CREATED, the lifecycle registry replays the
                    // missed events in order, so ON_CREATE still comes first.
                    val lifecycleObserver =
                        LifecycleEventObserver { _, event ->
                            when (event) {
                                Lifecycle.Event.ON_CREATE -> {
                                    // An empty Bundle means no saved map state is restored.
                                    onCreate(Bundle())
                                    // The callback runs asynchronously, so setUpMap reads the
                                    // lifecycle flags captured at that moment, not later changes;
                                    // the state it reads stays current.
                                    getMapAsync { map ->
                                        googleMap = map
                                        setUpMap(
                                            context = context,
                                            mapState = { currentState },
                                            googleMap = map,
                                            isLocationPermissionGranted = isLocationPermissionGranted,
                                            isLocationServiceEnabled = isLocationServiceEnabled,
                                            coroutineScope = coroutineScope,
                                            lifecycleOwner = lifecycleOwner,
                                            onMapClick = onMapClick,
                                            onServicePointClick = onServicePointClick,
                                        )
                                    }
                                }
                                // ON_START to ON_STOP are forwarded one to one, keeping the map's
                                // rendering and updates in step with the screen.
                                Lifecycle.Event.ON_START -> onStart()
                                Lifecycle.Event.ON_RESUME -> onResume()
                                Lifecycle.Event.ON_PAUSE -> onPause()
                                Lifecycle.Event.ON_STOP -> onStop()
                                Lifecycle.Event.ON_DESTROY -> {
                                    onDestroy()
                                    // Dropping the reference stops the focus effects from
                                    // animating a destroyed map.
                                    googleMap = null
                                }
                                else -> error("ON_ANY not handled")
                            }
                        }
                    // The observer is added once per MapView creation and is removed when the
                    // view is released.
                    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                    // Kept so onRelease can detach this exact observer.
                    mapLifecycleObserver = lifecycleObserver
                }
            },
            onRelease = { mapView ->
                mapLifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
                mapLifecycleObserver = null
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // If the owner is already DESTROYED, the observer has already called onDestroy
                    // on ON_DESTROY, so it is not called a second time here.
                    mapView.onDestroy()
                }
                googleMap = null
            },
        )
        // Drawn after the map inside a centred Box, so the indicator sits on top of it.
        if (state.isLoading) OlxProgressIndicator()
    }
}

/**
 * Runs once per map instance, inside the getMapAsync callback. It sets listeners and settings,
 * then sets up clustering whose items follow the state for as long as coroutineScope and the
 * lifecycle allow.
 */
private fun setUpMap(
    context: Context,
    mapState: () -> MapState,
    googleMap: GoogleMap,
    isLocationPermissionGranted: Boolean,
    isLocationServiceEnabled: Boolean,
    coroutineScope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    onMapClick: () -> Unit,
    onServicePointClick: (ServicePoint) -> Unit,
) {
    // The tapped coordinates are ignored; any tap on the map background only clears the selection.
    googleMap.setOnMapClickListener { onMapClick.invoke() }

    // Uses a single snapshot of the state, taken when the map became ready.
    handleInitialState(
        googleMap = googleMap,
        mapState = mapState(),
    )

    // Loads the night style from a raw resource only when the device is in night mode. Otherwise
    // the default style stays.
    if (NightModeUtil.isUiModeNightConfigEnabled(context)) {
        val loadRawResourceStyle =
            MapStyleOptions.loadRawResourceStyle(context, com.norravia.ui.R.raw.googlemaps_night_mode)
        googleMap.setMapStyle(loadRawResourceStyle)
    }

    googleMap.uiSettings.isZoomControlsEnabled = true
    googleMap.uiSettings.isZoomGesturesEnabled = true

    // The my-location layer is turned on only when the location service is enabled. The button is
    // enabled whenever permission is granted, even if the layer stays off.
    if (isLocationPermissionGranted) {
        googleMap.isMyLocationEnabled = isLocationServiceEnabled
        googleMap.uiSettings.isMyLocationButtonEnabled = true
    }

    // setItems receives the function that replaces cluster items and decides itself when to call
    // it.
    setupClustering(
        context = context,
        googleMap = googleMap,
        mapState = mapState,
        onServicePointClick = { servicePoint ->
            onServicePointClick(servicePoint)
        },
        setItems = { setClusterItems ->
            coroutineScope.launch {
                // Re-runs each time the owner reaches STARTED, and each time the points change, so
                // the items are set again from the current points; earlier items are cleared first.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // snapshotFlow emits the current list first and then each changed list. A null
                    // list is skipped, so the previous markers stay; an empty list removes them
                    // all.
                    snapshotFlow { mapState().servicePoints }.collect { points ->
                        points?.let { servicePoints ->
                            setClusterItems(servicePoints.map { servicePoint -> servicePoint.toClusterItem() })
                        }
                    }
                }
            }
        },
    )
}

/**
 * A selected point takes priority. The early return skips fitting the bounds, so only one camera
 * move is started.
 */
private fun handleInitialState(
    googleMap: GoogleMap,
    mapState: MapState,
) {
    mapState.selectedServicePoint?.let { servicePoint ->
        googleMap.animateCamera(servicePoint)
        return
    }

    googleMap.centerOnBounds(mapState.locationBounds)
}

/**
 * For example, a point at 52.23, 21.01 is centred at zoom 14.
 */
private fun GoogleMap.animateCamera(servicePoint: ServicePoint) = with(servicePoint) {
    val latLng = LatLng(coordinates.latitude, coordinates.longitude)
    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Zoom))
}

private fun GoogleMap.animateCamera(address: Address) = with(address) {
    val latLng = LatLng(coordinates.latitude, coordinates.longitude)
    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Zoom))
}

private fun GoogleMap.centerOnBounds(locationBounds: LocationBounds) {
    // Bounds with padding 0 need the map's layout size, so the move waits until the map has
    // loaded. A later call to setOnMapLoadedCallback replaces this callback.
    setOnMapLoadedCallback {
        moveCamera(
            CameraUpdateFactory.newLatLngBounds(locationBounds.toLatLngBounds(), 0),
        )
    }
}

private fun setupClustering(
    context: Context,
    googleMap: GoogleMap,
    mapState: () -> MapState,
    onServicePointClick: (ServicePoint) -> Unit,
    setItems: (setItems: (List<ClusterItem>) -> Unit) -> Unit,
) {
    val clusterManager =
        clusterManager(
            context = context,
            googleMap = googleMap,
            mapState = mapState,
            onServicePointClick = { servicePoint ->
                onServicePointClick(servicePoint)
            },
        )

    // The camera idle listener lets the manager recluster after each pan or zoom. These calls
    // replace any listeners of the same kind already set on the map.
    googleMap.setOnCameraIdleListener(clusterManager)
    googleMap.setOnMarkerClickListener(clusterManager)
    googleMap.setOnInfoWindowClickListener(clusterManager)

    // Each call clears the old items, adds the new list and reclusters, so repeated calls do not
    // leave duplicate markers.
    setItems { items ->
        clusterManager.clearItems()
        clusterManager.addItems(items)
        clusterManager.cluster()
    }
}

private fun clusterManager(
    context: Context,
    googleMap: GoogleMap,
    mapState: () -> MapState,
    onServicePointClick: (ServicePoint) -> Unit,
): ClusterManager<ClusterItem> {
    val clusterManager = ClusterManager<ClusterItem>(context, googleMap)
    // The view-based algorithm is sized to the screen in pixels and clusters items around the
    // visible area.
    clusterManager.algorithm =
        NonHierarchicalViewBasedAlgorithm(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels,
        )
    clusterManager.renderer =
        ClusterItemRenderer(
            googleMap = googleMap,
            clusterManager = clusterManager,
            deliveryOperators = DeliveryOperator.entries,
            context = context,
        )
    // Returning true consumes the click, so the map's default marker handling does not run for
    // clusters.
    clusterManager.setOnClusterClickListener { cluster ->
        googleMap.animateCamera(cluster)
        true
    }
    // The item is matched to a point by id in the current list. Returning false lets the default
    // marker behaviour run as well, and with no list nothing is reported.
    clusterManager.setOnClusterItemClickListener { clusterItem ->
        mapState().servicePoints?.let { servicePoints ->
            val servicePointId = clusterItem.servicePointId
            val servicePoint = servicePoints.first { it.id == servicePointId }
            onServicePointClick(servicePoint)
            false
        } ?: false
    }
    return clusterManager
}

/**
 * Builds the smallest bounds that hold every item in the cluster. For example, items at 52.0, 21.0
 * and 52.2, 21.3 give south-west 52.0, 21.0 and north-east 52.2, 21.3, framed with 100 px padding.
 */
private fun GoogleMap.animateCamera(cluster: Cluster<ClusterItem>) {
    val builder = LatLngBounds.builder()
    for (item in cluster.items) {
        builder.include(item.position)
    }
    val bounds = builder.build()
    animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, CameraAnimationLatLngPadding))
}
