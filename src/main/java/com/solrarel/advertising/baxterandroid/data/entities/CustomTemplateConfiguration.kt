package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable

/**
 * A Google Ad Manager custom native template: its template [id] and the [type] of layout that
 * shows it (see CustomTemplateFactory).
 */
@Serializable
data class CustomTemplateConfiguration(
    val id: String,
    val type: String = "",
)
