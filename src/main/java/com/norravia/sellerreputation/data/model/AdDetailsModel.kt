/*
 * Serializable ad summary for a rating, and its id may be absent.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class AdDetailsModel(
    val sellerName: String,
    val title: String,
    val imageUrl: String,
    val id: String? = null
) : Serializable
