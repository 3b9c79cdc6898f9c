/*
 * Adapts the how-it-works callback to a Function0 that forwards each invocation.
 */
package com.norravia.loyaltyhub.impl.hub

internal class LoyaltyHubHowItWorksAction(
    private val onHowItWorks: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = onHowItWorks()
}
