/*
 * Handles taps in the payments menu. Wallet, payment history and invoices each log their own
 * analytics event and then start their screen from an intent built by Actions. Other item types do
 * nothing. The injected experiment helper is not read by any of this code.
 */
package com.norravia.myolx.impl.ui.handler

import android.app.Activity
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.myolx.impl.domain.model.PaymentsMenuItemType
import javax.inject.Inject

internal class PaymentsMenuClickHandler @Inject constructor(
    private val tracker: Tracker,
    private val experimentHelper: ExperimentHelper,
) {

    fun handleMenuClick(
        activity: Activity,
        itemType: PaymentsMenuItemType,
    ) {
        // Tracking happens before startActivity in each branch, so the event is logged even if the
        // screen never appears.
        when (itemType) {
            PaymentsMenuItemType.PAYMENTS_WALLET -> {
                tracker.trackEvent("my_olx_wallet_click")
                activity.startActivity(Actions.walletOpen(activity))
            }

            PaymentsMenuItemType.PAYMENTS_HISTORY -> {
                tracker.trackEvent("my_olx_payments_history_click")
                activity.startActivity(Actions.paymentsHistoryOpen(activity))
            }

            PaymentsMenuItemType.PAYMENTS_INVOICES -> {
                tracker.trackEvent("my_olx_invoices_click")
                activity.startActivity(Actions.invoicesOpen(activity))
            }

            else -> { }
        }
    }
}
