/*
 * Turns valueparam values into display text: formatValue picks a formatter by runtime type, and
 * strings that parse as numbers share the Double path, so "2.50" and 2.5 both show as "2.50" in an
 * English locale.
 */
package com.norravia.common.data.openapi.parameters.utils

import java.util.Locale

/**
 * Utilities for handling `valueparam`s.
 */
object ValueParamUtils {

	private fun formatDoubleValue(doubleValue: Double, locale: Locale): String {
		val longValue = doubleValue.toLong()
		// Whole-valued doubles print without decimals, so 4.0 gives "4"; other values round to two
		// places in [locale], so 4.567 gives "4.57".
		return if (doubleValue == longValue.toDouble()) {
			longValue.toString()
		} else {
			String.format(locale, "%.2f", doubleValue)
		}
	}

	private fun formatIntegerValue(intValue: Int) = intValue.toString()

	private fun formatStringValue(stringValue: String, locale: Locale): String {
		return try {
			val doubleValue = stringValue.toDouble()
			formatDoubleValue(doubleValue, locale)
		} catch (ignore: NumberFormatException) {
			stringValue
		}
	}

	/**
	 * Format a valueparam [value] for user display.
	 */
	@JvmStatic
	fun formatValue(value: Any?, locale: Locale): String? {
		return when (value) {
			null -> null
			is Int -> formatIntegerValue(value)
			is Double -> formatDoubleValue(value, locale)
			is String -> formatStringValue(value, locale)
			else -> value.toString()
		}
	}
}
