/*
 * Models a user's contact details, with nested classes describing a resource envelope that carries
 * an id, a type and attributes.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding are delegated to UserContactSerializer instead of a generated serializer.
 */
@Serializable(with = UserContactSerializer::class)
class UserContact(userId: String, val email: String?, val phoneNumber: String?) {

    @Serializable
    data class UserContactResource(
        val data: Data,
    )

    @Serializable
    data class Data(
        val id: String,
        val type: String,
        val attributes: Attributes,
    )

    /**
     * Email and phone number may be null, but userId has no default, so decoding fails when it is
     * missing.
     */
    @Serializable
    data class Attributes(
        val email: String?,
        val phoneNumber: String?,
        val userId: String,
    )
}
