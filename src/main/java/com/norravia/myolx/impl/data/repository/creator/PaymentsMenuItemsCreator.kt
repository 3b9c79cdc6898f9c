/*
 * Builds the payments section of the menu. Every PaymentsMenuItemType entry is mapped to a content
 * item with its title, items gated by a feature flag are then filtered out, and the rest is passed
 * with a header to prependHeader.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.PaymentsMenuItemType
import com.norravia.myolx.impl.domain.model.PaymentsMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

internal class PaymentsMenuItemsCreator @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {

    private fun createHeader(): MyOlxMenuHeaderItem {
        return MyOlxMenuHeaderItem(title = R.string.myolx_payments)
    }

    fun createItems(): List<MyOlxMenuItem> {
        return PaymentsMenuItemType.entries
            .map { type ->
                PaymentsMyOlxMenuContentItem(
                    title = when (type) {
                        PaymentsMenuItemType.PAYMENTS_WALLET -> R.string.wallet_title
                        PaymentsMenuItemType.PAYMENTS_HISTORY -> R.string.payments_title
                        PaymentsMenuItemType.PAYMENTS_INVOICES -> R.string.invoices_title
                    },
                    itemType = type,
                )
            }
            .filter { item ->
                when (item.itemType) {
                    PaymentsMenuItemType.PAYMENTS_INVOICES ->
                        experimentHelper.isFeatureFlagEnabled("OLXEU-41111")
                    else -> true
                }
            }
            .prependHeader(header = createHeader())
    }
}
