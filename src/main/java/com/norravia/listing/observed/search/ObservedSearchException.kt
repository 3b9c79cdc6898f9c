/*
 * Exception with a required message, an optional cause, and a limit flag that defaults to false.
 */
package com.norravia.listing.observed.search

class ObservedSearchException(
    override val message: String,
    val limit: Boolean = false,
    cause: Throwable? = null
) : Exception(message, cause)
