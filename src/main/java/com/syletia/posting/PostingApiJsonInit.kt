/*
 * Lenient parser, shared within the module, that ignores unknown keys.
 */
package com.syletia.posting

import kotlinx.serialization.json.Json

internal val json: Json = Json {
    isLenient = true
    ignoreUnknownKeys = true
}
