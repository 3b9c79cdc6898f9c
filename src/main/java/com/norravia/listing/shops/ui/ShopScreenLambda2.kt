/*
 * Holds an empty composable lambda that emits nothing when invoked.
 */
package com.norravia.listing.shops.ui

import androidx.compose.runtime.Composable

internal val shopScreenLambda2: @Composable () -> Unit = {}
