/*
 * Hosts the rating dashboard screen: it inflates a data-bound layout, gives the binding the view
 * model, and sends each emission of the view model's dashboardItems into a recycler adapter whose
 * callbacks all lead back to the view model. onCreateView must run before onViewCreated, because
 * the binding is only assigned there. newInstance puts the user id in the arguments under
 * "user_id", and this class never reads it back.
 */
package com.norravia.sellerreputation.ratings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.UserSession
import com.norravia.sellerreputation.databinding.FragmentRatingDashboardBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingDashboardFragment : Hilt_RatingDashboardFragment() {
    private lateinit var binding: FragmentRatingDashboardBinding
    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes while the fragment's views are rebuilt.
     */
    internal val viewModel: RatingDashboardViewModel by viewModels()

    @Inject
    lateinit var userSession: UserSession

    /**
     * Lazy, so it is built once per fragment instance on first use in onViewCreated and is reused
     * if the view is recreated; the callbacks call requireContext() at click time, not when the
     * adapter is built.
     */
    private val adapter by lazy {
        RatingDashboardAdapter(
            locale = viewModel.locale,
            onImproveLinkClicked = { viewModel.openImproveRate(requireContext()) },
            onHelpPage = { viewModel.onHelpPageClick(requireContext()) },
            onPositiveFilterClicked = viewModel::onPositiveFilterClicked,
            onNegativeFilterClicked = viewModel::onNegativeFilterClicked,
            showTooltip = false,
            onShutdownBannerClose = viewModel::onShutdownBannerClose,
            onRatingHelpClicked = { viewModel.openRatingHelp(requireContext()) },
            onOldRatingHelpClicked = { viewModel.openOldRatingHelp(requireContext()) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRatingDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Uses the view's lifecycle rather than the fragment's, so layout bindings stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Qualified because inside binding.apply a bare viewModel would mean the binding's own
            // property.
            viewModel = this@RatingDashboardFragment.viewModel
            contentRecyclerView.adapter = adapter
            // Each value from dashboardItems goes to adapter.submitData, collected against
            // viewLifecycleOwner.
            collectLatestLifecycleFlow(
                viewLifecycleOwner,
                this@RatingDashboardFragment.viewModel.dashboardItems,
                adapter::submitData,
            )
        }
    }

    companion object {
        fun newInstance(userId: String) = RatingDashboardFragment().apply {
            // Whatever reads the user id must use this exact "user_id" key.
            arguments = bundleOf("user_id" to userId)
        }
    }
}
