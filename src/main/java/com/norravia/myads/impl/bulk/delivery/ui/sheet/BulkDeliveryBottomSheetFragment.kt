/*
 * Shows a bottom sheet with two bulk delivery entries drawn in Compose. Tapping an entry logs a
 * tracking event tagged with the trading type from the fragment arguments, dismisses the sheet,
 * and opens BulkDeliveryActivity at the matching destination for the stored list type. The
 * arguments come from newInstance, and onViewCreated opens the sheet fully expanded.
 */
package com.norravia.myads.impl.bulk.delivery.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.delivery.Destination
import com.norravia.myads.impl.bulk.delivery.tracking.userTradingType
import com.norravia.myads.impl.bulk.delivery.ui.BulkDeliveryActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class BulkDeliveryBottomSheetFragment : Hilt_BulkDeliveryBottomSheetFragment() {

    /**
     * Hilt sets this during attach, so it is ready before any click handler can run.
     */
    @Inject
    lateinit var tracker: Tracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {

        // Ties the composition to the fragment's view lifecycle rather than the fragment, so it is
        // torn down when the view is destroyed even if the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        withOlxTheme {
            // If the list type argument is missing or not recognised by fromString, the activity
            // opens with MyAdListType.Active.
            BulkDeliveryBottomSheet(
                onClick = { entry ->
                    val userTradingType = arguments?.getString(EXTRA_USER_TRADING_TYPE)
                    val destination = when (entry) {
                        // Each entry sends the same string as both event name and touch point,
                        // plus a trading type that may be null.
                        BulkDeliveryEntry.ManageDelivery -> {
                            tracker.event("bulk_delivery_click") {
                                it.touchPointButton("bulk_delivery_click")
                                it.userTradingType(userTradingType)
                            }
                            Destination.ManageDelivery
                        }

                        BulkDeliveryEntry.DeliveryHistory -> {
                            tracker.event("bulk_delivery_history_click") {
                                it.touchPointButton("bulk_delivery_history_click")
                                it.userTradingType(userTradingType)
                            }
                            Destination.History
                        }
                    }
                    val listType =
                        MyAdListType.fromString(arguments?.getString(EXTRA_LIST_TYPE))
                            ?: MyAdListType.Active
                    dismiss()
                    BulkDeliveryActivity.startActivity(requireContext(), destination, listType)
                },
                onDismiss = { dismiss() })
        }
    }

    /**
     * Forces the expanded state so the sheet does not first appear at its collapsed peek height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val EXTRA_LIST_TYPE = "extra_list_type"
        private const val EXTRA_USER_TRADING_TYPE = "extra_user_trading_type"

        /**
         * Stores the list type as its value string, which onClick turns back into a type through
         * fromString.
         */
        fun newInstance(
            adsListType: MyAdListType,
            userTradingType: String?,
        ): BulkDeliveryBottomSheetFragment {
            return BulkDeliveryBottomSheetFragment().apply {
                arguments = bundleOf(
                    EXTRA_LIST_TYPE to adsListType.value,
                    EXTRA_USER_TRADING_TYPE to userTradingType
                )
            }
        }
    }
}
