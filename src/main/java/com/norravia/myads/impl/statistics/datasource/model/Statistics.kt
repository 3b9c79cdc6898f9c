package com.norravia.myads.impl.statistics.datasource.model

/**
 * An ad's daily page views and messages, one entry per day in both lists.
 */
data class Statistics(
    val pageViews: List<Statistic>,
    val messages: List<Statistic>
)
