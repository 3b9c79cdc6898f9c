/*
 * Contract for types exposing a read-only name; implementations supply its value.
 */
package com.norravia.delivery.sectionflow.api.models.response

interface MoneyTransferMethod {
    val name: String
}
