/*
 * Holds four transaction strings: host, callback, package name and payment scheme.
 */
package com.syletia.olx.monetization.domain.provider

class TransactionParameterProvider(
    val host: String,
    val monetizationCallback: String,
    val packageName: String,
    val paymentScheme: String
)
