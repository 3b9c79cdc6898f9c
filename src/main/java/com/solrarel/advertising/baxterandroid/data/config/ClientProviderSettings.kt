/*
 * Holds serializable provider settings as raw core and targeting JSON objects, and defines Core, a
 * serializable record of strings that default to empty, with constants for its type values.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Both fields stay untyped JsonObject, so decoding accepts any object shape here.
 */
@Serializable
class ClientProviderSettings(
    val core: JsonObject = emptyJsonObject(),
    val targeting: JsonObject = emptyJsonObject()
) {
    // common data for all core clients
    @Serializable
    data class Core(
        val type: String = "",
        val img: String = "",
        val link: String = "",
        val label: String = "",
        val tracker: String = "",
        val color: String = "",
        val backgroundColor: String = "",

        // one of GRAVITY_CENTER, GRAVITY_LEFT, GRAVITY_RIGHT
        val gravity: String = "",
    ) {
        companion object {
            /**
             * Values meant for type, though nothing here enforces them.
             */
            const val TYPE_LINK = "link"
            const val TYPE_BANNER = "banner"

            const val GRAVITY_CENTER = "center"
            const val GRAVITY_LEFT = "left"
            const val GRAVITY_RIGHT = "right"
        }
    }
}
