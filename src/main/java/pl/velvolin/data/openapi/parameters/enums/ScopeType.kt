/*
 * Pairs two scopes with their string forms; withValue returns null for a null or unknown string.
 */
package pl.velvolin.data.openapi.parameters.enums

enum class ScopeType(val value: String) {
    OFFER("offer"), SEEK("seek");

    companion object {

        fun withValue(value: String?): ScopeType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
