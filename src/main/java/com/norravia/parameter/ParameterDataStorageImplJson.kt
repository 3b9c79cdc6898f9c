/*
 * Builds, on first use, a lenient JSON parser that skips unknown keys.
 */
package com.norravia.parameter

import kotlinx.serialization.json.Json

internal val ParameterDataStorageImplJson by lazy {
    Json {
        isLenient = true
        ignoreUnknownKeys = true
    }
}
