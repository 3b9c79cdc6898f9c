/*
 * Lets the user pick a returns service point from a map tab or a nearby list, and hands the chosen
 * point back to the caller as an activity result. Callers start it through the nested contract,
 * which puts the parameters into the launch intent and later reads the picked point from the
 * result. The address search and the tabs meet in the activity-scoped view model. A place picked
 * in the full-screen autocomplete is posted to autocompleteAddress, which fills the search field.
 * Any point emitted on selectedServicePoint finishes the activity with that point as its result.
 */
package com.norravia.delivery.returns.point.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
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
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.returns.databinding.ActivityMapReturnsPickerBinding
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.point.picker.list.ReturnsServicePointsListFragment
import com.norravia.delivery.returns.point.picker.map.ReturnsMapPickerFragment
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class ReturnsServicePointPickerActivity : Hilt_ReturnsServicePointPickerActivity() {

    @Inject
    @Named("google_api_key")
    lateinit var googleApiKey: String

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: ServicePointPickerViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the result API requires.
     */
    private val autocompleteResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A result with no intent, no address or no coordinates is ignored, so the search
                // field keeps its previous text.
                result.data?.let { intent ->
                    val place = Autocomplete.getPlaceFromIntent(intent)
                    val address = place.address ?: return@registerForActivityResult
                    val latLng = place.latLng ?: return@registerForActivityResult
                    // postValue hands the value to observers on the main thread after this
                    // callback returns, not synchronously.
                    viewModel.autocompleteAddress.postValue(FocusAddress(address, latLng))
                }
            }
            AutocompleteActivity.RESULT_ERROR -> {
                // Anchored to the root content view, so the snackbar does not depend on which tab
                // is showing.
                OlxSnackbar.make(
                    findViewById(android.R.id.content),
                    bgColor = com.norravia.ui.R.color.olx_red_light,
                    message = getString(com.norravia.ui.R.string.dlv_service_point_search_error)
                ).show()
            }
            // Cancelling the search leaves the last chosen address and the field text unchanged.
            Activity.RESULT_CANCELED -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inside this block the binding is the receiver, which is why toolbar, viewpager, tabs and
        // searchInput need no prefix.
        setContentViewDataBinding(ActivityMapReturnsPickerBinding::inflate) {
            setSupportActionBar(this.toolbar)
            this.setOnAddressSearchClick(this@ReturnsServicePointPickerActivity::onAddressClick)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            setupViewPager(viewpager, tabs)

            observe(viewModel.autocompleteAddress) {
                searchInput.setText(it.address)
            }

            // Every emitted point ends the picker immediately, so the tabs never need their own
            // close logic.
            observe(viewModel.selectedServicePoint, ::handleServicePointSelected)
        }
        // Initialised after the layout is bound, and before the user can tap the search field,
        // which only happens once onCreate returns.
        Places.initialize(applicationContext, googleApiKey)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Back is not given a result here, so the contract's parseResult returns null for the
            // caller.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleServicePointSelected(point: ServicePointDetailed) {
        val data = Intent().apply {
            // This key must match the one parseResult reads, or the caller always receives null.
            putExtra("point_service_data_key", point)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun onAddressClick() {

        // Only these two fields are requested, and they are exactly the two the result callback
        // needs.
        val fields = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)

        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .setHint(getString(com.norravia.ui.R.string.dlv_service_point_search_label))
            .setCountry(locale.country)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setLocationBias(PL_BOUNDS)
            .apply {
                // Reopening the search pre-fills the last chosen address, so the user can refine
                // it instead of retyping.
                viewModel.autocompleteAddress.value?.let {
                    setInitialQuery(it.address)
                }
            }
            .build(this)
        autocompleteResult.launch(intent)
    }

    /**
     * Both fragments are created once with the adapter and getItem returns the same instances.
     * With this behaviour only the visible tab is resumed.
     */
    val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(
        supportFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        val mapFragment = ReturnsMapPickerFragment()
        val listFragment = ReturnsServicePointsListFragment()

        override fun getItem(position: Int): Fragment {
            // Any position other than TAB_LIST gives the map, so position 0 is the map and
            // position 1 is the list.
            return if (position == TAB_LIST) listFragment else mapFragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == TAB_LIST) {
                getString(com.norravia.ui.R.string.dlv_service_point_nearby_list)
            } else {
                getString(com.norravia.ui.R.string.dlv_service_point_map)
            }
        }

        override fun getCount(): Int = 2
    }

    private fun setupViewPager(viewpager: ViewPager, tabs: TabLayout) {
        viewpager.adapter = adapter
        tabs.setupWithViewPager(viewpager)
        // Opens on position 0, the map tab.
        tabs.getTabAt(0)?.select()
    }

    @StabilityInferred(parameters = 0)
    class ReturnsServicePointContract :
        ActivityResultContract<ReturnsServicePointParams, ServicePointDetailed?>() {
        override fun createIntent(
            context: Context,
            input: ReturnsServicePointParams,
        ): Intent {
            return Intent(context, ReturnsServicePointPickerActivity::class.java).apply {
                putExtra("returns_service_point_params", input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ServicePointDetailed? {
            val pointSelected = intent?.getParcelableExtra<ServicePointDetailed>(
                "point_service_data_key"
            )
            // A cancelled result or a missing extra both yield null, for example when the user
            // leaves with back.
            return if (resultCode == Activity.RESULT_OK && pointSelected != null) pointSelected else null
        }

    }

    companion object {
        private const val TAB_MAP = 0
        private const val TAB_LIST = 1

        /**
         * Used as a location bias, so suggestions inside these corners are preferred but others
         * can still appear.
         */
        private val PL_BOUNDS: RectangularBounds = RectangularBounds.newInstance(
            /* southwest = */ LatLng(48.629072, 13.846873),
            /* northeast = */ LatLng(55.120611, 24.770115)
        )
    }

}
