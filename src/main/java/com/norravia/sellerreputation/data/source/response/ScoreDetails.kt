/*
 * Holds five serializable Long tallies, one for each star level from one to five.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class ScoreDetails(
    val stars_1: Long,
    val stars_2: Long,
    val stars_3: Long,
    val stars_4: Long,
    val stars_5: Long
)
