package com.norravia.delivery.returns.ui.components

import com.norravia.ui.R

import kotlin.random.Random

/**
 * Keep this list non-empty: placeholder() picks an index with nextInt, which throws on an empty
 * list.
 */
val NO_PHOTO_PLACEHOLDERS = listOf(
    R.drawable.olx_ic_o_noimg,
    R.drawable.olx_ic_x_noimg
)

// Picks one of the no-photo drawables at random.
fun placeholder() = NO_PHOTO_PLACEHOLDERS[Random.nextInt(0, NO_PHOTO_PLACEHOLDERS.size)]
