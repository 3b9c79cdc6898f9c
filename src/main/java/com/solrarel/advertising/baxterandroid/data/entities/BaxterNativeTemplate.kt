/*
 * Serializable holder for a native ad template whose fields stay raw JSON objects, each null when
 * absent; companion constants give string values for type and gravity.
 */
package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class BaxterNativeTemplate(
    val type: JsonObject? = null,
    val img: JsonObject? = null,
    val link: JsonObject? = null,
    val label: JsonObject? = null,
    val tracker: JsonObject? = null,
    val color: JsonObject? = null,
    val backgroundColor: JsonObject? = null,
    val gravity: JsonObject? = null
) {
    companion object {
        const val TYPE_LINK = "link"
        const val TYPE_BANNER = "banner"
        const val GRAVITY_CENTER = "center"
        const val GRAVITY_RIGHT = "right"
        const val GRAVITY_LEFT = "left"
    }
}
