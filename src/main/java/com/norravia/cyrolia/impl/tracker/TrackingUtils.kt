/*
 * Builds tracking values from parts: a '>'-separated category path becomes a map of level keys to
 * trimmed names, and a part's match string becomes a touch-point-button option.
 */
package com.norravia.cyrolia.impl.tracker

import com.norravia.cyrolia.impl.domain.entities.Match
import com.norravia.cyrolia.impl.domain.entities.Part

internal object TrackingUtils {

    private fun checkIfEmptyAndSplit(levelsAsString: CharSequence): List<String> {
        // Empty input gives no levels, because split alone would return one empty element.
        return if (levelsAsString.isNotEmpty())
            levelsAsString.split(">")
        else
            emptyList()
    }

    fun getTrackingTaxonomyParameters(levelsAsString: CharSequence): Map<String, Any> {
        val parameters = mutableMapOf<String, Any>()
        val levels = checkIfEmptyAndSplit(levelsAsString)
        val size = levels.size
        // Positions become one-based for getKeyBasedOnIndex, and trimming happens after the split:
        // 'Engine > Filters > Oil filter' gives L1=Engine, L2=Filters and part=Oil filter.
        levels.forEachIndexed { index, value ->
            parameters[getKeyBasedOnIndex(index.inc(), size)] = value.trim()
        }
        return parameters
    }

    fun getKeyBasedOnIndex(index: Int, size: Int): String =
        when {
            // The last level is part. With five or more levels the middle ones all map to L3, so
            // each later value overwrites the earlier one.
            size == 1 || size == index -> {
                "part"
            }

            index == 1 -> {
                "L1"
            }

            index == 2 -> {
                "L2"
            }

            else -> {
                "L3"
            }
        }

    fun geTrackingAction(selectedPart: Part) =
        when (selectedPart.match) {
            Match.Companion.MatchType.MATCH.value -> {
                TouchPointButtonOptions.SUGGESTED
            }
            Match.Companion.MatchType.NOMATCH.value -> {
                TouchPointButtonOptions.NO_RESULTS
            }
            Match.Companion.MatchType.UNKNOWN.value -> {
                TouchPointButtonOptions.UNKNOWN
            }
            Match.Companion.MatchType.DIFFERENT.value -> {
                TouchPointButtonOptions.DIFFERENT
            }
            else -> {
                TouchPointButtonOptions.SYSTEM_ERROR
            }
        }
}
