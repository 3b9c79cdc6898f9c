/*
 * Pairs a date, kept as unparsed text, with a double-precision value.
 */
package com.norravia.myads.statistics.datasource.model

data class Statistic(
    val date: String,
    val value: Double
)
