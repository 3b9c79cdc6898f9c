package com.norravia.sellerreputation.ratings

/**
 * The level label of a rating or bucket. The service sends the label as text; None stands for no
 * rating (or a label this app does not know).
 */
enum class RatingLevel {
    None;

    companion object {
        /**
         * The level whose name matches the label, ignoring case; null for an unknown label.
         */
        fun fromName(name: String?): RatingLevel? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
