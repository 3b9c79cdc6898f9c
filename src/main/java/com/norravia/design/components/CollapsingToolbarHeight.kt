package com.norravia.design.components

import androidx.compose.ui.unit.Dp

/** Height of [OlxCollapsingToolbar] when fully expanded, e.g. as top padding of the list under it. */
fun getExpandedToolbarHeight(): Dp = expandedToolbarHeight
