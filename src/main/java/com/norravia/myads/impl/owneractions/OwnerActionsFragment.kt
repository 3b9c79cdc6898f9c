/*
 * Shows an ad owner's action buttons as a Compose view, using a view model shared with the parent
 * fragment. Clicks go to the view model with isFromAdDetails set to true. The view model's uiEvent
 * and ownerActionEvents flows are collected against the view lifecycle and handed to the injected
 * helper. When an action finishes, the callback either reloads the actions for the current ad or
 * sets RESULT_OK and finishes the activity. An optional deep link action passed in the arguments
 * is started after the view is created.
 */
package com.norravia.myads.impl.owneractions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.ActionType.ACTIVATE
import com.norravia.myads.impl.ActionType.DEACTIVATE
import com.norravia.myads.impl.ActionType.EDIT
import com.norravia.myads.impl.ActionType.EDIT_WITH_DELIVERY_TURNED_ON
import com.norravia.myads.impl.ActionType.EXTEND
import com.norravia.myads.impl.ActionType.GO_TO_STATS
import com.norravia.myads.impl.ActionType.PROMOTE
import com.norravia.myads.impl.ActionType.REEDIT
import com.norravia.myads.impl.ActionType.REFRESH
import com.norravia.myads.impl.ActionType.REFRESH_FOR_FREE
import com.norravia.myads.impl.ActionType.REMOVE
import com.norravia.myads.impl.ActionType.REPOSTING_DISABLE
import com.norravia.myads.impl.ActionType.REPOSTING_ENABLE
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.actions.OwnerActions
import com.norravia.myads.impl.model.MyAdModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class OwnerActionsFragment : Hilt_OwnerActionsFragment(),
    OnAdActionCallback {

    // The view model is shared with the parent fragment
    private val ownerActionsViewModel by viewModels<OwnerActionsViewModel>(
        ownerProducer = {
            requireParentFragment()
        }
    )

    @Inject
    lateinit var ownerActionsHelper: OwnerActionsHelper

    /**
     * The getter builds a new lambda on every read. REFRESH, PROMOTE and GO_TO_STATS leave the
     * screen unchanged.
     */
    override val onAdActionFinished: (ActionType, MyAdListType?) -> Unit
        get() = { actionType: ActionType, type: MyAdListType? ->
            when (actionType) {
                REFRESH -> Unit
                PROMOTE -> Unit
                GO_TO_STATS -> Unit
                REMOVE -> {
                    // Removal ends the host activity with RESULT_OK. Once the fragment is
                    // detached, activity is null and both calls are skipped.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                REPOSTING_ENABLE,
                REPOSTING_DISABLE,
                ACTIVATE,
                DEACTIVATE,
                REFRESH_FOR_FREE,
                EXTEND,
                EDIT,
                REEDIT,
                EDIT_WITH_DELIVERY_TURNED_ON,
                -> {
                    // State-changing actions reload the owner actions while the view model holds a
                    // valid ad id. With an invalid id, the activity closes with RESULT_OK, as it
                    // does after removal.
                    val adId = ownerActionsViewModel.getAdId()
                    if (adId.isValid()) {
                        ownerActionsViewModel.getOwnerActions(adId)
                    } else {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the view lifecycle is destroyed. It is
            // therefore tied to this view instance rather than to the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            withOlxTheme {
                // This is null until the model loads. A null model renders an empty action list
                // and makes clicks no-ops.
                val myAdModel by ownerActionsViewModel.myAdModel.collectAsStateWithLifecycle()
                OwnerActions(
                    models = myAdModel?.actions ?: emptyList(),
                    onActionClicked = { action ->
                        myAdModel?.let {
                            ownerActionsViewModel.onActionPressed(
                                it,
                                action,
                                isFromAdDetails = true
                            )
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model lives with the parent fragment, so a recreated view keeps an already
        // loaded model and skips the fetch.
        if (ownerActionsViewModel.myAdModel.value == null) {
            ownerActionsViewModel.getOwnerActions(ownerActionsViewModel.getAdId())
        }

        // Both collectors use viewLifecycleOwner, so their handlers belong to the current view
        // rather than to the fragment instance.
        collectLatestLifecycleFlow(
            viewLifecycleOwner,
            ownerActionsViewModel.uiEvent,
        ) { event -> ownerActionsHelper.handleUiEvent(event) }

        collectLatestLifecycleFlow(
            viewLifecycleOwner,
            ownerActionsViewModel.ownerActionEvents,
        ) { event -> ownerActionsHelper.handleEvent(event) }

        // A deep link action is started only once
        arguments?.getString(EXTRA_DEEPLINK_KEY)?.let { deeplinkAction ->
            arguments?.remove(EXTRA_DEEPLINK_KEY)
            ownerActionsViewModel.startDeepLinkAction(deeplinkAction)
        }
    }

    companion object {

        const val EXTRA_DEEPLINK_KEY = "deeplinkKey"

        fun newInstance(deepLinkActions: String? = null) =
            OwnerActionsFragment().apply {
                // A null deep link is stored as a null value, so getString returns null and no
                // action is started.
                arguments = bundleOf(EXTRA_DEEPLINK_KEY to deepLinkActions)
            }
    }
}
