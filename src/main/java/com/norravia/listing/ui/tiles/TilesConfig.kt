package com.norravia.listing.ui.tiles

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Minimum height of compact tiles
val COMPACT_TILE_MINIMUM_HEIGHT: Dp = 128.dp
