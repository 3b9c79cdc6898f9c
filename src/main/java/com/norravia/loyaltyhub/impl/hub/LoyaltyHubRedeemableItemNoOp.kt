/*
 * Invoking this parameterless callback has no effect whatsoever.
 */
package com.norravia.loyaltyhub.impl.hub

internal object LoyaltyHubRedeemableItemNoOp : () -> Unit {
    override fun invoke() {}
}
