/*
 * String literals the network code refers to, including key names and an anonymous-user token
 * value.
 */
package com.syletia.jobs.employerprofile.constants

object EmployerProfileNetworkNames {
    const val AUTHORIZATION = "authorization"
    const val TOTAL_ELEMENTS = "total_elements"
    const val OLX_ANONYMOUS_USER_TOKEN = "ANONYMOUS"
    const val OLX_LOCALE = "olx-locale"
    const val DATA = "data"
}
