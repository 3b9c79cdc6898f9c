package com.norravia.design.components

import androidx.compose.ui.graphics.vector.PathNode

/**
 * One phase of a path animation: morphs [paths].first into [paths].second over [duration]
 * milliseconds while turning by [rotation] degrees.
 */
internal data class PathTween(
    val paths: Pair<List<PathNode>, List<PathNode>>,
    val duration: Int,
    val rotation: Float = 0f,
)
