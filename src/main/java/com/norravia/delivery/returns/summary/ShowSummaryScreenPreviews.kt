/*
 * Holds a private composable lambda that renders only LoadingScreen.
 */
package com.norravia.delivery.returns.summary

import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.ui.LoadingScreen

private val loadingPreview: @Composable () -> Unit = {
    LoadingScreen()
}
