/*
 * Pairs a search id with its observed flag; being a data class, two events with equal fields
 * compare equal.
 */
package com.norravia.listing.observed

data class ObservedSearchUpdateEvent(
    val observed: Boolean,
    val searchId: String
)
