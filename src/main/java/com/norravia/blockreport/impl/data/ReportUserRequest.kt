package com.norravia.blockreport.impl.data

import kotlinx.serialization.Serializable

/**
 * Serializable payload for reporting a user; [description] is optional.
 */
@Serializable
data class ReportUserRequest(
    val reporterId: String,
    val adId: String,
    val sellerId: String,
    val buyerId: String,
    val siteCode: String,
    val reasonType: String,
    val description: String? = null
)
