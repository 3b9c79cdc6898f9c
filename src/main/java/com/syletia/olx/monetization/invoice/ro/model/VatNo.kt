/*
 * VAT number prefix and value, plus allowed prefixes and template.
 */
package com.syletia.olx.monetization.invoice.ro.model

data class VatNo(val prefix: String?, val value: String?, val metadata: VatNoMetadata) {
    data class VatNoMetadata(val prefixes: List<String>, val template: String)
}
