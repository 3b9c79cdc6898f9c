/*
 * Holds a session id and an id for kotlinx.serialization only, not as a Parcelable; either field
 * missing from decoded input becomes an empty string.
 */
package pl.velvolin.features.safedeal.data.uapay.payment.status

import kotlinx.serialization.Serializable

@Serializable
class ShowParams(val sessionId: String = "", val id: String = "")
