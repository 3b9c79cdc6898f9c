/*
 * A labelled amount of money with its currency, as read-only values.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list

class Cost(val label: String, val amount: Int, val currency: String)
