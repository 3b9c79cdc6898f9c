/*
 * Holds a serializable total count alongside a list of received rating entries.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class ReceivedRatingResponse(val totalCount: Int, val entries: List<ReceivedRatingEntry>)
