package com.syletia.posting.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The fashion colour parameter's swatches by value key (the searchable select's suffix): one solid colour for a
 * plain colour; a value that neither map holds shows a dark grey swatch.
 */
val backgroundColors: Map<String, Color> = mapOf(
    "black" to Color.Black, "white" to Color.White, "grey" to Color.Gray, "red" to Color.Red, "blue" to Color.Blue,
    "green" to Color(0xFF2E7D32), "yellow" to Color.Yellow, "orange" to Color(0xFFFF9800), "pink" to Color(0xFFF48FB1),
    "purple" to Color(0xFF7B1FA2), "brown" to Color(0xFF795548), "beige" to Color(0xFFF5F5DC), "navy" to Color(0xFF1A237E),
)

/** Swatches that no single colour shows: several colours, and the metallic ones. */
val backgroundGradients: Map<String, Brush> = mapOf(
    "multicolor" to Brush.sweepGradient(listOf(Color.Red, Color.Yellow, Color.Green, Color.Blue, Color.Magenta, Color.Red)),
    "gold" to Brush.linearGradient(listOf(Color(0xFFFFD54F), Color(0xFFB8860B))),
    "silver" to Brush.linearGradient(listOf(Color(0xFFEEEEEE), Color(0xFF9E9E9E))),
)
