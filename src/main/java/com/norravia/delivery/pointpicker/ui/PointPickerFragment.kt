/*
 * Hosts a two-tab service point picker, a nearby list and a map, with an address search field
 * backed by the fullscreen Places autocomplete. The host activity must implement
 * PointPickerListener and is held from attach to detach: it feeds addresses in and receives the
 * selected service point and the active tab's mode. Addresses from the autocomplete result or from
 * the host's provider flow go to the view model through setAddress, and its autocompleteAddress
 * flow writes back into the search field. Places is initialized in onCreate, before the view can
 * launch a search.
 */
package com.norravia.delivery.pointpicker.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import com.norravia.delivery.pointpicker.databinding.FragmentPointPickerBinding
import com.norravia.delivery.pointpicker.domain.models.FocusAddress
import com.norravia.delivery.pointpicker.domain.models.toFocusAddress
import com.norravia.delivery.pointpicker.pub.PointPickerListener
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.ui.list.ServicePointsListFragment
import com.norravia.delivery.pointpicker.ui.map.MapPickerFragment
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt fills the injected fields during attach, so googleApiKey is set by the time onCreate passes
 * it to Places.
 */
@AndroidEntryPoint
class PointPickerFragment : Hilt_PointPickerFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment's removal.
     */
    internal val viewModel: ServicePointPickerViewModel by viewModels()

    @Inject
    @Named("google_api_key")
    lateinit var googleApiKey: String

    /**
     * Its country code restricts the autocomplete results built in onAddressClick.
     */
    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var tracker: Tracker

    /**
     * Null outside the attach–detach window; every use goes through ?. so calls arriving after
     * onDetach are dropped.
     */
    private var pointPickerListener: PointPickerListener? = null

    /**
     * Order fixes page positions, list at 0 and map at 1; the adapter, the tab titles and the mode
     * lookup all index this list by position.
     */
    val tabs = listOf(
        TabInfo(R.string.dlv_service_point_nearby_list, ::ServicePointsListFragment,
            ServicePointMode.LIST),
        TabInfo(R.string.dlv_service_point_map, ::MapPickerFragment, ServicePointMode.MAP))

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val autocompleteResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result without intent data is ignored.
                result.data?.let { intent ->
                    val place = Autocomplete.getPlaceFromIntent(intent)
                    // A place missing its address or coordinates is dropped without touching the
                    // view model; the true flag is passed only on this search path.
                    val address = place.address ?: return@registerForActivityResult
                    val latLng = place.latLng ?: return@registerForActivityResult
                    viewModel.setAddress(FocusAddress(address, latLng), true)
                }
            } else if (result.resultCode == AutocompleteActivity.RESULT_ERROR) {
                // A cancelled search matches neither branch and changes nothing.
                viewModel.searchError()
                // Looked up in the activity, whose window content view holds android.R.id.content.
                OlxSnackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    message = getString(R.string.dlv_service_point_search_error),
                    backgroundColorRes = R.color.olx_red_light
                ).show()
            }
        }

    override fun onAttach(context: Context) {
        // Attaching to a host that does not implement the listener throws, so no other host can
        // carry this fragment.
        pointPickerListener = context as? PointPickerListener
            ?: throw IllegalStateException("Activity must implement PointPickerListener")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the application context so Places keeps no reference to the activity.
        Places.initialize(requireContext().applicationContext, googleApiKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPointPickerBinding.inflate(inflater, container, false)
        binding.searchInput.setOnClickListener { onAddressClick() }
        setupViewPager(binding.scrollable, binding.tabs)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.autocompleteAddress.collectLatest {
                        it?.let {
                            // Null emissions are skipped, so a cleared address leaves the last
                            // text in the field.
                            binding.searchInput.setText(it.address)
                        }
                    }
                }
                launch {
                    // If the listener is null this inner launch ends at once; host addresses call
                    // setAddress without the flag used by the search path.
                    pointPickerListener?.completeAddressProvider?.collectLatest {
                        it?.let { address ->
                            viewModel.setAddress(address.toFocusAddress())
                        }
                    }
                }
            }
        }
        // Tied to the view lifecycle, so each onCreateView call replaces the previous collector
        // rather than adding another one beside it.
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so selections are forwarded whenever the view
            // exists, even while stopped.
            viewModel.selectedServicePoint.collectLatest {
                it?.let { servicePoint ->
                    pointPickerListener?.pointPickerUpdateListener(servicePoint)
                }
            }
        }

        return binding.root
    }

    override fun onDetach() {
        // Drops the activity reference so later emissions reaching the ?. calls do nothing.
        pointPickerListener = null
        super.onDetach()
    }

    companion object {
        // Bounding box of Poland, used to bias autocomplete results
        private val PL_BOUNDS = RectangularBounds.newInstance(
            LatLng(48.629072, 13.846873),
            LatLng(55.120611, 24.770115)
        )

        fun newInstance(servicePointParams: ServicePointParams): PointPickerFragment {
            val fragment = PointPickerFragment()

            fragment.arguments = Bundle().apply {
                // The key names here must match wherever the arguments are read; page view
                // tracking is turned off for every instance built this way.
                putParcelable("service_point_params", servicePointParams)
                putBoolean("track_page_views", false)
            }
            return fragment
        }

        /**
         * onTabSelected lowercases the name, so the host receives "map" or "list".
         */
        enum class ServicePointMode { MAP, LIST }
    }


    private val trackingEvents get() = trackingSpec.trackingEvents

    /**
     * Read through viewModel.params on each access rather than cached.
     */
    private val trackingSpec: TrackingSpec get() = viewModel.params.trackingSpec

    private fun onAddressClick() {
        viewModel.onAddressClick()
        // Only the two fields the result callback needs are requested.
        val placesFields = listOf(
            Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val autocompleteIntent =  Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
            placesFields)
            .setHint(getString(R.string.dlv_service_point_search_label))
            .setCountry(locale.country)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setLocationBias(PL_BOUNDS)
        // Prefills the search with the current address so the user edits it instead of retyping.
        viewModel.autocompleteAddress.value?.let {
            autocompleteIntent.setInitialQuery(it.address)
        }
        val intent = autocompleteIntent.build(requireContext())
        autocompleteResult.launch(intent)
    }

    private fun setupViewPager(viewPager2: ViewPager2, tabLayout: TabLayout) {
        viewPager2.adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = tabs.size

                override fun createFragment(position: Int): Fragment {
                    // Builds a new instance on every call, as the adapter owns each fragment it
                    // asks for and may ask again for a position.
                    return tabs[position].fragment()
                }
            }

        // Attached after the adapter is set, since the mediator reads the adapter on attach;
        // titles come from tabs by position.
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.text = getString(tabs[position].titleId)
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // For example tapping the second tab gives position 1, mode MAP, and the host gets
                // "map".
                val selectedMode = tabs[tab.position].mode
                viewModel.onTabSelected(selectedMode)
                pointPickerListener?.pointPickerModeChangedListener(selectedMode.name
                    .lowercase())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting the current tab neither updates the view model nor notifies the host.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Pairs each tab's title, fragment factory and mode; the factory is called anew for each page
     * the adapter creates.
     */
    class TabInfo(
        @StringRes val titleId: Int,
        val fragment: () -> Fragment,
        val mode: PointPickerFragment.Companion.ServicePointMode
    )
}
