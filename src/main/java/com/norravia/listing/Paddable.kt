package com.norravia.listing

/**
 * A listing row that may decline the padding which the list puts around its rows.
 */
interface Paddable {
    fun shouldAddPadding(): Boolean
}
