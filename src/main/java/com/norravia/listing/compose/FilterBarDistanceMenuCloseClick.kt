/*
 * Can be passed wherever a plain lambda is expected; writing false to the shared state recomposes
 * whatever reads it.
 */
package com.norravia.listing.compose

import androidx.compose.runtime.MutableState

/** Closes the distance menu. */
internal class FilterBarDistanceMenuCloseClick(
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
    }
}
