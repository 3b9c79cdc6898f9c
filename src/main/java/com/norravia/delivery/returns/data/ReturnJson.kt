package com.norravia.delivery.returns.data

import kotlinx.serialization.json.Json

/**
 * The returns APIs' JSON: unknown keys are skipped and default values are left out when encoding.
 */
val returnJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = false
}
