/*
 * Serializable key, type and value triple, all required strings, for one targeting entry.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

@Serializable
data class TargetingObject(
    val key: String,
    val type: String,
    val value: String
)
