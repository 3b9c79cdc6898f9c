/*
 * Two invoice kinds, private or business, with an empty companion object.
 */
package com.syletia.olx.monetization.domain.model

enum class InvoiceType {
    PRIVATE,
    BUSINESS;

    companion object
}
