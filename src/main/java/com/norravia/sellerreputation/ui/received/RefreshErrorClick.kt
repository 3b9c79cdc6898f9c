/*
 * Click handler that forwards to the refresh callback given at construction.
 */
package com.norravia.sellerreputation.ui.received

internal class RefreshErrorClick(
    private val onRefresh: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onRefresh()
    }
}
