/*
 * Renders one row of the paged ad list as a card. The card's delivery and band-refresh actions
 * call back with that row's ad, and analytics events pass straight through unchanged.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import com.norravia.myads.impl.bulk.actions.manage.ui.AdBulkCard

class AdItemContent(
    private val ads: LazyPagingItems<MyAdBulkUi>,
    private val onTrackEvent: (String, Map<String, Any?>) -> Unit,
    private val onDeliveryUpdate: (MyAdBulkUi) -> Unit,
    private val onRefreshBand: (MyAdBulkUi) -> Unit
) {
    @Composable
    fun Item(scope: LazyItemScope, index: Int) {
        // A null from the paged list means the row is still a placeholder that has not loaded yet,
        // so nothing is drawn for it.
        val ad = ads[index] ?: return
        AdBulkCard(
            data = ad,
            delivery = { onDeliveryUpdate(ad) },
            refreshBand = { onRefreshBand(ad) },
            onTrackEvent = onTrackEvent,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
        )
    }
}
