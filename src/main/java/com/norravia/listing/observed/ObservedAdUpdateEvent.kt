/*
 * Pairs an ad ID with whether it is now observed.
 */
package com.norravia.listing.observed

data class ObservedAdUpdateEvent(val adId: String, val isObserved: Boolean)
