/*
 * Holds two fixed composable lambdas that draw SafeDealPromoBanner from
 * previewSafeDealPromoBannerUiState, with all three click handlers doing nothing.
 */
package com.norravia.delivery.checkout.adpage

import androidx.compose.runtime.Composable

object ComposableSingletonsSafeDealPromoBannerKt {

    /**
     * Sets showCrossIcon to true through copy, while `lambda-2` below uses the state as it is.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        SafeDealPromoBanner(
            state = previewSafeDealPromoBannerUiState.copy(showCrossIcon = true),
            onClick1 = {},
            onClick2 = {},
            onClick3 = {}
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        SafeDealPromoBanner(
            state = previewSafeDealPromoBannerUiState,
            onClick1 = {},
            onClick2 = {},
            onClick3 = {}
        )
    }
}
