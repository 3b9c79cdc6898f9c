package pl.velvolin.features.safedeal.domain.model.enums

/**
 * How the buyer confirms a card payment: the bank's 3-D Secure page, or a code (LOOKUP, sent by SMS); any other
 * kind is [UNKNOWN].
 */
enum class ConfirmationType {
    THREE_DS,
    LOOKUP,
    UNKNOWN;

    companion object {
        fun of(name: String?): ConfirmationType = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
