package com.norravia.useraccounts.profile.data.model

/**
 * A delete request that went through; message is the server's text for the user, if any.
 */
data class DeleteAccountResult(
    val message: String?,
    val success: Boolean = true,
)
