/*
 * Models a decoded paid product as an id plus content holding its package type, category tree,
 * expiry, ad slot counts, status flags and optional actions, with companion constants for action
 * keys and parameter names.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults are required when decoding.
 */
@Serializable
data class PaidProductResponse(
    val id: String,
    val content: Content
) {
    /**
     * Only locationName and actions have defaults, so a missing key for any other field fails
     * decoding; actions maps an action name to parameters whose values may be null.
     */
    @Serializable
    data class Content(
        val name: String,
        @SerialName("package_type") val packageType: String,
        @SerialName("package_type_translated") val packageTypeLabel: String,
        @SerialName("category_paths") val categoryPaths: String,
        val categories: List<Category>,
        @SerialName("root_category_id") val rootCategoryId: String,
        @SerialName("expire_at") val expireAt: ExpireAt,
        @SerialName("days_left") val daysLeft: Int,
        @SerialName("ad_slots") val adSlots: AdSlots,
        @SerialName("is_active") val isActive: Boolean,
        @SerialName("is_expired") val isExpired: Boolean,
        @SerialName("is_used") val isUsed: Boolean,
        @SerialName("location_name") val locationName: String? = null,
        val actions: Map<String, Map<String, String?>>? = null
    ) {
        /**
         * Categories nest recursively, and a null or absent sub-list ends a branch.
         */
        @Serializable
        data class Category(
            val id: Int,
            val label: String,
            val categories: List<Category>? = null
        )

        /**
         * Date and time stay unparsed strings.
         */
        @Serializable
        data class ExpireAt(
            val date: String,
            val time: String
        )

        @Serializable
        data class AdSlots(
            val total: Int,
            val left: Int
        )
    }

    /**
     * The key strings are compile-time constants, so they can be matched against actions keys
     * without an instance.
     */
    companion object {
        const val REBUY_ACTION_KEY = "rebuy"
        const val ACTION_PARAM_MEGA_PACKAGE_ID = "mega_packet_id"
        const val ACTION_PARAM_NNL_PACKET_ID = "nnl_packet_id"
        const val ACTION_PARAM_ZONE_ID = "zone_id"
    }


}
