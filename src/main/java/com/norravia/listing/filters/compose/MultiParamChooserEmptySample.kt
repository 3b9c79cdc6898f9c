/*
 * Declares an empty sample composable that draws nothing.
 */
package com.norravia.listing.filters.compose

import androidx.compose.runtime.Composable

@Composable
fun MultiParamChooserEmptySample() {
}
