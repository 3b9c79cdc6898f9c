/*
 * Shows a bottom sheet of bulk-action entries as Compose content in a BottomSheetDialogFragment
 * and starts BulkActionsActivity for the picked entry. newInstance stores the list type, three
 * visibility flags and the user trading type in the fragment arguments, which later code reads
 * back. The flags choose which entries the sheet offers. A click tracks the entry through the
 * injected Tracker, dismisses the sheet, then starts the activity with the entry's destination and
 * list type. onViewCreated opens the dialog fully expanded.
 */
package com.norravia.myads.impl.bulk.actions.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.getPointPageTracker
import com.norravia.myads.impl.bulk.actions.tracking.bulkActionsUserTradingType
import com.norravia.myads.impl.bulk.actions.ui.BulkActionsActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
internal class BulkActionsBottomSheetFragment : Hilt_BulkActionsBottomSheetFragment() {

    @Inject
    lateinit var tracker: Tracker

    companion object {
        private const val EXTRA_LIST_TYPE = "extra_list_type"
        private const val EXTRA_SHOW_MANAGE_DELIVERY = "extra_show_manage_delivery"
        private const val EXTRA_SHOW_BULK_ACTIONS = "extra_show_bulk_actions"
        private const val EXTRA_SHOW_BULK_ACTIVATE = "extra_show_bulk_activate"
        private const val EXTRA_USER_TRADING_TYPE = "extra_user_trading_type"

        fun newInstance(
            adsListType: MyAdListType,
            showManageDelivery: Boolean,
            showBulkActions: Boolean,
            userTradingType: String?,
            showBulkActivate: Boolean,
        ) = BulkActionsBottomSheetFragment().apply {
            // The options go into arguments so they survive the system recreating the fragment;
            // the list type is stored as its value string, and a null trading type stays null.
            arguments = bundleOf(
                EXTRA_LIST_TYPE to adsListType.value,
                EXTRA_SHOW_MANAGE_DELIVERY to showManageDelivery,
                EXTRA_SHOW_BULK_ACTIONS to showBulkActions,
                EXTRA_USER_TRADING_TYPE to userTradingType,
                EXTRA_SHOW_BULK_ACTIVATE to showBulkActivate,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle, so
            // the content is torn down with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            withOlxTheme {
                // A missing arguments bundle gives false, and getBoolean also returns false when
                // the key is absent.
                val showManageDelivery = arguments?.getBoolean(EXTRA_SHOW_MANAGE_DELIVERY) ?: false
                val showBulkActions = arguments?.getBoolean(EXTRA_SHOW_BULK_ACTIONS) ?: false
                val showBulkActivate = arguments?.getBoolean(EXTRA_SHOW_BULK_ACTIVATE) ?: false

                // In onClick, a list type that is absent or that fromString maps to null falls
                // back to Active; that one value picks the tracked touch-point page and is passed
                // to the activity.
                BulkActionsBottomSheet(
                    showManageDelivery = showManageDelivery,
                    showBulkActions = showBulkActions,
                    showBulkActivate = showBulkActivate,
                    onClick = { entry ->
                        val listType = MyAdListType.fromString(
                            arguments?.getString(EXTRA_LIST_TYPE),
                        ) ?: MyAdListType.Active
                        trackEntry(entry.trackEntryEventId, listType.getPointPageTracker(), entry.trackEntryTpbEventId)
                        val destination = entry.destination
                        dismiss()
                        BulkActionsActivity.startActivity(requireContext(), destination, listType)
                    },
                    onDismiss = { dismiss() },
                )
            }
        }
    }

    private fun trackEntry(eventId: String, touchPointPage: String, touchPointButton: String?) {
        val userTradingType = arguments?.getString(EXTRA_USER_TRADING_TYPE)
        tracker.event(eventId) {
            touchPointPage(touchPointPage)
            bulkActionsUserTradingType(userTradingType)
            // The button attribute is added only when the entry has a tracking id for it, while
            // the trading type is passed even when null.
            touchPointButton?.let { touchPointButton(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
