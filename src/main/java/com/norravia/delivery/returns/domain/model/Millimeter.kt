/*
 * Wraps a length in whole millimetres; toCentimeter divides by ten, so 25 gives 2.5.
 */
package com.norravia.delivery.returns.domain.model

@JvmInline
value class Millimeter(val value: Int) {
    fun toCentimeter(): Double = value.toDouble() / 10
}
