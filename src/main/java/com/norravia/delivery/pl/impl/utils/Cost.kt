/*
 * Holds the display strings for one cost line, with an optional discounted amount.
 */
package com.norravia.delivery.pl.impl.utils

class Cost(
    val label: String,
    val amountLabel: String,
    val discountedAmountLabel: String?
)
