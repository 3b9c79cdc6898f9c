/*
 * Serializable targeting entry with three required string fields: key, type and value.
 */
package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable

@Serializable
internal data class TargetingObject(
    val key: String,
    val type: String,
    val value: String,
)
