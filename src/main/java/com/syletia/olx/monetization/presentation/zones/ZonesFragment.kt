/*
 * Shows a list of zones for a package purchase, switching between the loading, list and error
 * views as the view model's state changes, and navigating when the view model emits an event.
 * Picking a zone goes to the view model, which answers with either a sub-zone step or a variants
 * step. Both steps replace R.id.content and add to the back stack. The injected tracking
 * parameters are shared, mutable state: fields are set just before each tracking call. When this
 * fragment is nested in a parent, some tracking is skipped and an existing variants screen is
 * updated in place.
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
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.databinding.ZonesFragmentBinding
import com.syletia.olx.monetization.domain.model.Zone
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.variants.VariantsFragment
import com.syletia.olx.monetization.presentation.zones.adapter.ZonesAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ZonesFragment : Hilt_ZonesFragment(R.layout.zones_fragment) {

    @Inject
    lateinit var trackingHelper: TrackingHelper
    private val binding by viewBinding { ZonesFragmentBinding.bind(it) }
    private val viewModel: ZonesViewModel by viewModels()
    private var title by TitleDelegate()

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    override fun onResume() {
        super.onResume()
        // Set on each resume rather than once, so the shared parameters carry this screen's name
        // again whenever it becomes visible, for example after popping back from a later screen.
        trackingHelperParameters.screenName = "location_choice"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(com.norravia.ui.R.string.search_location)
        binding.mainList.run {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // The items extension below casts the adapter to ZonesAdapter, so using another
            // adapter type here would throw ClassCastException on the first Success state.
            adapter = ZonesAdapter(viewModel::onZoneSelected)
        }
        // Only an explicit true shows the description; null arguments or a missing key hide it,
        // although newInstance stores true by default.
        binding.desc.visibility = if (arguments?.getBoolean("show_title") == true) View.VISIBLE else View.GONE

        // Both flows are collected with viewLifecycleOwner, the owner whose lifetime matches the
        // binding that render and onEvent use.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiState) { render(it) }
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents) { onEvent(it) }
        // The region view is tracked only for a top-level instance; a nested instance leaves this
        // to its host.
        if (parentFragment == null) {
            trackingHelper.trackBuyPackageRegionView(trackingHelperParameters)
        }
    }

    private fun render(uiState: ZonesViewModel.UiState) {
        when (uiState) {
            is ZonesViewModel.UiState.Loading -> {
                binding.mainList.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
            }
            is ZonesViewModel.UiState.Success -> {
                binding.mainList.visibility = View.VISIBLE
                binding.loading.visibility = View.GONE
                binding.mainList.items = uiState.items
                (parentFragment as? ZoneLabelConsumer)?.let {
                    it.setZoneLabel { zoneId ->
                        viewModel.getZoneFullName(zoneId)
                    }
                }
            }
            is ZonesViewModel.UiState.Error -> {
                binding.loading.visibility = View.GONE
                // UnprocessableEntity is treated as a need to update the app; any other error
                // shows a snackbar. The list's visibility is left as it was.
                if (uiState.error is NetworkException.UnprocessableEntity) {
                    showUpdateRequiredAlert()
                } else {
                    showErrorSnackbar(uiState.error)
                }
            }
            // Nothing changes here, so the layout's own initial visibility stays in place.
            ZonesViewModel.UiState.Uninitialized -> Unit
        }
    }

    private fun onEvent(uiEvent: ZonesViewModel.UiEvent) {
        when (uiEvent) {
            is ZonesViewModel.UiEvent.GoToSubzones -> goToSubzones(uiEvent)
            is ZonesViewModel.UiEvent.GoToVariants -> goToVariants(uiEvent)
        }
    }

    private fun goToSubzones(event: ZonesViewModel.UiEvent.GoToSubzones) {
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.content,
                SubZonesFragment.newInstance(
                    event.selectedZone,
                    event.packetId,
                    adId = event.adId,
                    megaPackageId = event.megaPacketId
                )
            )
            .addToBackStack(null)
            .commit()
        if (parentFragment == null) {
            with(trackingHelper) {
                // Cleared so that a zoneId from an earlier selection is not reported with this
                // region click, which only knows the top-level label.
                trackingHelperParameters.zoneId = null
                trackingHelperParameters.zoneLabel = event.selectedZone.label
                trackBuyPackageRegionClick(trackingHelperParameters)
            }
        }
    }

    private fun goToVariants(event: ZonesViewModel.UiEvent.GoToVariants) {
        trackingHelperParameters.zoneId = event.zoneId
        trackingHelperParameters.zoneLabel = event.zoneLabel
        // Kept in a local val so the null check below reads one stable value.
        val parentFragment = parentFragment
        // Looks for the tag that the else branch uses, in the manager that holds the parent
        // fragment.
        val variantsFragment = parentFragment?.parentFragmentManager?.findFragmentByTag("variants_fragment") as? VariantsFragment

        // When nested, update the existing variants screen instead of opening a new one
        if (variantsFragment != null && parentFragment != null) {
            with(trackingHelper) {
                trackingHelperParameters.zoneId = event.zoneId
                trackingHelperParameters.zoneLabel = event.zoneLabel
                trackBuyPackageRegionChangeTooltipClicked(trackingHelperParameters)
            }
            variantsFragment.setChosenZone(event.zoneId)
        } else {
            parentFragmentManager.beginTransaction()
                .replace(
                    R.id.content,
                    VariantsFragment.newInstance(
                        event.packetId,
                        event.adId,
                        zoneId = event.zoneId,
                        megaPackageId = event.megaPacketId
                    ),
                    "variants_fragment"
                )
                .addToBackStack(null)
                .commit()
            with(trackingHelper) {
                trackingHelperParameters.zoneId = event.zoneId
                trackingHelperParameters.zoneLabel = event.zoneLabel
                trackBuyPackageRegionClick(trackingHelperParameters)
            }
        }
        // Runs after either branch and pops the parent's manager synchronously, closing the screen
        // that hosts a nested instance. When there is no parent fragment, this does nothing.
        this.parentFragment?.parentFragmentManager?.popBackStackImmediate()
    }

    /**
     * Valid only while mainList uses a ZonesAdapter, which onViewCreated sets before any state is
     * collected.
     */
    private var RecyclerView.items: List<Zone>
        get() = (adapter as ZonesAdapter).items
        set(value) {
            (adapter as ZonesAdapter).items = value
        }

    companion object {
        const val TAG = "zones_fragment"

        fun newInstance(
            packetId: String,
            adId: Int? = null,
            megaPackageId: String? = null,
            showDesc: Boolean = true
        ) = ZonesFragment().apply {
            // Null adId or megaPackageId are still stored under their keys as null. The
            // "show_title" entry holds showDesc, which controls the desc view.
            arguments = bundleOf(
                "packet_id" to packetId,
                "mega_packet_id" to megaPackageId,
                "ad_id" to adId,
                "show_title" to showDesc
            )
        }
    }
}
