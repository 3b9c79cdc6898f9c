/*
 * Holds a labelled price as an integer amount with its currency.
 */
package com.norravia.delivery.returns.point.picker.list

class Cost(
    val label: String,
    val amount: Int,
    val currency: String,
)
