/*
 * Fills a lazy column from a paging stream of returns. Invoking it on a LazyListScope registers
 * one item per paged Return, and each item is rendered by a ReturnItemBlock built from the same
 * callbacks and currency map.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.items
import androidx.paging.compose.LazyPagingItems
import com.norravia.delivery.returns.model.Return

internal class ReturnListItemsBlock(
    private val returnsLazyItems: LazyPagingItems<Return>,
    private val confirmReturnDetailsOnClick: () -> Unit,
    private val confirmDetailsOnClick: (Return) -> Unit,
    private val onShowReturnsInfoBoxClicked: (returnId: String) -> Unit,
    private val openReturnsOverviewDetails: (Return) -> Unit,
    private val currencyMap: Map<String, String>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // One ReturnItemBlock is created per invocation and shared by every item of the list.
        lazyColumn.items(
            items = returnsLazyItems,
            itemContent = ReturnItemBlock(
                confirmReturnDetailsOnClick,
                confirmDetailsOnClick,
                onShowReturnsInfoBoxClicked,
                openReturnsOverviewDetails,
                currencyMap
            )
        )
    }
}
