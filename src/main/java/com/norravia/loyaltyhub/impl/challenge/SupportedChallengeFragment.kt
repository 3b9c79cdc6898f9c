/*
 * Shows the supported challenge screen in a Compose view, fed by the hub view model shared with
 * the activity, and wires three user actions back out. Two actions start activities built by
 * Actions: one posts an ad and one opens the user's ads with the "active" argument. The third asks
 * the host to close this screen. Each action casts the host to LoyaltyHubActivity, so the fragment
 * has to live in that activity.
 */
package com.norravia.loyaltyhub.impl.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SupportedChallengeFragment : Hilt_SupportedChallengeFragment() {
    /**
     * Scoped to the activity, so closeSupportedChallenge on the host and this fragment work
     * against the same view model state.
     */
    private val loyaltyHubViewModel by activityViewModels<LoyaltyHubViewModel>()

    companion object {
        const val TAG = "SupportedChallengeFragment"

        fun newInstance(): SupportedChallengeFragment {
            return SupportedChallengeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // The lambdas read activity only when they run, so each cast throws if the
                // fragment is detached or hosted by another activity at that moment.
                SupportedChallengeComposable(
                    loyaltyHubViewModel.supportedChallenge.collectAsStateWithLifecycle(),
                    loyaltyHubViewModel::formatDate,
                    { startActivity(Actions.adPostOpen(activity as LoyaltyHubActivity)) },
                    { startActivity(Actions.myAdsOpen(activity as LoyaltyHubActivity, "active")) },
                    { (activity as LoyaltyHubActivity).closeSupportedChallenge() },
                    loyaltyHubViewModel.locale,
                )
            }
        }
    }
}
