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
