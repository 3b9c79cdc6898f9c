package com.norravia.delivery.domain.models

/**
 * Represents supported delivery operators.
 *
 * Each operator includes:
 * - [value]: The internal identifier (e.g., `"poczta"`, `inpost`).
 * - [label]: A human-readable label (e.g., `"Poczta Polska"`).
 *
 * Example:
 * ```
 * val operator = DeliveryOperator.INPOST
 * println(operator.label) // InPost Paczkomat
 * ```
 */
public enum class DeliveryOperator(
    public val value: String,
    public val label: String,
) {
    /**
     * The value strings are what labelByValue compares against, so keep each one distinct.
     */
    POCZTA("poczta", "Poczta Polska"),
    INPOST("inpost", "InPost Paczkomat"),
    ;

    /**
     * Matching is exact and case-sensitive against value, so "InPost" or " inpost" yields null, as
     * does a null argument, since no entry has a null value.
     */
    public companion object {
        /**
         * Returns the [label] for the given [value], or null if not found.
         *
         * @param value The internal value of the operator (e.g., `"poczta"`).
         * @return The label associated with the operator (e.g., `"Poczta Polska"`), or null if no match is found.
         */
        @JvmStatic
        public fun labelByValue(value: String?): String? =
            DeliveryOperator.values().find { it.value == value }?.label
    }
}
