package com.norravia.myads.impl.statistics.datasource.model

/**
 * One day's count of a statistic.
 */
data class Statistic(
    val date: String,
    val count: Double
)
