/*
 * Serializable form of a chart point, with the date as raw text that may be absent.
 */
package com.norravia.myads.statistics.model

import kotlinx.serialization.Serializable

@Serializable
class ChartDataResponse(
    var date: String? = null,
    var value: Int = 0
)
