/*
 * Holds a user's contact details, and its nested classes model a data/attributes envelope whose
 * attributes repeat the same three fields.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

/**
 * UserContactSerializer is used instead of a generated serializer, so field changes here may need
 * matching changes there.
 */
@Serializable(with = UserContactSerializer::class)
data class UserContact(
    val userId: String,
    val email: String?,
    val phoneNumber: String?,
) {
    @Serializable
    data class Attributes(
        val email: String?,
        val phoneNumber: String?,
        val userId: String,
    )

    @Serializable
    data class Data(
        val id: String,
        val type: String,
        val attributes: Attributes,
    )

    @Serializable
    data class UserContactResource(
        val data: Data,
    )
}
