/*
 * Shows a Compose screen inside a fragment, driven by state from the view model shared with the
 * host activity. It collects that model's variant and metadata flows and passes its locale, plus
 * two callbacks: one opens the homepage with delivery search, one asks the host activity to close
 * this screen.
 */
package com.norravia.loyaltyhub.impl.howitworks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HowItWorksFragment : Fragment() {

    companion object {
        const val TAG: String = "HowItWorksFragment"

        fun newInstance() = HowItWorksFragment()
    }

    /**
     * Scoped to the activity, so this fragment shares one instance with its host.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    /**
     * The close callback casts the host activity to LoyaltyHubActivity, so any other host makes it
     * throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // Flows are collected only while the lifecycle is at least STARTED.
        setContent {
            HowItWorksComposable(
                loyaltyHubViewModel.variant.collectAsStateWithLifecycle(),
                loyaltyHubViewModel.metadata.collectAsStateWithLifecycle(),
                {
                    startActivity(Actions.homepageWithSearchOpenDelivery(context))
                },
                {
                    (activity as LoyaltyHubActivity).closeHowItWorks()
                },
                loyaltyHubViewModel.locale
            )
        }
    }

}
