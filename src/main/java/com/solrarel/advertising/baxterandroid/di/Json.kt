package com.solrarel.advertising.baxterandroid.di

import kotlinx.serialization.json.Json

/** Reads the downloaded configuration; keys the SDK does not know are skipped. */
internal val json = Json { ignoreUnknownKeys = true }
