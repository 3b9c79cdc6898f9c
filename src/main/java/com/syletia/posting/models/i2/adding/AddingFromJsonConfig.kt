/*
 * Shared JSON settings that accept lenient input and ignore unknown keys.
 */
package com.syletia.posting.models.i2.adding

import kotlinx.serialization.json.JsonBuilder

internal val DEFAULT_JSON_CONFIG: JsonBuilder.() -> Unit = {
    isLenient = true
    ignoreUnknownKeys = true
}
