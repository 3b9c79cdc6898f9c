package com.norravia.listing.filters.utils

/** The range with its ends swapped when they are given in descending order. */
fun IntRange.sortAscending(): IntRange = if (first > last) last..first else this

/** Both ends clamped into [bounds]. */
fun IntRange.coerceIn(bounds: IntRange): IntRange = first.coerceIn(bounds)..last.coerceIn(bounds)

fun IntRange.toFloatRange(): ClosedFloatingPointRange<Float> = first.toFloat()..last.toFloat()
