/*
 * Decodes an error body into a code, optional keyed error details and a list of per-field
 * validation errors; every property has a default, so any key may be missing.
 */
package pl.velvolin.features.safedeal.data.uapay

import kotlinx.serialization.Serializable

@Serializable
class UaPayErrorResponse(
    val code: String = "",
    val fields: ErrorFields? = null,
    val validation: List<ValidationError>? = null,
) {
    @Serializable
    class ErrorFields(
        val params: Map<String, String>? = null,
        val data: Map<String, Map<String, String>>? = null,
    )

    /**
     * One validation problem; any part left out of the body decodes as null.
     */
    @Serializable
    class ValidationError(
        val field: String? = null,
        val title: String? = null,
        val detail: String? = null,
    )
}
