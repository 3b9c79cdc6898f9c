/*
 * Serializable provider settings, carrying only an optional DfpSettings entry.
 */
package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable

@Serializable
internal data class Providers(
    val dfp: DfpSettings?,
)
