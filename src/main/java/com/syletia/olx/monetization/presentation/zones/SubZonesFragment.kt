/*
 * Shows the sub-zones of one selected zone as a list, and opens or updates a variants screen when
 * the user picks one. The view model supplies the selected zone and receives taps from the
 * ZonesAdapter. It answers with UiEvents, which this fragment collects for as long as its view
 * exists. The injected TrackingHelperParameters object is shared mutable state: fields are written
 * on it before each tracking call, so earlier values carry into later events.
 */
package com.syletia.olx.monetization.presentation.zones

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.ZonesFragmentBinding
import com.syletia.olx.monetization.domain.model.Zone
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.variants.VariantsFragment
import com.syletia.olx.monetization.presentation.zones.SubZonesViewModel.UiEvent
import com.syletia.olx.monetization.presentation.zones.adapter.ZonesAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubZonesFragment : Hilt_SubZonesFragment(R.layout.zones_fragment) {

    private val binding: ZonesFragmentBinding by viewBinding(ZonesFragmentBinding::bind)

    private var title: String by TitleDelegate()

    private val viewModel: SubZonesViewModel by viewModels()

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    // Zones shown by the list's ZonesAdapter
    private var RecyclerView.items: List<Zone>
        get() = (adapter as ZonesAdapter).items
        set(value) {
            (adapter as ZonesAdapter).items = value
        }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the screen name is right again when the user returns here from
        // the back stack.
        trackingHelperParameters.screenName = "location_area_choice"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(com.norravia.ui.R.string.search_location)

        binding.mainList.run {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

            // Taps on a row go straight to the view model, which answers through uiEvents rather
            // than a return value.
            adapter = ZonesAdapter(viewModel::onZoneSelected)
        }

        // The subscription is tied to the view lifecycle owner, so events are not handled after
        // the view is destroyed.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.uiEvents, ::onEvent)

        val selectedZone = viewModel.getSelectedZone()

        // A zone with null zones shows an empty list.
        binding.mainList.items = selectedZone.zones ?: emptyList()
        // The city view is tracked only when this fragment is not nested inside another fragment.
        if (parentFragment == null) {
            trackingHelperParameters.zoneLabel = selectedZone.label
            trackingHelper.trackBuyPackageCityView(trackingHelperParameters)
        }
    }

    private fun onEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GoToVariants -> {
                trackingHelperParameters.zoneId = uiEvent.zoneId
                trackingHelperParameters.zoneLabel = uiEvent.zoneLabel
                val parentFragment = parentFragment
                val parentFragmentManager = parentFragment?.parentFragmentManager
                // The parent's manager is searched for the "variants_fragment" tag, the same tag
                // the replace below uses.
                val variantsFragmentInParentBackstack =
                    if (parentFragment != null && parentFragmentManager != null) {
                        parentFragmentManager.findFragmentByTag("variants_fragment")
                    } else {
                        null
                    }
                val variantsToUpdate = variantsFragmentInParentBackstack as? VariantsFragment
                // An existing variants screen in the parent's manager gets the new zone instead of
                // a second screen. This path is tracked as a region change, not a city click.
                if (variantsToUpdate != null && parentFragment != null) {
                    trackingHelper.trackBuyPackageRegionChangeTooltipClicked(trackingHelperParameters)
                    variantsToUpdate.setChosenZone(uiEvent.zoneId)
                } else {
                    // The new variants screen replaces R.id.content. It is added to the back
                    // stack, so Back returns to this list.
                    this.parentFragmentManager.beginTransaction().run {
                        replace(
                            R.id.content,
                            VariantsFragment.newInstance(
                                uiEvent.packetId,
                                uiEvent.adId,
                                uiEvent.zoneId,
                                uiEvent.megaPacketId
                            ),
                            "variants_fragment"
                        )
                        addToBackStack(null)
                        commit()
                    }
                    trackingHelper.trackBuyPackageCityClick(trackingHelperParameters)
                }
                // When nested, the latest entry on the parent's manager back stack is popped at
                // once, in both branches. Without a parent this does nothing.
                parentFragment?.parentFragmentManager?.popBackStackImmediate()
            }
        }
    }

    companion object {
        /**
         * Values are stored in the arguments under fixed keys. adId and megaPackageId default to
         * null.
         */
        fun newInstance(
            selectedZone: Zone,
            packetId: String,
            adId: Int? = null,
            megaPackageId: String? = null
        ) = SubZonesFragment().apply {
            arguments = bundleOf(
                "selected_zone" to selectedZone,
                "packet_id" to packetId,
                "mega_packet_id" to megaPackageId,
                "ad_id" to adId
            )
        }
    }
}
