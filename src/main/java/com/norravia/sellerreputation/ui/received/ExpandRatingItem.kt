/*
 * Click handler that sets a shared Compose boolean state to true, expanding an item; it never
 * collapses it again.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.runtime.MutableState

internal class ExpandRatingItem(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = true
    }
}
