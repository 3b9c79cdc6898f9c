/*
 * Maps each supported card brand to its lowercase string value.
 */
package pl.velvolin.features.safedeal.data.api

enum class CardType(val value: String) {
    VISA("visa"),
    MASTER_CARD("mastercard"),
    UNKNOWN("unknown");
}
