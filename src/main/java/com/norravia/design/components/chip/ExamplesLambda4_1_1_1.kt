/*
 * Click handler that flips the shared expanded state, so each invoke toggles it.
 */
package com.norravia.design.components.chip

import androidx.compose.runtime.MutableState

@Suppress("ComposableLambdaParameterNaming")
internal class ExamplesLambda4_1_1_1(private val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
