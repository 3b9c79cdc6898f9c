/*
 * Binds a count of remaining items to a composable, so it can go where a parameterless composable
 * is expected.
 */
package com.norravia.sellerreputation.ui

import androidx.compose.runtime.Composable

private class LimitedRowMoreItemsContent(
    private val moreItemsView: @Composable (Int) -> Unit,
    private val itemsLeft: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        moreItemsView(itemsLeft)
    }
}
