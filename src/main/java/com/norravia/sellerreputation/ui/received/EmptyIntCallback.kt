/*
 * Do-nothing (Int) -> Unit callback for places that require an index handler but should take no
 * action.
 */
package com.norravia.sellerreputation.ui.received

internal object EmptyIntCallback : (Int) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") ignored: Int) {
        // Empty callback
    }
}
