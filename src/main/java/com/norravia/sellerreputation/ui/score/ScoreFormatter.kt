/*
 * Formats scores to one decimal place with a dot separator, so 4f becomes "4.0".
 */
package com.norravia.sellerreputation.ui.score

import java.util.Locale

object ScoreFormatter {

    const val SUFFIX = " / 5"

    fun format(score: Float): String {
        return "%.1f".format(Locale.US, score)
    }
}
