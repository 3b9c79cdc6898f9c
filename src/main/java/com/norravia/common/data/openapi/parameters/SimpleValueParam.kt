package com.norravia.common.data.openapi.parameters

import android.content.Context

/**
 * A simple [ValueParam] value.
 *
 * @param pValue String representation of the parameter `value`.
 * @param pLabel "Pretty print" [value].
 */
class SimpleValueParam private constructor(private val pValue: String? = null, private val pLabel: String? = null) : ValueParamFormatter, ValueParam {

	override val value: String by lazy {
		pValue ?: ""
	}

	override val label: String by lazy {
		// Falls back to the raw value when no label is given, and to an empty string when neither
		// is present.
		pLabel ?: pValue ?: ""
	}

	/**
	 * Read once at construction, so this forces the lazy label immediately; both formatted labels
	 * always equal the label.
	 */
	override val formattedLabel = label
	override val shortFormattedLabel = formattedLabel

	override fun getFormatter(context: Context): ValueParamFormatter {
		return this
	}

	override var labelSuffix: String? = null
		private set

	/**
	 * Construct a [SimpleValueParam] from a [Map].
	 */
	constructor(values: Map<String, Any?>) : this(
		tryParse(values[VALUE_KEY]), tryParse(values[VALUE_LABEL])
	)

	companion object {
		private const val VALUE_KEY = "key"
		private const val VALUE_LABEL = "label"

		/** Compatibility function - Try to cast [o], or return [default]. */
		@Suppress("SameParameterValue")
		private fun tryParse(o: Any?, default: String? = null): String? {
			return try {
				// A safe cast never throws, so a non-string value (or a missing key) yields null
				// rather than the default.
				o as? String
			} catch (ex: ClassCastException) {
				default
			}
		}
	}
}
