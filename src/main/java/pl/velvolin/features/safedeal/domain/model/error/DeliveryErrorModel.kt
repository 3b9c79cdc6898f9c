package pl.velvolin.features.safedeal.domain.model.error

/**
 * An API or network error as shown to the user. code is the API error code (empty when the error
 * did not come from the API); details holds the per-field codes of a FORMAT_ERROR.
 */
data class DeliveryErrorModel(
    val code: String = "",
    val title: String? = null,
    val description: String? = null,
    val details: Map<String, String>? = null,
    val webLink: String? = null,
)
