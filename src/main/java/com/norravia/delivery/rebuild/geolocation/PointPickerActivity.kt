/*
 * Runs a screen where the user picks a service point and returns it to the caller. The search
 * parameters arrive as a parcelable extra, and they supply the tracking spec, the search bias
 * bounds and any earlier choice. Address search uses the Places full-screen autocomplete. A place
 * that has both an address and coordinates goes to the point picker view model, and an
 * autocomplete error shows a snackbar. The Compose PointPicker shares the four view models and
 * calls back here to search or to return the chosen point, which finishes the activity.
 */
package com.norravia.delivery.rebuild.geolocation

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.activity.viewModels
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.norravia.common.core.android.addOnBackPressedCallbackLegacy
import com.norravia.common.util.Tracker
import com.norravia.delivery.rebuild.geolocation.list.ListViewModelImpl
import com.norravia.delivery.rebuild.geolocation.map.MapViewModelImpl
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsViewModelImpl
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPageFactory
import com.norravia.delivery.rebuild.geolocation.ui.PointPicker
import com.norravia.delivery.rebuild.geolocation.ui.PointPickerTab
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@AndroidEntryPoint
internal class PointPickerActivity : Hilt_PointPickerActivity() {

    @Inject
    @Named("google_api_key")
    lateinit var googleApiKey: String

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var trackEventFactory: TrackEventFactory

    @Inject
    lateinit var trackPageFactory: TrackPageFactory

    @Inject
    lateinit var tracker: Tracker

    /**
     * Read lazily from the launching intent. requireNotNull throws if the extra is missing, so the
     * caller must always supply it. The first read happens in onCreate.
     */
    private val pointPickerGeoSearchParams: PointPickerGeoSearchParams by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.extras?.getParcelable<PointPickerGeoSearchParams>("arg_point_picker_params"))
    }

    private val trackingSpec: TrackingSpec by lazy(LazyThreadSafetyMode.NONE) {
        pointPickerGeoSearchParams.trackingSpec
    }

    /**
     * Built once from the tracking spec, then called like a function with the event specs held in
     * trackingSpec.
     */
    private val trackEvent: TrackEvent by lazy(LazyThreadSafetyMode.NONE) {
        trackEventFactory.invoke(trackingSpec)
    }

    private val pointPickerViewModel: PointPickerViewModelImpl by viewModels()
    private val listViewModel: ListViewModelImpl by viewModels()
    private val mapViewModel: MapViewModelImpl by viewModels()
    private val servicePointDetailsViewModel: ServicePointDetailsViewModelImpl by viewModels()

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity starts. "search_result_selected" is tracked for every result, including a cancelled
     * search.
     */
    private val addressAutocompleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            trackNewEvent("search_result_selected")
            // Result codes other than OK and error, such as a cancel, do nothing after the
            // tracking call above.
            when (result.resultCode) {
                RESULT_OK -> {
                    result.data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        // A place without an address or without coordinates is dropped silently,
                        // so the selection does not change.
                        val address = place.toAddress() ?: return@registerForActivityResult
                        pointPickerViewModel.selectAddress(address)
                    }
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    trackEvent(trackingSpec.events.searchEvents.searchError)

                    OlxSnackbar.make(
                        findViewById(android.R.id.content),
                        backgroundColorRes = R.color.olx_red_light,
                        message = getString(R.string.dlv_service_point_search_error),
                    ).show()
                }
            }
        }

    /**
     * Called from the Compose UI through onSearchAddress. It needs Places.initialize from onCreate
     * to have run first.
     */
    fun getAddress() {
        trackNewEvent("search_filled")
        trackEvent(trackingSpec.events.searchEvents.searchClick)

        // Only the address and coordinates are requested, which are exactly the fields toAddress
        // reads.
        val fields = listOf(
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )

        val autocompleteIntentBuilder =
            Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .apply {
                    setHint(getString(R.string.dlv_service_point_search_hint))
                    // Suggestions are limited to addresses in the injected locale's country and
                    // biased toward the search area passed in the params.
                    setTypesFilter(listOf("address"))
                    setCountries(listOf(locale.country))
                    setLocationBias(pointPickerGeoSearchParams.locationBounds.toRectangularBounds())

                    // Prefills the search box with the list's current address, if one is selected,
                    // so the user can refine it.
                    listViewModel.state.value.selectedAddress?.let {
                        setInitialQuery(it.address)
                    }
                }

        val intent = autocompleteIntentBuilder.build(this)
        addressAutocompleteLauncher.launch(intent)
    }

    private val titleId: Int
        /**
         * The seller confirmation flow shows a drop-off title, and every other flow shows a pickup
         * title.
         */
        @StringRes
        get() = if (pointPickerViewModel.flow == Flow.SellerConfirmation) {
            R.string.dlv_drop_off_point
        } else {
            R.string.dlv_pickup_point
        }

    /**
     * Passed to PointPicker as onServicePointSelected. The caller receives RESULT_OK with the
     * point under "result_service_point", and then the activity closes.
     */
    private fun setResult(servicePoint: ServicePoint) {
        val intent =
            Intent().apply { putExtra("result_service_point", servicePoint) }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns null when either the address or the coordinates are missing, so callers never get a
     * partial Address.
     */
    private fun Place.toAddress(): Address? {
        return Address(
            address = this.address ?: return null,
            coordinates = this.latLng?.let {
                Coordinates(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            } ?: return null
        )
    }

    /**
     * The action value comes from the currently shown tab. For example, an event sent while the
     * map tab is showing is tagged "pick_up_point_map".
     */
    private fun trackNewEvent(name: String) {
        tracker.trackEvent(
            name = name,
            data = mapOf(
                "category" to "delivery_purchase_buyer_info",
                "action" to when (pointPickerViewModel.currentPage.value) {
                    PointPickerTab.List -> "pick_up_point_list"
                    PointPickerTab.Map -> "pick_up_point_map"
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that edge-to-edge is set up before the window content is
        // created.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Tracks the picker-closed event on back press.
        addOnBackPressedCallbackLegacy {
            trackEvent(trackingSpec.events.pickerClosed)
        }

        Places.initialize(applicationContext, googleApiKey)

        // When the caller passed an earlier choice, the opening is tracked as if a search result
        // had been selected.
        if (pointPickerGeoSearchParams.previouslySelectedServicePoint != null) {
            trackNewEvent("search_result_selected")
        }

        withOlxTheme {
            PointPicker(
                titleId = titleId,
                pointPickerViewModel = pointPickerViewModel,
                listViewModel = listViewModel,
                mapViewModel = mapViewModel,
                servicePointDetailsViewModel = servicePointDetailsViewModel,
                onSearchAddress = ::getAddress,
                onServicePointSelected = ::setResult
            )
        }
    }
}
