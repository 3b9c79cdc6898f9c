/*
 * Exception carrying per-field error messages keyed by field name.
 */
package com.norravia.common.network

class FieldValidationException(
    message: String? = null,
    val errorFields: Map<String, String> = emptyMap()
) : Exception(message)
