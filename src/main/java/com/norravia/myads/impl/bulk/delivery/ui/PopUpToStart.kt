/*
 * Pops the back stack up to and including the start destination, so back no longer returns to the
 * start screen.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import androidx.navigation.NavOptionsBuilder

import com.norravia.myads.impl.bulk.delivery.Destination

internal class PopUpToStart(
    private val startDestination: Destination
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(startDestination.route, PopUpToInclusive)
    }
}
