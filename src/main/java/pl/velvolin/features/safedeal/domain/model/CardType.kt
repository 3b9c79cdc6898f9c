/*
 * Card brands, each carrying a lowercase string value.
 */
package pl.velvolin.features.safedeal.domain.model

enum class CardType (val value: String) {
    VISA("visa"),
    MASTER_CARD("mastercard"),
    PROSTIR("prostir"),
    UNKNOWN("unknown"),
}
