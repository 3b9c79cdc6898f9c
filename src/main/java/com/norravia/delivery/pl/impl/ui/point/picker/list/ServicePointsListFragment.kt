/*
 * Shows nearby service points as a list inside a picker, sharing one view model with the parent
 * fragment or activity. When the view model publishes a successful points state and an
 * autocomplete address is set, each point is converted relative to that address, sorted by
 * distance and swapped into the adapter. Tapping a point sends selection and confirmation tracking
 * events, then passes the point to the view model. The list page view is tracked on resume, at
 * most once per view model and only when page tracking is allowed. Seller or buyer event names are
 * chosen from the params.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.databinding.FragmentListPickerBinding
import com.norravia.delivery.pl.impl.domain.ViewState
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel
import com.norravia.delivery.pl.impl.utils.withServiceFee
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
internal class ServicePointsListFragment : Hilt_ServicePointsListFragment() {

    @Inject
    lateinit var tracker: Tracker

    // Shared with the parent fragment, or the activity when there is none
    private val viewModel by viewModels<ServicePointPickerViewModel>(
        ownerProducer = { parentFragment ?: requireActivity() },
    )

    /**
     * A single tap sends both the selection and the confirmation event, each tagged with the
     * list-view name, before the view model receives the point.
     */
    private val pointClickListener = object : ServicePointClickListener {
        override fun onServicePointClick(point: NearByPoint) {
            getTrackingEvents().run {
                tracker.trackEvent(pointSelection, getTrackerData(), listView)
                tracker.trackEvent(pointConfirmation, getTrackerData(), listView)
            }
            viewModel.nearByPointSelected(point)
        }
    }

    private val adapter = ServicePointAdapter(pointClickListener)

    /**
     * Builds the payload shared by page and click events; selected_provider uses only the first
     * operator, and a null operator list passes null to the lookup.
     */
    private fun getTrackerData(): Map<String, Any?> {
        val data = mapOf(
            "ad_id" to viewModel.params.adId,
            "buyer_delivery" to viewModel.params.buyerDelivery,
            "selected_provider" to DeliveryOperator.getOperatorTrackingValue(
                viewModel.params.operators?.firstOrNull(),
            ),
        )
        // Only buyers get the service fee merged in, while sellers get just the three base keys.
        if(!viewModel.params.isSeller)
            return data.withServiceFee(viewModel.params.serviceFee)
        return data
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the shared view model, so repeated resumes or a recreated fragment do
        // not track the page again while that model survives.
        if (!viewModel.isListPageTracked && viewModel.canTrackPageViews) {
            tracker.trackPage(getTrackingEvents().listView, getTrackerData())
            viewModel.isListPageTracked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.nearByPointsLiveData) {
            val address = viewModel.autocompleteAddress.value
            // Non-success states or a missing address leave the current list as it is.
            if (address != null && it is ViewState.Success) {
                // Runs in lifecycleScope, so the mapping and swap are cancelled once the
                // fragment's lifecycle is destroyed.
                lifecycleScope.launch {
                    adapter.swapData(
                        async {
                            it.data.map { point ->
                                point.toNearByPoint(requireContext(), address)
                            }.sortedBy { point ->
                                point.distance
                            }
                        }.await(),

                        )
                }
            }
        }

    }

    /**
     * Seller params select seller-prefixed event names, and every other case uses the buyer names.
     */
    private fun getTrackingEvents() =
        if (viewModel.params.isSeller) ServicePointsListTrackingEvents.Seller
        else ServicePointsListTrackingEvents.Buyer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return onCreateViewDataBinding(
            binding = FragmentListPickerBinding::inflate,
            container = container,
        ) {
            vm = viewModel
            closeByPointsRecycler.adapter = adapter
            closeByPointsRecycler.addItemDecoration(
                DividerItemDecoration(
                    closeByPointsRecycler.context,
                    DividerItemDecoration.VERTICAL,
                ),
            )
        }
    }

    /**
     * Each constant holds the page-view, selection and confirmation event names for one role.
     */
    enum class ServicePointsListTrackingEvents(
        val listView: String,
        val pointSelection: String,
        val pointConfirmation: String,
    ) {
        Seller(
            "delivery_seller_list_view",
            "delivery_seller_list_point_selection",
            "delivery_seller_list_point_confirmation",
        ),
        Buyer(
            "delivery_list_view",
            "delivery_list_point_selection",
            "delivery_list_point_confirmation",
        )
    }
}
