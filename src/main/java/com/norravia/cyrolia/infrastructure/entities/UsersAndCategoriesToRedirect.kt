/*
 * Serializable lists of user ids and categories; each defaults to empty when missing from input.
 */
package com.norravia.cyrolia.infrastructure.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsersAndCategoriesToRedirect(
    @SerialName("olx_users_id") val users : List<String> = emptyList(),
    val categories : List<String> = emptyList()
)
