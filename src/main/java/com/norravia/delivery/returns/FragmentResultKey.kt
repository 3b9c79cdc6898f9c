/*
 * Holds a constant fragment result key for new overview list data.
 */
package com.norravia.delivery.returns

object FragmentResultKey {
    const val OVERVIEW_LIST_NEW_DATA = "OVERVIEW_LIST_NEW_DATA"
}
