/*
 * Maps any requested photo size to the closest of three fixed sizes and returns it as a
 * "widthxheight" string.
 */
package com.norravia.common.data.ad

import kotlin.math.abs

object FixedPhotoSize {
    private val SMALL = PhotoSize(94, 72)
    private val MEDIUM = PhotoSize(261, 203)
    private val LARGE = PhotoSize(644, 461)
    private val BUCKETS = listOf(SMALL, MEDIUM, LARGE)

    fun getClosestBucket(photoSize: PhotoSize): String {
        // Only widths are compared and height is ignored: width 200 is 106 from 94, 61 from 261
        // and 444 from 644, so "261x203"; on a tie the earlier bucket wins.
        val bucketSquareDistance =
            BUCKETS
                .minByOrNull { abs(photoSize.width - it.width) }
                ?: SMALL
        return with(bucketSquareDistance) {
            "${width}x$height"
        }
    }
}
