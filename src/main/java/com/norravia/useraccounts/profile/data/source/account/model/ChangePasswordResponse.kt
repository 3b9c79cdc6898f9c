/*
 * Deserialized password-change reply: an optional data object holding an optional status string,
 * each defaulting to null when absent.
 */
package com.norravia.useraccounts.profile.data.source.account.model

import kotlinx.serialization.Serializable

@Serializable
class ChangePasswordResponse(
    val data: StatusResponse? = null
) {
    @Serializable
    class StatusResponse(
        val status: String? = null
    )
}
