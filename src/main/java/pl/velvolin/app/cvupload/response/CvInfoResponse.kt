/*
 * Serializable reply shape: an optional data object carrying a CV name, plus an optional error
 * string.
 */
package pl.velvolin.app.cvupload.response

import kotlinx.serialization.Serializable

@Serializable
class CvInfoResponse(
    val data: Datum? = null,
    val error: String? = null
) {

    @Serializable
    class Datum(
        val name: String? = null
    )
}
