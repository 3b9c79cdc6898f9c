/*
 * Holds an ad's promotion flags and option list so kotlinx.serialization can convert them to and
 * from JSON.
 */
package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that lacks a key still decodes and leaves that setting
 * absent rather than false.
 */
@Serializable
data class AdPromotion(@SerialName("top_ad")
                       val isTopAd: Boolean? = null,
                       val options: ArrayList<String>? = null,
                       @SerialName("b2c_ad_page")
                       val isBusinessAdPage: Boolean? = null)
