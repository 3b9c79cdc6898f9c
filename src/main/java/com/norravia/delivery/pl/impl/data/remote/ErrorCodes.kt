/*
 * Holds a named constant for an error code string from the remote API.
 */
package com.norravia.delivery.pl.impl.data.remote

object ErrorCodes {
    const val OFFER_ALREADY_ORDERED = "offer_already_ordered"
}
