/*
 * Configures a Json builder to accept lenient input and skip keys that match no declared property.
 */
package com.syletia.posting

import kotlinx.serialization.json.JsonBuilder

internal class AdsPostResponseFromJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }
}
