/*
 * Lists the delivery operators with their wire value, display labels and sort position, and
 * resolves raw operator strings to those attributes. Every getter goes through findOperator, so a
 * null or unknown string yields null, or an empty label for the suffix variant.
 */
package com.norravia.delivery.pl.impl.domain.models

/**
 * positionOrder is not unique: INPOST and INPOST_POP both use 1, so sorting by it alone leaves
 * their relative order open.
 */
enum class DeliveryOperator(val value: String, val label: String, val labelShort: String, val positionOrder: Int) {
    POCZTA("poczta", "Poczta Polska", "Poczta", 2),
    INPOST("inpost", "Paczkomat InPost", "Paczkomat InPost", 1),
    RUCH("ruch", "Orlen Paczka", "Orlen Paczka", 0),
    INPOST_POP("pop", "Punkt Obsługi Paczek InPost", "Punkt Obsługi Paczek InPost", 1);

    companion object {

        // ID prefix and separator
        const val ID_PREFIX_OPERATOR_INPOST_POP = "POP-"
        const val ID_SEPARATOR = ":"

        @JvmStatic
        private fun findOperator(operator: String?): DeliveryOperator? {
            // Matching is exact and case-sensitive, so "INPOST" finds nothing.
            return operator?.let { op -> values().find { it.value == op } }
        }

        @JvmStatic
        fun getOperatorTrackingValue(operator: String?): String? {
            return findOperator(operator)?.let {
                when (it) {
                    // RUCH gets a fixed tracking code, while the other operators use their
                    // uppercased value, so "pop" becomes "POP".
                    RUCH -> "ORLEN"
                    else -> it.value.uppercase()
                }
            }
        }

        @JvmStatic
        fun getOperatorLabel(operator: String?): String? {
            return findOperator(operator)?.label
        }

        @JvmStatic
        fun getOperatorLabelShort(operator: String?): String? {
            return findOperator(operator)?.labelShort
        }

        @JvmStatic
        fun getOperatorLabelWithSuffix(operator: String?, suffix: String): String {
            // A null operator returns "" without the suffix, but an unknown non-null one returns
            // the suffix alone, so ("x", " -") gives " -".
            if (operator == null) return ""
            return "${findOperator(operator)?.label ?: ""}$suffix"
        }

        @JvmStatic
        fun getOperatorPositionOrder(operator: String?): Int? {
            return findOperator(operator)?.positionOrder
        }
    }
}
