/*
 * Data class holding one match type, which is MATCH unless another is given.
 */
package com.norravia.cyrolia.impl.domain.entities

data class Match(
    val matchType: MatchType = MatchType.MATCH,
) {
    companion object {
        /**
         * Each constant carries a lowercase string form in value.
         */
        enum class MatchType(val value: String) {
            MATCH("match"),
            NOMATCH("no-match"),
            PARTIAL("partial"),
            DIFFERENT("different"),
            UNKNOWN("unknown")
        }
    }
}
