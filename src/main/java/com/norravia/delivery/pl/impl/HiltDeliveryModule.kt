/*
 * Shared Json settings that ignore unknown keys, accept lenient input and omit default-valued
 * properties.
 */
package com.norravia.delivery.pl.impl

import kotlinx.serialization.json.Json

val deliveryJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = false
}
