/*
 * Sealed set of chunk validation failures: a service point failure carries no detail, while
 * invoice and personal-details failures map each failing form field to its error.
 */
package com.norravia.delivery.returns.domain.exception

import com.norravia.delivery.returns.data.model.DataValidationError
import com.norravia.delivery.returns.data.model.InvoiceFormField
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetailsFormField

sealed class ChunkValidationError {
    object ServicePoint : ChunkValidationError()
    data class Invoice(val fieldErrors: Map<InvoiceFormField, DataValidationError>) : ChunkValidationError()
    data class PersonalDetails(val fieldErrors: Map<PersonalDetailsFormField, DataValidationError>) : ChunkValidationError()
}
