/*
 * Shows an ad's moderation reason in a bottom sheet, drawing the Compose UI from the view model's
 * state and acting on one-shot events carried inside that same state. The UI reads the state as
 * Compose state, while onViewCreated collects the same flow to run each event and then sends
 * EventHandled back to the view model. newInstance packs the ad id and editable flag into the
 * fragment arguments.
 */
package com.norravia.myads.impl.moderation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ModerationReasonBottomSheetFragment : Hilt_ModerationReasonBottomSheetFragment() {

    @Inject
    lateinit var tracker: Tracker

    private val moderationReasonViewModel by viewModels<ModerationReasonViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view the fragment replaces on recreation.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        withOlxTheme {
            ModerationReason(
                state = moderationReasonViewModel.state.collectAsStateWithLifecycle().value,
                onUiEvent = moderationReasonViewModel::onUiEvent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                tracker = tracker
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens the sheet fully expanded rather than at its collapsed peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Collection follows the view lifecycle, so events arriving while the view is gone are not
        // acted on against a missing view.
        viewLifecycleOwner.collectLatestLifecycleFlow(moderationReasonViewModel.state) {
            handleEvent(it.event)
            // Sent after every emission, including ones whose event is null.
            moderationReasonViewModel.onUiEvent(ModerationUiEvents.EventHandled)
        }
    }

    private fun handleEvent(event: Event?) {
        when (event) {
            // Null means no event is pending.
            null -> {}
            Event.Dismiss -> dismiss()
            is Event.NavigateEdit -> {
                // Dismisses after launching the edit screen so the sheet is not left open behind
                // it.
                startActivity(Actions.openEditModeratedAd(requireContext(), event.adId))
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Argument keys; for example newInstance(42, true) stores adId = 42 and editable = true.
         */
        const val EXTRA_AD_ID = "adId"
        const val EXTRA_EDITABLE = "editable"

        fun newInstance(adId: Int, editable: Boolean) =
            ModerationReasonBottomSheetFragment().apply {
                arguments = bundleOf(
                    EXTRA_AD_ID to adId,
                    EXTRA_EDITABLE to editable
                )
            }
    }
}
