/*
 * Shows the dashboard tab, binding its layout to a ViewModel shared with the hosting activity and
 * listing recommended ads. Buttons in the layout call back into this fragment through lambdas set
 * on the binding. The open-profile and open-preferences handlers log tracking events first, then
 * let the ViewModel show the other tab or navigate. The tooltip handlers log one event when a
 * tooltip opens and another when it closes.
 */
package com.syletia.candidateprofile.profile.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.norravia.ui.widget.TooltialogPosition
import com.norravia.ui.widget.showTooltialog
import com.syletia.candidateprofile.CandidateProfileNewJobQuery
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.core.ui.base.BaseFragment
import com.syletia.candidateprofile.core.ui.base.callback.RecommendedAdsCallback
import com.syletia.candidateprofile.databinding.FragmentDashboardBinding
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.mapper.ContractTypeMapper
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.profile.ui.CandidateProfileAdapter.CandidateProfileTabs
import com.syletia.candidateprofile.profile.ui.dashboard.list.RecommendedAdsAdapter
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import common.ui.databinding.onCreateViewDataBinding
import javax.inject.Inject

class DashboardFragment : BaseFragment() {

    companion object {
        fun newInstance() = DashboardFragment()
    }

    /**
     * Scoped to the activity, so this fragment sees the same instance and state as the other tabs.
     */
    private val viewModel: CandidateProfileViewModel by activityViewModels()

    /**
     * Must be injected before any click handler runs, because each handler uses it at once.
     */
    @Inject
    lateinit var tracker: CandidateProfileTracker

    /**
     * Built on first use inside onCreateView and then kept for the fragment's lifetime, so a
     * recreated view reuses the same adapter.
     */
    private val adapter: RecommendedAdsAdapter by lazy {
        RecommendedAdsAdapter(
            RecommendedAdsCallback(viewModel),
            viewModel.locale
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = onCreateViewDataBinding(FragmentDashboardBinding::inflate, container) {
        vm = viewModel
        layoutRecommendedAds.rvRecommendedAds.adapter = adapter

        // Function references let the layout call these private handlers; the tooltip handlers
        // receive the clicked View as the anchor.
        onProfileTooltipClick = ::onProfileTooltipButtonClicked
        onPreferencesTooltipClick = ::onPreferenceTooltipButtonClicked
        onOpenProfileClick = ::onOpenProfileButtonClicked
        onOpenPreferencesClick = ::onOpenPreferencesButtonClicked
    }

    private fun onOpenPreferencesButtonClicked() {
        // The preferences event is skipped while no preferences value has been loaded.
        viewModel.newJobPreferences.value?.let {
            tracker.trackAddPreferences(ContractTypeMapper.toTrackingValue(it))
        }
        // The current tab is read before showPreferencesOrNavigate is called, and the target is
        // ordinal 2, taken from the tab enum.
        tracker.onTabChanged(
            viewModel.tabPosition.value,
            CandidateProfileTabs.PREFERENCES_TAB.ordinal,
            false
        )
        viewModel.showPreferencesOrNavigate()
    }

    private fun onOpenProfileButtonClicked() {
        // Completeness is only logged when profile data is present.
        viewModel.profilePage.value?.let {
            tracker.trackCandidateProfileStatus(it.completeness)
        }
        // Same pattern as the preferences button, with the target ordinal 1 for PROFILE_TAB.
        tracker.onTabChanged(
            viewModel.tabPosition.value,
            CandidateProfileTabs.PROFILE_TAB.ordinal,
            false
        )
        viewModel.showProfileOrNavigate()
    }

    private fun onPreferenceTooltipButtonClicked(view: View) {
        // Logged with false when the tooltip opens; the onClosed callback logs the same event with
        // true.
        tracker.trackTooltipPreferences(false)
        val tooltipText = getString(R.string.cp_preferences_tooltip)
        showTooltialog(
            view = view,
            text = tooltipText,
            position = TooltialogPosition.Start,
            isEndless = true,
            onClosed = {
                tracker.trackTooltipPreferences(true)
            }
        )
    }

    private fun onProfileTooltipButtonClicked(view: View) {
        // Same open and close tracking pattern as the preferences tooltip, using the profile
        // tooltip text.
        tracker.trackTooltipCandidateProfile(false)
        val tooltipText = getString(R.string.cp_basic_tooltip)
        showTooltialog(
            view = view,
            text = tooltipText,
            position = TooltialogPosition.Start,
            isEndless = true,
            onClosed = {
                tracker.trackTooltipCandidateProfile(true)
            }
        )
    }
}
