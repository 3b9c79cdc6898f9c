/*
 * Maps the strings "a" and "b" to the control and treatment variants.
 */
package com.norravia.common.misc.sellerreputation.feedback

enum class VariantType(private val value: String) {
    CONTROL("a"),
    TREATMENT("b"),
    ;

    fun getValue(): String {
        return value
    }

    companion object {
        fun fromValue(s: String?): VariantType {
            // The match is exact and case-sensitive, so null or unknown input such as "A" falls
            // back to CONTROL.
            return values().firstOrNull { it.getValue().equals(s) } ?: CONTROL
        }
    }
}
