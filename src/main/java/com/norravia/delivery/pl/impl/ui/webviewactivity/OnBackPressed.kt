package com.norravia.delivery.pl.impl.ui.webviewactivity

/**
 * A screen part that handles back itself; true when it did, false to let its host go on.
 */
interface OnBackPressed {
    fun onBackPressed(close: Boolean = false): Boolean
}
