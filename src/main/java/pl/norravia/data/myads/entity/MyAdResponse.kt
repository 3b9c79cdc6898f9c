/*
 * Describes how one ad record and its nested stats, parameter, photo, moderation, promotion and
 * delivery blocks are decoded from JSON with kotlinx.serialization. Decoding builds the whole tree
 * in one pass.
 */
package pl.norravia.data.myads.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Properties without a default must be in the JSON or decoding fails. Those that default to null
 * may be left out. The time fields stay as raw strings.
 */
@Serializable
class MyAdResponse(
    val id: Int,
    @SerialName("category_id") val categoryId: Int,
    val url: String,
    val title: String,
    @SerialName("created_time") val createdTime: String,
    @SerialName("valid_to_time") val validToTime: String,
    val status: String,
    val actions: List<String>,
    @SerialName("actions_metadata") val actionsMetadata: JsonObject? = null,
    val stats: StatsResponse,
    val params: List<ParamResponse>,
    val photos: List<PhotoResponse>,
    val moderation: ModerationResponse? = null,
    val promotion: PromotionResponse? = null,
    val delivery: DeliveryResponse? = null,
    @SerialName("business_logo_url") val businessLogo: String? = null,
) {
    /**
     * All five counters are required integers with no defaults.
     */
    @Serializable
    class StatsResponse(
        @SerialName("answers_total") val answersTotal: Int,
        @SerialName("answers_unreaded") val answersUnread: Int,
        val views: Int,
        @SerialName("phone_views") val phoneViews: Int,
        val observing: Int,
    )

    /**
     * The value field stays an unparsed JsonObject, so reading its contents is left to the code
     * that uses it.
     */
    @Serializable
    class ParamResponse(
        val key: String,
        val name: String,
        val type: String,
        val value: JsonObject,
    )

    /**
     * Only link is required. A missing width or height decodes to null.
     */
    @Serializable
    class PhotoResponse(
        val width: Int? = null,
        val height: Int? = null,
        val link: String,
    )

    @Serializable
    class ModerationResponse(
        val id: Int,
        val text: String,
        @SerialName("is_editable") val isEditable: Boolean,
    )

    @Serializable
    class PromotionResponse(
        @SerialName("expiry_date") val expiryDate: String,
    )

    /**
     * Each delivery option is optional, so an empty object decodes to three nulls.
     */
    @Serializable
    class DeliveryResponse(
        val courier: EnabledResponse? = null,
        val safedeal: EnabledResponse? = null,
        val rock: RockResponse? = null,
    ) {
        /**
         * This key is the literal "isEnabled", not a snake_case name like most others in this
         * file.
         */
        @Serializable
        class EnabledResponse(
            @SerialName("isEnabled") val enabled: Boolean,
        )

        /**
         * Every field is nullable with a null default, so any subset of these keys decodes.
         */
        @Serializable
        class RockResponse(
            val status: Int? = null,
            @SerialName("is_eligible") val isEligible: Boolean? = null,
            @SerialName("is_manageable") val isManageable: Boolean? = null,
            @SerialName("is_in_delivery") val isInDelivery: Boolean? = null,
            @SerialName("offer_id") val offerId: String? = null,
        )
    }
}
