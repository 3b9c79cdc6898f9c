/*
 * Carries a message, an optional cause and a limit flag defaulting to false.
 */
package com.norravia.listing.observed

class ObservedAdsException(
    override val message: String,
    val limit: Boolean = false,
    cause: Throwable? = null,
) : Exception(message, cause)
