/*
 * Lists the refiner kinds with their string codes; withValue maps a code back, returning null when
 * none matches.
 */
package pl.velvolin.data.suggestion

enum class RefinerType(val value: String) {
    SPELL_CHECKER("spell_checker"),
    LOCATION_DETECTOR("location_detector"),
    CATEGORY_DETECTOR("category_detector");

    companion object {
        fun withValue(value: String?) = RefinerType.values().find {
            it.value == value
        }
    }
}
