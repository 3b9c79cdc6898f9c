/*
 * Lets the user pick a delivery service point on a map tab or a list tab, and returns the chosen
 * point to the caller as the activity result. onCreate binds the layout, wires a two-page
 * ViewPager to the tabs and observes two view-model streams. The autocomplete address fills the
 * search field, and a selected service point ends the activity with that point. Tapping the search
 * field opens a full-screen Places autocomplete, whose result is posted back into the view model.
 * Every analytics call picks seller or buyer event names from the view-model params, and
 * ServicePointContract is the matching launch and parse side.
 */
package com.norravia.delivery.pl.impl.ui.point.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.tabs.TabLayout
import com.norravia.common.util.Tracker
import com.norravia.databinding.setContentViewDataBinding
import com.norravia.delivery.pl.impl.databinding.ActivityMapPickerBinding
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.pl.impl.ui.point.picker.list.ServicePointsListFragment
import com.norravia.delivery.pl.impl.ui.point.picker.map.MapPickerFragment
import com.norravia.delivery.pl.impl.utils.withServiceFee
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class ServicePointPickerActivity : Hilt_ServicePointPickerActivity() {

    companion object {
        /**
         * These indices are also the adapter positions; every position other than TAB_LIST is
         * treated as the map page.
         */
        private const val TAB_MAP = 0
        private const val TAB_LIST = 1
        // Bounding box of Poland, used to bias address autocomplete results
        private val PL_BOUNDS =
            RectangularBounds.newInstance(LatLng(48.629072, 13.846873), LatLng(55.120611, 24.770115))
    }

    private val viewModel: ServicePointPickerViewModel by viewModels()

    @Inject
    lateinit var tracker: Tracker

    @Inject
    @Named("google_api_key")
    lateinit var googleApiKey: String

    @Inject
    lateinit var locale: Locale

    /**
     * Each constant carries the full set of event names for one role, so call sites pick a field
     * and never branch on the role themselves.
     */
    enum class ServicePointPickerTrackingEvents(
        val pointSearchPrefilled: String,
        val listClick: String,
        val mapClick: String,
        val pointSearchClick: String,
        val pointSearchFilled: String,
        val pointSearchError: String,
        val mapViewBack: String,
    ) {
        Seller(
            "delivery_seller_point_search_prefilled",
            "delivery_seller_list_click",
            "delivery_seller_map_click",
            "delivery_seller_point_search_click",
            "delivery_seller_point_search_filled",
            "delivery_seller_point_search_error",
            "delivery_seller_map_view_back"
        ),
        Buyer(
            "delivery_point_search_prefilled",
            "delivery_list_click",
            "delivery_buyer_map_click",
            "delivery_point_search_click",
            "delivery_point_search_filled",
            "delivery_point_search_error",
            "delivery_buyer_map_view_back"
        )
    }

    private fun getTrackingEvents() =
        if (viewModel.params.isSeller) ServicePointPickerTrackingEvents.Seller else ServicePointPickerTrackingEvents.Buyer

    /**
     * Builds the payload shared by every event: ad id, buyer delivery and the tracking value of
     * the first operator.
     */
    private fun getTrackerData(): Map<String, Any?> {

        // Null when operators is null or empty.
        val operator = viewModel.params.operators?.firstOrNull()
        var trackingData: Map<String, Any?> = mapOf(
            "ad_id" to viewModel.params.adId,
            "buyer_delivery" to viewModel.params.buyerDelivery,
            "selected_provider" to DeliveryOperator.getOperatorTrackingValue(operator)
        )
        // Only buyer events carry the service fee.
        if (!viewModel.params.isSeller) {
            trackingData = trackingData.withServiceFee(viewModel.params.serviceFee)
        }

        return trackingData

    }

    /**
     * Registered in a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val autocompleteResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.let { intent ->
                        val place = Autocomplete.getPlaceFromIntent(intent)
                        // A place lacking an address or coordinates is dropped silently, with
                        // nothing posted and nothing tracked.
                        val address = place.address ?: return@registerForActivityResult
                        val latLng = place.latLng ?: return@registerForActivityResult
                        // The onCreate observer copies this address into the search field, and
                        // onAddressClick reuses it as the next initial query.
                        viewModel.autocompleteAddress.postValue(FocusAddress(address, latLng))
                        tracker.trackEvent(getTrackingEvents().pointSearchFilled, getTrackerData())
                    }
                }

                // Other codes, such as a user cancel, match no branch and do nothing.
                AutocompleteActivity.RESULT_ERROR -> {
                    tracker.trackEvent(getTrackingEvents().pointSearchError, getTrackerData())
                    val errorText = getString(R.string.dlv_service_point_search_error)
                    OlxSnackbar.make(
                        findViewById(android.R.id.content),
                        backgroundColor = R.color.olx_red_light,
                        messageText = errorText
                    ).show()
                }

            }
        }

    /**
     * Fires only on real selection changes, because setupViewPager adds it after the initial
     * map-tab selection.
     */
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == TAB_LIST) {
                tracker.trackEvent(getTrackingEvents().listClick, getTrackerData())
            } else {
                tracker.trackEvent(getTrackingEvents().mapClick, getTrackerData())
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }


    /**
     * Both fragments are created once with the adapter and reused for every getItem call; only the
     * visible page is resumed.
     */
    val adapter = object :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val mapFragment = MapPickerFragment()
        val listFragment = ServicePointsListFragment()

        override fun getItem(position: Int): Fragment {
            return if (position == TAB_LIST) {
                listFragment
            } else {
                mapFragment
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == TAB_LIST) {
                getString(R.string.dlv_service_point_nearby_list)
            } else {
                getString(R.string.dlv_service_point_map)
            }
        }

        override fun getCount(): Int {
            // Must stay in step with TAB_MAP and TAB_LIST; the adapter only asks for positions 0
            // and 1.
            return 2
        }
    }

    fun onAddressClick() {
        tracker.trackEvent(getTrackingEvents().pointSearchClick, getTrackerData())
        // These are exactly the two fields the autocomplete result handler reads; a field left out
        // would come back null and the result would be ignored.
        val fields =
            listOf(
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )

        // Results are limited to addresses in the locale's country and biased toward PL_BOUNDS.
        val autocompleteBuilder = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN,
            fields
        ).setHint(getString(R.string.dlv_service_point_search_label))
            .setCountry(locale.country)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setLocationBias(PL_BOUNDS)

        // Reopening the search shows the last chosen address instead of an empty query.
        viewModel.autocompleteAddress.value?.address?.let { address ->
            autocompleteBuilder.setInitialQuery(address)
        }

        val intent = autocompleteBuilder.build(this)
        autocompleteResult.launch(intent)
    }

    private fun setupViewPager(viewPager: ViewPager, tabLayout: TabLayout) {
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // The map tab is selected before the listener is attached, so this programmatic selection
        // sends no map-click event.
        tabLayout.getTabAt(TAB_MAP)?.select()
        tabLayout.addOnTabSelectedListener(tabListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityMapPickerBinding::inflate) {
            setSupportActionBar(toolbar)
            setOnAddressSearchClick(this@ServicePointPickerActivity::onAddressClick)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setupViewPager(viewpager, tabs)
            // This observer and the next one feed the flow: an address updates the field, and a
            // selected point returns the result.
            observe(viewModel.autocompleteAddress) { place ->
                searchInput.setText(place.address)
            }
            observe(
                viewModel.selectedServicePoint,
                this@ServicePointPickerActivity::handleServicePointSelected
            )
        }
        // Places must be initialized before onAddressClick builds an autocomplete intent; that
        // only happens on a user tap after onCreate.
        Places.initialize(applicationContext, googleApiKey)
        val isPrefilled = viewModel.params.previouslySelectedServicePoint != null ||
                viewModel.params.prefilledAddress != null
        // A null savedInstanceState means a fresh start, so a rotation or other recreation does
        // not log the prefilled event again.
        if (savedInstanceState == null && isPrefilled) {
            tracker.trackEvent(getTrackingEvents().pointSearchPrefilled, getTrackerData())
        }
    }

    fun handleServicePointSelected(servicePoint: ServicePoint) {
        val returnIntent = Intent()
        // The key must match the one read in ServicePointContract.parseResult.
        returnIntent.putExtra("point_service_data_key", servicePoint)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                tracker.trackEvent(getTrackingEvents().mapViewBack, getTrackerData())
                // Leaving this way sets no result, so the caller's contract yields null.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Starts the picker with the params extra that the view model reads, and turns the reply into
     * a ServicePoint or null.
     */
    class ServicePointContract :
        ActivityResultContract<ServicePointParams, ServicePoint?>() {
        override fun createIntent(context: Context, input: ServicePointParams) =
            Intent(context, ServicePointPickerActivity::class.java).apply {
                putExtra("service_point_params", input)
            }

        /**
         * A cancel, or an OK reply without the extra, both give null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            if (resultCode == Activity.RESULT_OK) {
                intent?.getParcelableExtra<ServicePoint>("point_service_data_key")
            } else null
    }

}
