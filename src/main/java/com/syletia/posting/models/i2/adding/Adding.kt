/*
 * Turns a JSON string into a tree of serializable data classes. The top-level object holds form
 * settings, an ad's data, a status, a message and an SMS verification flag. The nested Data and
 * FormData classes map the "data" and "form" keys, and AdPhoto maps each entry of the photo list.
 * Each key's name in JSON comes from its SerialName, not from the Kotlin property name.
 */
package com.syletia.posting.models.i2.adding

import java.util.ArrayList
import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Every top-level key is optional: a missing object or string becomes null, and a missing
 * need_sms_verification becomes false.
 */
@Serializable
data class Adding (
    @SerialName("form") var formData: FormData? = null,
    @SerialName("data") var addingData: Data? = null,
    @SerialName("status") var status: String? = null,
    @SerialName("message") var message: String? = null,
    @SerialName("need_sms_verification") var isNeedSmsVerification: Boolean = false
) {

    companion object {

        /**
         * Any decoding error, such as malformed JSON or a missing required key, is thrown to the
         * caller. It is not caught here.
         */
        fun fromJson(str: String): Adding {
            // A new Json configuration is built on each call. Apart from structured map keys it
            // uses the defaults, so a key that no class declares makes decoding throw.
            return Json { allowStructuredMapKeys = true }.decodeFromString(serializer(), str)
        }
    }

    /**
     * params is kept as a raw JsonObject, so its keys and values of any shape pass through without
     * being decoded. map_radius and map_zoom must be whole numbers.
     */
    @Serializable
    data class Data(
        @SerialName("photos") val photos: List<AdPhoto>? = null,
        @SerialName("apollo_images") var apolloImages: String? = null,
        @SerialName("id") var id: String? = null,
        @SerialName("riak_key") var riakKey: String? = null,
        @SerialName("title") var title: String? = null,
        @SerialName("category_id") var categoryId: String? = null,
        @SerialName("private_business") var privateBusiness: String? = null,
        @SerialName("offer_seek") var offerSeek: String? = null,
        @SerialName("description") var description: String? = null,
        @SerialName("city_id") var cityId: String? = null,
        @SerialName("district_id") var districtId: String? = null,
        @SerialName("region_id") var regionId: String? = null,
        @SerialName("person") var personName: String? = null,
        @SerialName("phone") var phone: String? = null,
        @SerialName("sms_phone") var smsPhone: String? = null,
        @SerialName("email") var emailAddress: String? = null,
        @SerialName("sms_number") var promotionSmsNumber: String? = null,
        @SerialName("payment_code") var paymentCode: String? = null,
        @SerialName("city_label") var cityLabel: String? = null,
        @SerialName("params") var params: JsonObject? = null,
        @SerialName("accurate_location") var accurateLocation: String? = null,
        @SerialName("map_location") var mapLocation: String? = null,
        @SerialName("map_radius") var mapRadius: Long? = null,
        @SerialName("map_zoom") var mapZoom: Long? = null,
        @SerialName("courier") var courier: String? = null,
        @SerialName("latitude") var latitude: Double? = null,
        @SerialName("longitude") var longitude: Double? = null
    ) {
        // width, height and filename have no defaults, so every photo object must contain them.
        // filename may still be JSON null.
        @Serializable
        data class AdPhoto(
            @SerialName("width") val width: Int,
            @SerialName("height") val height: Int,
            @SerialName("link") val link: String? = null,
            @SerialName("url") val url: String? = null,
            @SerialName("id") val id: String? = null,
            @SerialName("filename") val filename: String?
        )
    }

    /**
     * attributes_disabled and attributes_hidden have no defaults, so a "form" object must contain
     * both, with string values. The is_ flags are read as integers, not booleans.
     */
    @Serializable
    data class FormData (
        @SerialName("max_photos") var maxPhotos: Int? = null,
        @SerialName("attributes_disabled") var disabledAttributes: HashMap<String, String>,
        @SerialName("attributes_hidden") var hiddenAttributes: HashMap<String, String>,
        @SerialName("private_business_hidden_for") var privateBusinessHiddenFor: ArrayList<String>? = null,
        @SerialName("is_email_readonly") var isEmailReadonly: Int? = null,
        @SerialName("is_sms_number_disabled") var isSmsNumberDisabled: Int? = null,
        @SerialName("is_accept_hidden") var isAcceptHidden: Int? = null,
        @SerialName("is_person_hidden") var isPersonHidden: Int? = null
    )
}
