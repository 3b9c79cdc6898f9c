/*
 * A parameterless callback whose invocation has no effect at all.
 */
package com.norravia.loyaltyhub.impl.hub

internal object LoyaltyHubPreviewNoOp : () -> Unit {
    override fun invoke() {}
}
