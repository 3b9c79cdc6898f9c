/*
 * Sealed exception root; NoUserProfileException is a stateless singleton case with no message.
 */
package com.norravia.useraccounts.profile.data.repository.exception

sealed class GetUserProfileException : Exception() {
    object NoUserProfileException : GetUserProfileException()
}
