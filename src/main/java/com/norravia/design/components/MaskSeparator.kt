package com.norravia.design.components

/**
 * A [separator] that [SeparatorVisualTransformation] shows before the character at [index] of the
 * raw text.
 */
data class MaskSeparator(
    val separator: String,
    val index: Int,
)
