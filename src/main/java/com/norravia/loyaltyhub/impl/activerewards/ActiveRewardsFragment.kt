/*
 * Hosts the active rewards screen as a Compose view inside a fragment, reading all of its data
 * from the hub view model shared with the activity. Rewards come in as a flow collected against
 * the lifecycle, while the currency map, date formatter and locale are passed as they stand.
 */
package com.norravia.loyaltyhub.impl.activerewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ActiveRewardsFragment : Hilt_ActiveRewardsFragment() {
    /**
     * activityViewModels gives the same LoyaltyHubViewModel instance the host activity holds, so
     * rewards loaded there show here without another load.
     */
    private val loyaltyHubViewModel by activityViewModels<LoyaltyHubViewModel>()

    companion object {
        const val TAG = "ActiveRewardsFragment"

        fun newInstance(): ActiveRewardsFragment {
            return ActiveRewardsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // The collected state stops updating while the lifecycle is below STARTED.
                ActiveRewardsComposable(
                    loyaltyHubViewModel.activeRewards.collectAsStateWithLifecycle(),
                    loyaltyHubViewModel.currencyMap,
                    loyaltyHubViewModel::formatDate,
                    loyaltyHubViewModel.locale,
                )
            }
        }
    }
}
