/*
 * Holds a single stored composable lambda that renders InvalidSearch with an empty action.
 */
package pl.velvolin.app.observed.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Because this is an object, its lambda is created once and then shared by every caller.
 */
object `ComposableSingletons$ObservedSearchUiComponentsKt` {
    // Cached composable that shows InvalidSearch with a no-op action
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -69010466,
        false,
        @Composable { ->
            InvalidSearch {}
        },
    ) as @Composable () -> Unit
}
