/*
 * Provides the constant Int 5 each time it is invoked.
 */
package com.norravia.loyaltyhub.impl.hub

internal object LoyaltyHubPreviewCount : () -> Int {
    override fun invoke(): Int = 5
}
