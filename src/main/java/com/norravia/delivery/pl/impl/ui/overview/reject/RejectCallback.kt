/*
 * Callback for a rejection, optionally carrying the error behind it.
 */
package com.norravia.delivery.pl.impl.ui.overview.reject

internal interface RejectCallback {
    fun onReject(error: Throwable? = null)
}
