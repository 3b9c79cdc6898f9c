package com.norravia.common.network

/**
 * Every field has a default, so a model with no data has status 0 and null lists.
 */
data class ErrorModel(
    val status: Int = 0,
    val title: String? = null,
    val detail: String? = null,
    val validation: List<Validation>? = null,
    val messages: List<ErrorMessage>? = null
) {
    data class ErrorMessage(
        val code: String? = null,
        val message: String? = null
    )

    data class Validation(
        val field: String? = null,
        val title: String? = null,
        val detail: String? = null
    )
}

/**
 * The validation errors by the field that each names, with its title as the message (a field's first one), or null
 * when none names a field.
 */
fun ErrorModel.getAllFormErrors(): Map<String, String>? =
    validation.orEmpty()
        .mapNotNull { error -> error.field?.let { field -> field to (error.title ?: error.detail.orEmpty()) } }
        .distinctBy { it.first }
        .toMap()
        .takeIf { it.isNotEmpty() }
