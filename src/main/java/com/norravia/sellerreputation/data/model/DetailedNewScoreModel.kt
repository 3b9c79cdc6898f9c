/*
 * Serializable score summary with counts, tag statistics and rating distribution. The score itself
 * may be null.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class DetailedNewScoreModel(
    val score: Float?,
    val count: Count,
    val tags: List<TagStatisticsModel>,
    val scoreDistribution: List<RatingDistributionModel>,
) : Serializable {

    /**
     * Only the deleted count may be null.
     */
    data class Count(
        val valid: Long,
        val deleted: Long?,
    ) : Serializable
}
