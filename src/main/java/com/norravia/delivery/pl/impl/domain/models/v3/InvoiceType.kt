/*
 * Two-value enum naming an invoice as BUSINESS or PRIVATE.
 */
package com.norravia.delivery.pl.impl.domain.models.v3

enum class InvoiceType {
    BUSINESS,
    PRIVATE,
}
