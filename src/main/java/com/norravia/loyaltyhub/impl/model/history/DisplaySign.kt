/*
 * Pairs the plus, minus and none choices with the sign string each carries.
 */
package com.norravia.loyaltyhub.impl.model.history

enum class DisplaySign(val sign: String) {
    PLUS(sign = "+"),
    MINUS(sign = "-"),
    NONE(sign = ""),
}
