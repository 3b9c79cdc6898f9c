/*
 * Renders the loyalty hub welcome screen in Compose from the same activity-scoped
 * LoyaltyHubViewModel as the opt-in screen. Closing is delegated to the host activity.
 */
package com.norravia.loyaltyhub.impl.optin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class WelcomeFragment : Hilt_WelcomeFragment() {

    @Inject
    lateinit var tracker: Tracker
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            WelcomeComposable(
                closeOffer = { (activity as LoyaltyHubActivity).closeWelcome() },
                variant = loyaltyHubViewModel.variant.collectAsStateWithLifecycle(),
                metadata = loyaltyHubViewModel.metadata.collectAsStateWithLifecycle(),
                locale = loyaltyHubViewModel.locale,
            )
        }
    }

    companion object {
        /**
         * Tag identifying this fragment, alongside the factory below that creates it without
         * arguments.
         */
        const val TAG = "WelcomeFragment"
        fun newInstance() = WelcomeFragment()
    }
}
