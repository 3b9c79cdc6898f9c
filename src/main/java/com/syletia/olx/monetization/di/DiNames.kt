/*
 * Qualifier strings passed to @Named to tell same-typed bindings apart.
 */
package com.syletia.olx.monetization.di

object DiNames {
    const val INVOICE_FRAGMENT = "invoice_fragment"
    const val INVOICE_PL_TOP_UP_ENABLED = "invoice_pl_top_up_enabled"
}
