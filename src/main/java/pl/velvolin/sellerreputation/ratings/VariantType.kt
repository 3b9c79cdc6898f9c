/*
 * Maps a stored string code to one of two variants, falling back to CONTROL for null or unknown
 * codes.
 */
package pl.velvolin.sellerreputation.ratings

enum class VariantType(val value: String){
    CONTROL("a"),
    TREATMENT("b");

    companion object {
        fun fromValue(v: String?) : VariantType {
            return VariantType.values().firstOrNull {
                it.value == v
            } ?: CONTROL
        }
    }

}
