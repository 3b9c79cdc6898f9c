/*
 * Exposes one internal composable property that refers to the same lambda instance as
 * ComposableSingletonsOlxTooltip1.
 */
package com.norravia.design.components.tooltip

import androidx.compose.runtime.Composable

object ComposableSingletonsOlxTooltip {

    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    internal val `lambda-1`: @Composable () -> Unit = ComposableSingletonsOlxTooltip1
}
