/*
 * Sets the held expanded state to true whenever it is invoked as a () -> Unit.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.runtime.MutableState

class TagsSectionExpandLambda(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
