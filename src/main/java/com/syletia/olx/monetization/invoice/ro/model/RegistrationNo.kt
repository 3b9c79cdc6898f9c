package com.syletia.olx.monetization.invoice.ro.model

/**
 * Each part is nullable; the metadata lists the allowed prefixes and postfixes and the template.
 */
data class RegistrationNo(
    val prefix1: String?,
    val prefix2: String?,
    val value: String?,
    val postfix: String?,
    val metadata: RegistrationNoMetadata
) {
    data class RegistrationNoMetadata(
        val prefixes1: List<String>,
        val prefixes2: List<String>,
        val postfixes: List<String>,
        val template: String
    )
}
