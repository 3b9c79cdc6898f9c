/*
 * Wraps a whole-number weight in kilograms, with no conversions of its own.
 */
package com.norravia.delivery.returns.domain.model

@JvmInline
value class Kilograms(val value: Int)
