package com.norravia.myads.impl.bulk.actions.data.model

/**
 * An ad that a bulk action failed on, with the reason.
 */
data class BulkAdActionErrorListEntry(
    val title: String,
    val price: String?,
    val currency: String?,
    val imageUrl: String?,
    val message: String?
)

/**
 * The id is the submitted bulk action's.
 */
data class BulkAdActionErrorListParameters(val id: String)
