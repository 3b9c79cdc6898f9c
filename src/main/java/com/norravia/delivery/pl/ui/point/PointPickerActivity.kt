/*
 * Shows service points as clustered markers on a Google map and returns the point the user
 * confirms to the caller through an activity result contract. onCreate requests the map
 * asynchronously and observes the view model, and the map-ready callback then styles the map,
 * turns on location and builds the cluster manager. Points can arrive before that manager exists,
 * so filling the map is delayed and retried. Tapping a marker opens a detail dialog whose listener
 * sets the result and finishes, and that listener is reattached after the activity is recreated.
 */
package com.norravia.delivery.pl.ui.point

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.norravia.common.util.Tracker
import com.norravia.databinding.binding
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.StringResources
import com.norravia.delivery.pl.impl.databinding.ActivityPointPickerBinding
import com.norravia.delivery.pl.impl.domain.ViewState
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.extensions.checkPermission
import com.norravia.delivery.pl.impl.extensions.isLocationEnabled
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.pl.impl.extensions.runOnUiThreadDelayed
import com.norravia.delivery.pl.impl.ui.point.ClusterManagerRenderer
import com.norravia.delivery.pl.impl.ui.point.MapItem
import com.norravia.delivery.pl.impl.ui.point.PointPickerViewModel
import com.norravia.delivery.pl.impl.ui.point.SingleOperatorException
import com.norravia.delivery.pl.impl.ui.point.detail.PointDetailDialog
import com.norravia.ui.common.Theme
import com.norravia.ui.view.MessageDialog
import com.norravia.ui.view.MessageSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PointPickerActivity : Hilt_PointPickerActivity() {
    @Inject
    lateinit var tracker: Tracker
    private val viewModelLazy by viewModels<PointPickerViewModel>()
    /**
     * gMap must be assigned before the styling and location steps use it, and setupClusterManager
     * initialises clusterManager, which fillMapWithRetry depends on.
     */
    private val mapReadyCallbackLazy by lazy {
        object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                gMap = map
                mapReady = true
                applyMapStyle()
                enableMyLocation()
                setupClusterManager()
            }
        }
    }

    private lateinit var gMap: GoogleMap
    private lateinit var clusterManager: ClusterManager<MapItem>
    private var hasSavedState = false
    /**
     * Set only by the map callback and read by manageViewState to decide whether to fill the map
     * at once or wait first.
     */
    private var mapReady = false
    /**
     * Shared by every fill attempt in this instance and never reset, so at most two delayed
     * retries happen over the activity's lifetime.
     */
    private var fillRetryCount = 0
    private val viewModel: PointPickerViewModel
        get() = viewModelLazy
    private val mapReadyCallback
        get() = mapReadyCallbackLazy
    /**
     * Held in a field so that both a newly shown dialog and one restored after recreation get the
     * same listener. The extra key must match the one parseResult reads.
     */
    private val detailDialogListener = object : PointDetailDialog.OnPointSelectedListener {
        override fun onPointSelected(servicePoint: ServicePoint) {
            val intentServicePoint = Intent().apply {
                putExtra("point_service_data_key", servicePoint)
            }
            tracker.trackEvent(
                "delivery_map_point_confirmation",
                mapOf("ad_id" to readAdIdExtra())
            )
            setResult(Activity.RESULT_OK, intentServicePoint)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasSavedState = savedInstanceState != null
        binding(ActivityPointPickerBinding::inflate) {
            viewModel = this@PointPickerActivity.viewModel
            // The cast throws ClassCastException unless the layout hosts a SupportMapFragment at
            // mapContainer.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment
            mapFragment.getMapAsync(mapReadyCallback)
        }
        tracker.trackView(
            "delivery_map_view",
            mapOf("ad_id" to readAdIdExtra())
        )
        // The fragment manager restores a showing dialog after recreation but not its listener, so
        // it is found by the same tag used when showing it and given the listener again.
        if (hasSavedState) {
            (supportFragmentManager.findFragmentByTag(PointDetailDialog::class.java.simpleName)
                    as? PointDetailDialog)?.setListener(detailDialogListener)
        }
        observe(viewModel.points, ::manageViewState)

        observe(viewModel.singleOperatorError, ::handleOneOperatorLoadingFailException)
    }

    /**
     * Makes the toolbar's home button act like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun applyMapStyle() {
        // A custom style is loaded only in night mode; the day theme keeps the default map style.
        if (Theme.getNightMode(this)) {
            gMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
        }
    }

    private fun addClusterItems(mapItems: List<MapItem>) {
        clusterManager.addItems(mapItems)
        clusterManager.cluster()
    }

    /**
     * With clusterManager unset, the first call throws, the count goes from 0 to 1 and a retry
     * runs after 1000 ms. A second failure raises it to 2. A third failure schedules nothing, so
     * those points are not shown.
     */
    private fun fillMapWithRetry(mapItems: List<MapItem>) {
        try {
            addClusterItems(mapItems)
        } catch (error: UninitializedPropertyAccessException) {
            // The cluster manager is created only once the map is ready
            if (fillRetryCount != 2) {
                fillRetryCount++
                runOnUiThreadDelayed(1000L) { fillMapWithRetry(mapItems) }
            }
        }
    }

    /**
     * Throws IllegalStateException when the extra is missing or not a String. onCreate calls this
     * for view tracking, so the activity cannot start without an ad id.
     */
    private fun readAdIdExtra(): String = intent.extras?.get("ad_id") as? String
        ?: error("Ad ID is null")

    private fun handleOneOperatorLoadingFailException(exception: SingleOperatorException?) {
        if (exception != null) {
            // A null value means no error and shows nothing. The button only dismisses the
            // snackbar and does not start a reload.
            MessageSnackbar.make(
                anchor = findViewById<ViewGroup>(android.R.id.content),
                // indefinite duration
                duration = -2,
                btnTitle = getString(StringResources.try_again),
                btnColor = R.color.snackbar_button,
                title = getString(StringResources.dlv_point_operator_error)
            ) { snackBar -> snackBar.dismiss() }.show()
        }
    }

    /**
     * On Success, the map is filled now if it is ready; otherwise the fill is tried after one
     * second. Error closes the flow through a dialog, and any other state is ignored.
     */
    private fun manageViewState(state: ViewState<List<MapItem>>) {
        when (state) {
            is ViewState.Success -> {
                if (mapReady) {
                    fillMapWithRetry(state.data)
                } else {
                    runOnUiThreadDelayed(1000L) { fillMapWithRetry(state.data) }
                }
            }
            is ViewState.Error -> showServerErrorDialog()
            else -> Unit
        }
    }

    private fun setupClusterManager() {
        clusterManager = ClusterManager(this, gMap)
        // The screen size is passed to a view-based algorithm, which clusters based on the visible
        // area of the map.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        clusterManager.setAlgorithm(
            NonHierarchicalViewBasedAlgorithm(displayMetrics.widthPixels, displayMetrics.heightPixels)
        )
        clusterManager.setRenderer(
            ClusterManagerRenderer(
                context = this@PointPickerActivity,
                map = gMap,
                clusterManager = clusterManager
            )
        )
        // Zooms to the bounds of the cluster's items with 100 pixels of padding. Returning true
        // consumes the click, so the map's default handling does not run.
        clusterManager.setOnClusterClickListener(
            object : ClusterManager.OnClusterClickListener<MapItem> {
                override fun onClusterClick(cluster: Cluster<MapItem>): Boolean {
                    val builder = LatLngBounds.builder()
                    for (item in cluster.items) {
                        builder.include(item.position)
                    }
                    val bounds: LatLngBounds = builder.build()
                    gMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            100
                        )
                    )
                    return true
                }
            }
        )
        clusterManager.setOnClusterItemClickListener(
            object : ClusterManager.OnClusterItemClickListener<MapItem> {
                // Opens the detail dialog under the class-name tag that onCreate later uses to
                // find it. Returning false lets the map's default marker handling run as well.
                override fun onClusterItemClick(mapItem: MapItem): Boolean {
                    PointDetailDialog.newInstance(servicePoint = mapItem.servicePoint).also {
                        it.setListener(detailDialogListener)
                    }.show(supportFragmentManager, PointDetailDialog::class.java.simpleName)
                    tracker.trackEvent(
                        "delivery_map_point_selection",
                        mapOf("ad_id" to readAdIdExtra())
                    )
                    return false
                }
            }
        )
        // Routes camera-idle, marker and info-window events to the cluster manager, which
        // reclusters when the camera stops and dispatches the click listeners above.
        gMap.setOnCameraIdleListener(clusterManager)
        gMap.setOnMarkerClickListener(clusterManager)
        gMap.setOnInfoWindowClickListener(clusterManager)
    }

    private fun showServerErrorDialog() {
        // The illustration is included only in portrait orientation.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val image = if (isPortrait) R.drawable.server_error_image else null

        val dialog = MessageDialog(
            context = this,
            title = StringResources.server_error,
            text = getString(StringResources.error_message_server_issue),
            btnText = StringResources.try_again,
            cancelable = false,
            image = image
        )
        // The dialog cannot be cancelled, so its button dismisses it and the activity then
        // finishes without setting a result.
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }

    private fun enableMyLocation() {
        // Runs only when fine location permission is already granted, since no permission is
        // requested here. The location dot depends on whether device location is on, but the
        // button is enabled either way.
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            gMap.isMyLocationEnabled = isLocationEnabled()
            gMap.uiSettings.isMyLocationButtonEnabled = true
        }
    }

    /**
     * The caller's arguments, which createIntent copies into intent extras.
     */
    internal class PickerInput(
        val adId: String,
        val isSeller: Boolean,
        val paymentMethod: PaymentMethod,
        val operators: ArrayList<String>?
    )

    /**
     * Launches this activity and turns its result into a ServicePoint or null.
     */
    class ServicePointContract : ActivityResultContract<PickerInput, ServicePoint?>() {
        override fun createIntent(context: Context, input: PickerInput): Intent {
            return Intent(context, PointPickerActivity::class.java).apply {
                putExtra("ad_id", input.adId)
                putExtra("is_seller", input.isSeller)
                putExtra("payment_method", input.paymentMethod)
                // operators may be null, in which case the extra is stored as null.
                putStringArrayListExtra("extra_key_operators", input.operators)
            }
        }

        /**
         * Returns null when the user leaves without confirming or when the result intent has no
         * point, and returns the point only when the result is RESULT_OK.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ServicePoint? {
            val parcelExtra = intent?.getParcelableExtra<ServicePoint>("point_service_data_key")

            return if (resultCode == Activity.RESULT_OK && parcelExtra != null) {
                parcelExtra
            } else {
                null
            }
        }
    }

    companion object
}
