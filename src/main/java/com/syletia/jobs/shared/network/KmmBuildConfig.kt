package com.syletia.jobs.shared.network

/**
 * Build and site settings the shared code needs; the app fills them in (JobsSharedModule).
 */
data class KmmBuildConfig(
    val isStaging: Boolean,
    val isDeveloperMode: Boolean,
    val countryCode: String,
    val language: String,
    val userAgent: String,
) {
    /** Locale header value, e.g. "pl-PL" for language "pl" and country "pl". */
    val olxLocale: String
        get() = "${language.lowercase()}-${countryCode.uppercase()}"
}
