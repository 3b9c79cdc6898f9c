/*
 * Returns a random no-photo drawable id for images that are missing.
 */
package com.norravia.delivery.report.ui.components

import com.norravia.ui.R
import kotlin.random.Random

val NO_PHOTO_PLACEHOLDERS = listOf(R.drawable.olx_ic_o_noimg, R.drawable.olx_ic_x_noimg)

/**
 * The upper bound is exclusive, so every valid index can be picked.
 */
fun placeholder(): Int = NO_PHOTO_PLACEHOLDERS[Random.nextInt(0, NO_PHOTO_PLACEHOLDERS.size)]
