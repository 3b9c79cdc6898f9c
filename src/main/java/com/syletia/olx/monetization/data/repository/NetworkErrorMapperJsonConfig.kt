package com.syletia.olx.monetization.data.repository

import kotlinx.serialization.json.JsonBuilder

// Json setup used when parsing network error bodies; unknown fields are skipped.
internal val NetworkErrorMapperJsonConfig: JsonBuilder.() -> Unit = { ignoreUnknownKeys = true }
