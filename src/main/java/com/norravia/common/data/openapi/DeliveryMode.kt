/*
 * Maps each delivery mode to its string code; unlike AdStatus, this enum carries no serialization
 * annotations.
 */
package com.norravia.common.data.openapi

public enum class DeliveryMode(public val mode: String?) {
    BUY_WITH_DELIVERY("BuyWithDelivery"),
    ASK_FOR_DELIVERY("Ask4Delivery"),
    NOT_ELIGIBLE("NotEligible"),
    NOT_APPLICABLE_OR_UNDEFINED_VALUE(null),
    ;

    public companion object {
        /**
         * A null input matches NOT_APPLICABLE_OR_UNDEFINED_VALUE, whose mode is null, while any
         * unrecognized string returns null.
         */
        public fun withValue(`value`: String?): DeliveryMode? = DeliveryMode.entries.find { it.mode ==
                value }
    }
}
