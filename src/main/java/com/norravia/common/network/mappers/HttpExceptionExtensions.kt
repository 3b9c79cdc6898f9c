package com.norravia.common.network.mappers

import kotlinx.serialization.json.Json

/**
 * Built on first use and shared by this file; tolerates unquoted values and unknown keys.
 */
private val json by lazy {
    Json {
        isLenient = true
        ignoreUnknownKeys = true
    }
}
