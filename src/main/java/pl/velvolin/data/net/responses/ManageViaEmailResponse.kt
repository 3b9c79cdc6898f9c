/*
 * Holds a decoded server reply with a status, optional error texts and a form_errors string map;
 * OK holds the status text "ok".
 */
package pl.velvolin.data.net.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ManageViaEmailResponse(
    val error: String? = null,
    val errorKey: String? = null,
    val status: String? = null,
    @SerialName("form_errors") val formErrors: Map<String, String>? = null
) {
    companion object {
        const val OK = "ok"
    }
}
