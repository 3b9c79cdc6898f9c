/*
 * Adapts one paged return to the ReturnItem composable. The class is itself a composable function
 * of a lazy-item scope and a nullable Return, and it holds the click callbacks and the currency
 * map so one instance can serve as a lazy list's item content.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.model.Return

internal class ReturnItemBlock(
    private val confirmReturnDetailsOnClick: () -> Unit,
    private val confirmDetailsOnClick: (Return) -> Unit,
    private val onShowReturnsInfoBoxClicked: (returnId: String) -> Unit,
    private val openReturnsOverviewDetails: (Return) -> Unit,
    private val currencyMap: Map<String, String>,
) : @Composable (LazyItemScope, Return?) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        item: Return?
    ) {
        // A null item throws NullPointerException here, and the scope argument is not used.
        ReturnItem(
            item = item!!,
            confirmReturnDetailsOnClick = confirmReturnDetailsOnClick,
            confirmDetailsOnClick = confirmDetailsOnClick,
            onShowReturnsInfoBoxClicked = onShowReturnsInfoBoxClicked,
            openReturnsOverviewDetails = openReturnsOverviewDetails,
            currencyMap = currencyMap
        )
    }
}
