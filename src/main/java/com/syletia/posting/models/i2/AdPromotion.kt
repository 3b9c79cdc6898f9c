/*
 * Serializable ad promotion settings whose fields all default to null, so missing keys still
 * decode; the JSON keys top_ad and b2c_ad_page map to the Boolean properties.
 */
package com.syletia.posting.models.i2

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdPromotion(

    @SerialName("top_ad")
    val isTopAd: Boolean? = null,
    val options: ArrayList<String>? = null,

    @SerialName("b2c_ad_page")
    val isBusinessAdPage: Boolean? = null
)
