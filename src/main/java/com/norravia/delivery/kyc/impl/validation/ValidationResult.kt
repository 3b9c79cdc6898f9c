/*
 * Holds one field check's outcome, its error string resource and format argument.
 */
package com.norravia.delivery.kyc.impl.validation

data class ValidationResult(
    val successful: Boolean,
    val errorMessage: Int? = null,
    val formatArg: Any? = null
)
