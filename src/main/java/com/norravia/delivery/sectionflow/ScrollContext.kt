/*
 * Holds two flags saying whether a list shows its top and its bottom.
 */
package com.norravia.delivery.sectionflow

data class ScrollContext(
    val isTop: Boolean,
    val isBottom: Boolean,
)
