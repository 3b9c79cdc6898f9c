package com.norravia.listing

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The narrowest an ad card of the grid gets: two columns on a phone, more on wider screens. */
private val MIN_AD_COLUMN_WIDTH = 160.dp

/**
 * The columns of the ad lists shown as a staggered grid of ad cards.
 */
@Composable
fun staggeredGridAdColumns(): StaggeredGridCells = StaggeredGridCells.Adaptive(MIN_AD_COLUMN_WIDTH)
