package com.norravia.sellerreputation.ratings.sunset

/**
 * The phases of the old rating's shutdown, in order; each has its own banner texts and help link.
 */
enum class OldRatingSunsetPhase {
    ONE,
    TWO,
    THREE,
}
