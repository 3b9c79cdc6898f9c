/*
 * Hosts a service-point picker with two tabs, a map and a nearby list, plus an address search
 * field backed by Google Places autocomplete. When the address in the activity-scoped
 * ConfirmOrderViewModel data changes, the fragment derives a focus address and posts it to the
 * fragment-scoped picker view model, which fills the search box. A place chosen in autocomplete is
 * posted to that same view model. When the picker view model reports a selected service point, the
 * fragment copies it into the shared data and posts a "next_step" event. Tab switches and search
 * outcomes are tracked with names built by trackByUserType.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norravia.common.util.Tracker
import com.norravia.delivery.pl.impl.databinding.FragmentSellerDropoffPointPickerBinding
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.pl.impl.ui.point.picker.FocusAddress
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointParams
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel
import com.norravia.delivery.pl.impl.ui.point.picker.list.ServicePointsListFragment
import com.norravia.delivery.pl.impl.ui.point.picker.map.MapPickerFragment
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
internal class ConfirmOrderServicePointFragment: Hilt_ConfirmOrderServicePointFragment() {

    /**
     * Scoped to this fragment, while activityViewModel is shared with other fragments of the
     * hosting activity.
     */
    private val viewModel: ServicePointPickerViewModel by viewModels()
    private val activityViewModel: ConfirmOrderViewModel by activityViewModels()

    class TabInfo(val titleId: Int, val fragment: Fragment, val modeName: String)

    @Inject @Named("google_api_key") lateinit var googleApiKey: String
    @Inject lateinit var locale: Locale
    @Inject lateinit var tracker: Tracker

    /**
     * List index sets tab order, title and mode name: position 0 is the map and position 1 is the
     * list. The child fragment instances are built once per instance of this fragment and handed
     * straight to the pager adapter.
     */
    val tabs = listOf(
            TabInfo(
                titleId = R.string.dlv_service_point_map,
                fragment = MapPickerFragment(),
                modeName = SERVICE_POINT_MODE_MAP
            ),
            TabInfo(
                titleId = R.string.dlv_service_point_nearby_list,
                fragment = ServicePointsListFragment(),
                modeName = SERVICE_POINT_MODE_LIST
            )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Places must be initialized before onAddressClick builds the autocomplete intent, and
        // this runs earlier than any click can happen.
        Places.initialize(requireContext().applicationContext, googleApiKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSellerDropoffPointPickerBinding.inflate(inflater, container, false)

        binding.setOnAddressSearchClick(::onAddressClick)
        setupViewPager(binding.scrollable, binding.tabs)

        observe(viewModel.autocompleteAddress) { binding.searchInput.setText(it.address) }

        // Only changes to the address field re-derive the focus address.
        // handleServicePointSelected posts a copy with a new servicePoint but the same address, so
        // distinctUntilChanged keeps that from overwriting the search text.
        observe(
            activityViewModel.data
                .map { it.address }
                .distinctUntilChanged()
        ) {
            viewModel.autocompleteAddress.postValue(activityViewModel.focusAddress(requireContext(), locale))
        }

        observe(viewModel.selectedServicePoint, ::handleServicePointSelected)

        return binding.root
    }

    private fun handleServicePointSelected(servicePoint: ServicePoint) {
        // Requires data to already hold a value, because the non-null assertion throws otherwise.
        // The copy keeps every other field and replaces only servicePoint before the next-step
        // event is posted.
        activityViewModel.data.postValue(activityViewModel.data.value!!.copy(servicePoint = servicePoint))
        activityViewModel.eventsLiveData.postValue("next_step")
    }

    private fun onAddressClick() {
        trackByUserType(EVENT_POINT_SEARCH_CLICK)

        val fields = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)
        // ADDRESS and LAT_LNG are the only fields requested, and they are exactly what the result
        // handler needs to build a FocusAddress. Results are restricted to addresses in the
        // locale's country.
        val builder = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .setHint(getString(R.string.dlv_service_point_search_label))
            .setCountry(locale.country)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setLocationBias(PL_BOUNDS)

        // Prefills the search with the address currently shown, if one has been set.
        viewModel.autocompleteAddress.value?.let {
            builder.setInitialQuery(it.address)
        }

        val intent = builder.build(requireContext())

        autocompleteResult.launch(intent)
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. Result codes other than OK and RESULT_ERROR,
     * such as a cancel, do nothing.
     */
    private val autocompleteResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                result.data?.let {
                    Autocomplete.getPlaceFromIntent(it).also { place ->
                        val address = place.address ?: return@registerForActivityResult
                        val latlng = place.latLng ?: return@registerForActivityResult

                        viewModel.autocompleteAddress.postValue(FocusAddress(address, latlng))
                        trackByUserType(EVENT_POINT_SEARCH_FILLED)
                    }
                }
            }
            AutocompleteActivity.RESULT_ERROR -> {
                trackByUserType(EVENT_POINT_SEARCH_ERROR)
                // The snackbar is attached to the activity's content view rather than to this
                // fragment's view.
                OlxSnackbar.make(
                    view = requireActivity().findViewById<View>(android.R.id.content),
                    backgroundColor = R.color.olx_red_light,
                    message = getString(R.string.dlv_service_point_search_error),
                ).show()
            }
        }
    }

    private fun setupViewPager(viewPager2: ViewPager2, tabLayout: TabLayout) {
        // createFragment returns the prebuilt instances from tabs instead of constructing new ones
        // per position.
        viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = tabs[position].fragment
        }

        TabLayoutMediator(tabLayout, viewPager2) { tab: TabLayout.Tab, position: Int ->
            tab.text = getString(tabs[position].titleId)
        }.attach()

        // Only real selections are tracked and published. Reselecting the current tab does
        // nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val modeName = tabs[tab.position].modeName
                // For a seller selecting the list tab, the key becomes "delivery" + "_seller" +
                // "_list" + "_click", which is "delivery_seller_list_click". For a buyer it is
                // "delivery_list_click".
                trackByUserType("_${modeName}$EVENT_CLICK")
                activityViewModel.currentServicePointPickerMode.postValue(modeName)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })
    }

    // Event names are "delivery" + optional "_seller" infix + the event suffix
    private fun trackByUserType(eventName: String, isPageView: Boolean = false) {
        // The infix comes from params.isSeller. For a buyer search click the key is "delivery" +
        // "" + "_point_search_click", which is "delivery_point_search_click". Every caller in this
        // class uses the default isPageView of false, so only trackEvent is reached here.
        val trackKey = StringBuilder(EVENT_DELIVERY_PREFIX)
            .append(if (viewModel.params.isSeller) EVENT_SELLER_INFIX else EVENT_BUYER_INFIX)
            .append(eventName)
            .toString()

        if (isPageView) {
            tracker.trackPage(trackKey, activityViewModel.trackingData)
        } else {
            tracker.trackEvent(trackKey, activityViewModel.trackingData)
        }
    }

    companion object {
        // Rough bounding box of Poland, used to bias autocomplete results
        private val PL_BOUNDS = RectangularBounds.newInstance(
            LatLng(48.629072, 13.846873), LatLng(55.120611, 24.770115)
        )

        private const val EVENT_DELIVERY_PREFIX = "delivery"
        private const val EVENT_BUYER_INFIX = ""
        private const val EVENT_SELLER_INFIX = "_seller"
        private const val EVENT_CLICK = "_click"
        private const val EVENT_POINT_SEARCH_CLICK = "_point_search_click"
        private const val EVENT_POINT_SEARCH_ERROR = "_point_search_error"
        private const val EVENT_POINT_SEARCH_FILLED = "_point_search_filled"

        /**
         * The map mode is public, while the list mode stays private to this class.
         */
        const val SERVICE_POINT_MODE_MAP = "map"
        private const val SERVICE_POINT_MODE_LIST = "list"

        const val USER_TYPE_SELLER = "seller"

        /**
         * Builds the fragment with its arguments bundle. The transaction and service point params
         * are stored as parcelables under the keys shown, and track_page_views is set to false.
         */
        fun newInstance(
            transaction: Transaction,
            servicePointParams: ServicePointParams
        ) = ConfirmOrderServicePointFragment().apply {
            arguments = Bundle().apply {
                putParcelable("delivery.seller.transaction", transaction)
                putParcelable("service_point_params", servicePointParams)
                putBoolean("track_page_views", false)
            }
        }
    }
}
