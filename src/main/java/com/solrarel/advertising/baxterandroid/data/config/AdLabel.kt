/*
 * Describes an ad label's colors, font size, alignment, spacing, link and text as optional
 * strings, with a factory that returns a fully set preset.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats every property as optional and decodes a missing key to null.
 */
@Serializable
data class AdLabel(
    val backgroundColor: String? = null,
    val backgroundColorDark: String? = null,
    val textColor: String? = null,
    val textColorDark: String? = null,
    val fontSize: String? = null,
    val verticalAlignment: String? = null,
    val horizontalAlignment: String? = null,
    val link: String? = null,
    val value: String? = null,
    val verticalSpacing: String? = null
) {
    companion object {
        /**
         * Sets every field, with link as an empty string rather than null.
         */
        fun default() = AdLabel(
            backgroundColor = "00FFFFFF",
            backgroundColorDark = "00FFFFFF",
            textColor = "888888",
            textColorDark = "999999",
            fontSize = "10",
            verticalAlignment = "top",
            horizontalAlignment = "left",
            link = "",
            value = "ADVERTISEMENT",
            verticalSpacing = "6"
        )
    }
}
