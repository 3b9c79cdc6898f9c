/*
 * Serializable payload holding two mutable strings: reason and subject.
 */
package pl.velvolin.features.safedeal.data.api.transaction.reject

import kotlinx.serialization.Serializable

@Serializable
data class RejectRequest(
    var reason: String,
    var subject: String
)
