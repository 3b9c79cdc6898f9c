/*
 * Closed set of transaction outcomes, each with its id; a redirect adds a URL and an error adds an
 * optional reason.
 */
package com.syletia.olx.monetization.data.model

sealed class TransactionType {
    data class Success(val transactionId: Int) : TransactionType()
    data class Redirect(val transactionId: Int, val url: String) : TransactionType()
    data class Error(val transactionId: Int, val reason: String?) : TransactionType()
}
