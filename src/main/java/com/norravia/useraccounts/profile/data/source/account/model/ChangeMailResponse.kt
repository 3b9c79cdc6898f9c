/*
 * Deserialized mail-change reply: an optional data object holding an optional status string, each
 * left null when its key is missing.
 */
package com.norravia.useraccounts.profile.data.source.account.model

import kotlinx.serialization.Serializable

@Serializable
class ChangeMailResponse(
    val data: StatusResponse? = null
) {
    @Serializable
    class StatusResponse(val status: String? = null)
}
