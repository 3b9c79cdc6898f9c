/*
 * Contact tab of the shop screen, which binds the parent's LegacyShopViewModel to the layout and
 * wires the website and map click handlers. A website click opens the value through
 * openActionView. A map click geocodes the address text in the background and, when a match is
 * found, passes a MapObject with the shop name as marker title to MapRoutingDelegate.
 */
package com.norravia.listing.shops.about

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.norravia.common.extensions.openActionView
import com.norravia.common.extensions.viewBinding
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.location.map.model.MapObject.LatLng
import com.norravia.listing.shops.LegacyShopViewModel
import com.norravia.listing.shops.R
import com.norravia.listing.shops.addressToLatLng
import com.norravia.listing.shops.databinding.ShopsAboutContactBinding
import com.norravia.listing.shops.ui.tabs.contact.MapRoutingDelegate

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment(R.layout.shops_about_contact) {

    private val binding: ShopsAboutContactBinding by viewBinding(ShopsAboutContactBinding::bind)

    // Shares the view model of the parent shop screen
    private val viewModel: LegacyShopViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    @Inject
    lateinit var mapRoutingDelegate: MapRoutingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewmodel = viewModel

        // The website value is forced non-null, so a null value throws here.
        binding.websiteClicked = { website ->
            requireContext().openActionView(website!!)
        }

        // Geocoding runs on the io dispatcher, off the click thread; a null or ungeocodable address
        // shows no map.
        binding.mapClicked = { addressSection ->
            addressSection?.toString()?.let {
                // The context is read at click time, while the fragment is attached; the coroutine
                // belongs to the view lifecycle and is cancelled if the view is destroyed during
                // the lookup.
                val context = requireContext()
                viewLifecycleOwner.lifecycleScope.launch {
                    val latLng = withContext(Dispatchers.IO) { it.addressToLatLng(context) }
                    showMap(latLng)
                }
            }
        }
    }

    /**
     * Does nothing for null; otherwise it rebuilds the position with the fixed MAP_ZOOM and reads
     * the shop name at that moment.
     */
    private fun showMap(latLng: LatLng?) {
        latLng?.run {
            MapObject(
                position = MapObject.LatLng(latitude = latitude, longitude = longitude),
                zoom = MAP_ZOOM,
                markerTitle = viewModel.shopName.get(),
            ).run {
                // Skipped when the fragment is no longer attached to an activity.
                activity?.let {
                    mapRoutingDelegate.startRouteMapActivity(it, this)
                }
            }
        }
    }

    companion object {
        private const val MAP_ZOOM = 20
    }
}
