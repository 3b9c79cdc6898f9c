/*
 * Renders the loyalty hub opt-in screen as a Compose view, fed by a LoyaltyHubViewModel shared
 * with the host activity. A join tap is tracked and then raised to the view model as OnOptingIn,
 * while a terms tap is only tracked.
 */
package com.norravia.loyaltyhub.impl.optin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubDefinition
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class OptInFragment : Hilt_OptInFragment() {

    @Inject
    lateinit var tracker: Tracker
    /**
     * Scoped to the activity, so this fragment and other fragments in the same activity read and
     * update one view model instance.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Collection pauses while the fragment's lifecycle is below STARTED, and the State
            // objects themselves are handed down so the composable reads them when it recomposes.
            val variant = loyaltyHubViewModel.variant.collectAsStateWithLifecycle()
            val metadata = loyaltyHubViewModel.metadata.collectAsStateWithLifecycle()
            // Read as a plain property, not a flow, so later changes are not observed by this
            // composition.
            val locale = loyaltyHubViewModel.locale
            OptInComposable(
                optIn = {
                    tracker.trackEvent("rewards_join_click")
                    loyaltyHubViewModel.raiseEvent(LoyaltyHubDefinition.Event.OnOptingIn)
                },
                openTC = {
                    tracker.trackEvent("rewards_join_t_and_c")
                },
                variant = variant,
                metadata = metadata,
                locale = locale,
            )
        }
    }

    companion object {
        const val TAG = "OptInFragment"
        fun newInstance() = OptInFragment()
    }
}
