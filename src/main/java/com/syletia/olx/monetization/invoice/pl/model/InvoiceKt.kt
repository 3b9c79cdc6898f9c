/*
 * Checks whether an invoice is complete and converts InvoiceType to and from its wire strings.
 */
package com.syletia.olx.monetization.invoice.pl.model

fun Invoice.anyDataNotFilled(type: InvoiceType?): Boolean {
    val verifyFields = mutableListOf(
        name,
        address,
        postcode,
        city,
        countryCode
    )
    // The tax number is required only for business invoices, so a private invoice with a blank nip
    // and the other fields filled returns false.
    if (type == InvoiceType.BUSINESS)
        verifyFields.add(nip)
    return verifyFields.any {
        it.isNullOrBlank()
    }
}

/**
 * A null or unrecognised string falls back to UNKNOWN instead of failing.
 */
fun InvoiceType.Companion.from(value: String?): InvoiceType =
    when (value) {
        "private" -> InvoiceType.PRIVATE
        "business" -> InvoiceType.BUSINESS
        else -> InvoiceType.UNKNOWN
    }

fun InvoiceType.toValue(): String? =
    when (this) {
        InvoiceType.BUSINESS -> "business"
        InvoiceType.PRIVATE -> "private"
        // UNKNOWN has no wire string, so it is written as null.
        InvoiceType.UNKNOWN -> null
    }
