/*
 * Shows nearby return service points as a list sorted by distance, sharing its view model with the
 * parent fragment or activity. The view is inflated with data binding, and the binding block
 * attaches the adapter and row dividers. Each successful points result is converted using the
 * current autocomplete address, sorted, and then swapped into the adapter. A tap on a row is sent
 * back to the shared view model as the selected point.
 */
package com.norravia.delivery.returns.point.picker.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.domain.ViewState
import com.norravia.delivery.pl.impl.extensions.observe
import com.norravia.delivery.returns.databinding.FragmentReturnsPointPickerListBinding
import com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReturnsServicePointsListFragment : Hilt_ReturnsServicePointsListFragment() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to the parent fragment, or to the activity when there is no parent, so the list reads
     * and writes that owner's picker state.
     */
    private val viewModel: ServicePointPickerViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireActivity() }
    )

    private val pointClickListener: ServicePointClickListener = object : ServicePointClickListener {
        override fun onServicePointClick(point: ReturnsNearByPoint) {
            viewModel.nearByPointSelected(point)
        }
    }
    /**
     * Built along with the fragment, so the same adapter instance survives view recreation and is
     * reattached in onCreateView.
     */
    private val adapter: ReturnsServicePointAdapter = ReturnsServicePointAdapter(pointClickListener)

    override fun onResume() {
        super.onResume()
        // The flag lives in the shared view model, so it is set once, after page views become
        // allowed.
        if (!viewModel.isListPageTracked && viewModel.canTrackPageViews) {
            viewModel.isListPageTracked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(this, viewModel.nearByPointsLiveData) { result ->
            val autocompleteAddress = viewModel.autocompleteAddress.value
            // Results that arrive before an address exists are dropped, because each point is
            // converted using that address.
            if (autocompleteAddress != null) {
                if (result is ViewState.Success) {
                    lifecycleScope.launch {
                        // Example: points at 900, 150 and 400 are shown in the order 150, 400,
                        // 900.
                        val dataDeferred = async {
                            result.data.map {
                                it.toNearByPoint(
                                    requireContext(),
                                    autocompleteAddress
                                )
                            }.sortedBy { it.distance }
                        }
                        adapter.swapData(dataDeferred.await())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewDataBinding(
            FragmentReturnsPointPickerListBinding::inflate,
            container
        ) {
            // Lets the layout bind directly to picker state.
            vm = viewModel
            val recycler = closeByPointsRecycler
            recycler.adapter = adapter
            recycler.addItemDecoration(DividerItemDecoration(recycler.context, RecyclerView.VERTICAL))
        }
    }
}
