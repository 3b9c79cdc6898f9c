package com.norravia.myads.impl.statistics.datasource

/** The two charts of the ad statistics screen. */
enum class StatisticType {
    Views, Messages
}
