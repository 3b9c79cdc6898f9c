/*
 * Maps string codes to badge variants; fromValue returns NO_BADGE for null or any unknown code.
 */
package pl.velvolin.sellerreputation.realization.qualitymark

enum class VariantType(val value: String) {
    NO_BADGE("a"),
    BLUE_BADGE("b"),
    GREEN_BADGE("c");

    companion object {
        fun fromValue(value: String?): VariantType {
            return values().find { it.value == value } ?: NO_BADGE
        }
    }
}
