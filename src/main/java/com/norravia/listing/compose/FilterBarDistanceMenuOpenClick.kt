package com.norravia.listing.compose

import androidx.compose.runtime.MutableState

/** Opens the distance menu and triggers the click callback. */
internal class FilterBarDistanceMenuOpenClick(
    private val onDistanceClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The menu is expanded before the callback runs, so the callback sees the menu already
        // open.
        menuExpanded.value = true
        onDistanceClick()
    }
}
