/*
 * Maps each delivery mode to its wire string; the undefined case carries null.
 */
package pl.velvolin.data.openapi

enum class DeliveryMode(val mode: String?) {
    BUY_WITH_DELIVERY("BuyWithDelivery"),
    ASK_FOR_DELIVERY("Ask4Delivery"),
    NOT_ELIGIBLE("NotEligible"),
    NOT_APPLICABLE_OR_UNDEFINED_VALUE(null)
}
