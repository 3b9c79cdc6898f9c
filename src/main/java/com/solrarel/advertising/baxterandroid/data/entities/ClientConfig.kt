package com.solrarel.advertising.baxterandroid.data.entities

/**
 * What the app tells Baxter at init. Without [urlPath] the configuration is read from
 * `/android/{siteCode}.json` on [baseUrl]; with it, from [baseUrl] followed by [urlPath].
 * [debugMode] makes the Google provider ask for the test ad units.
 */
data class ClientConfig(
    val baseUrl: String,
    val appName: String,
    val enableDebugLogs: Boolean = false,
    val siteCode: String = appName,
    val urlPath: String? = null,
    val headers: Map<String, String>? = null,
    val experiments: List<String> = emptyList(),
    val debugMode: Boolean = false,
) {
    /** Whether Baxter's own log lines are printed. */
    val logging: Boolean
        get() = enableDebugLogs
}
