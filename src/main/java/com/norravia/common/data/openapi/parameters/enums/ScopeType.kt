package com.norravia.common.data.openapi.parameters.enums

/**
 * A scope type for Search.
 *
 * @param value The returned value.
 */
@Suppress("unused")
enum class ScopeType(val value: String) {
	OFFER("offer"),
	SEEK("seek");

	companion object {
		/**
		 * Given the response value, return the known [ScopeType] enum.
		 */
		fun withValue(value: String?): ScopeType? {
			// Matching is exact and case-sensitive; an unknown or null value returns null.
			return entries.firstOrNull { it.value == value }
		}
	}
}
