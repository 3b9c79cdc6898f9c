package com.syletia.jobs.employerpanel.utils

/**
 * Network-related names used by the Employer Panel.
 */
object EPNetworkNames {
    /**
     * Header name that carries the locale on Employer Panel requests.
     */
    const val OLX_LOCALE = "olx-locale"
}
