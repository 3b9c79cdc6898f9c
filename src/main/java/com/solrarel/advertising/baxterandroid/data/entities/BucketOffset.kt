/*
 * Serializable, deprecated pair of lower and upper bucket bounds.
 */
package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable

/**
 * Both bounds default to zero when omitted but stay nullable, so an explicit null is kept.
 */
@Deprecated("Baxter V1")
@Serializable
data class BucketOffset(
    val lowerBucket: Long? = 0,
    val upperBucket: Long? = 0
)
