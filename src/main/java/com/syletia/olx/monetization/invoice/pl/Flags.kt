/*
 * Holds the compile-time constant PL_INVOICE_MOCK, set to false.
 */
package com.syletia.olx.monetization.invoice.pl

object Flags {
    const val PL_INVOICE_MOCK = false
}
