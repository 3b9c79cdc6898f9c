/*
 * Picks a fixed photo bucket label from a PhotoSize's rounded width, falling back to the smallest
 * bucket.
 */
package pl.velvolin.data.ad

import android.util.SparseArray

object FixedPhotoSize {

    /**
     * Returns largest bucket that still fits in [photoSize]
     */
    fun getClosedBucket(photoSize: PhotoSize): String {
        var newWidth = DEFAULT_SIZE
        // SparseArray keeps its keys ascending, so the last bucket the width reaches wins; e.g.
        // width 300 gives 261 and so "261x203", while widths under 261 keep 94.
        for (x in 0 until BUCKETS.size()) {
            val bucket = BUCKETS.keyAt(x)
            if (newWidth + 1 <= bucket) {
                if (photoSize.getWidth() >= bucket) {
                    newWidth = bucket
                }
            }

        }

        return BUCKETS.get(newWidth)
    }

    private val BUCKETS = SparseArray<String>().apply {
        put(94, "94x72")
        put(261, "261x203")
        put(644, "644x461")
    }

    private const val DEFAULT_SIZE = 94

}
