/*
 * Returns fixed base URLs for four remote services; each getter returns a constant, so every
 * caller gets the same address whatever the environment.
 */
package com.norravia.cyrolia.impl.infrastructure.repository.utils

internal object EnvironmentUtils {
    fun getConfigurationBaseUrl() : String {
        return "https://static-cdn.example/"
    }

    fun getCompatibilityBaseUrl() : String {
        return "https://fitment-api.example/"
    }

    fun getOlxPLBaseUrl() : String {
        return "https://www.marketplace.example/"
    }

    fun getOtomotoBaseUrl() : String {
        return "https://www.vehicles.example/"
    }
}
