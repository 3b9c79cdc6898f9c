/*
 * Pairs one survey answer with whether the user ticked it.
 */
package com.norravia.myads.impl.statistics.account

data class FeedbackOption(
    val option: FeedbackOptions,
    val selected: Boolean = false
)
