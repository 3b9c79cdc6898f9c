package com.norravia.design.components.chip

/**
 * Shared stateless click handler; a single object instance avoids allocating a new lambda on each
 * recomposition.
 */
@Suppress("ComposableLambdaParameterNaming")
internal object ExamplesLambda3_1 : Function0<Unit> {
    // No-op click handler for the example chip.
    override fun invoke() {}
}
