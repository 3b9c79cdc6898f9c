/*
 * Places each measured Placeable at its precomputed offset, in list order, as a layout's placement
 * step.
 */
package com.norravia.sellerreputation.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

private class LimitedRowPlacement(
    private val placeables: List<Pair<Placeable, IntOffset>>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEach { (placeable, position) ->
            with(scope) {
                // The with(scope) is needed because place is available only inside PlacementScope.
                placeable.place(position.x, position.y)
            }
        }
    }
}
