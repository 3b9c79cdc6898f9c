package com.norravia.myads.counters

/**
 * How many of the user's ads are in each state; a value built without arguments stands for no
 * ads. Finished ads are the archived ones.
 */
data class AdsCounters(
    val active: Int = 0,
    val waiting: Int = 0,
    val unpaid: Int = 0,
    val moderated: Int = 0,
    val finished: Int = 0,
)
