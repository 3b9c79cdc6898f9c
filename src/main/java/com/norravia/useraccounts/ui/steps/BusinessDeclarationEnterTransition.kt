/*
 * Supplies the step enter animation as a function object, so it can be passed wherever a
 * transition lambda over back stack entries is expected.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object BusinessDeclarationEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(
        stepContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // New content slides upward into the container over 500 ms; the return type is narrowed to
        // non-null.
        return with(stepContentTransitionScope) {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                animationSpec = tween(500)
            )
        }
    }
}
