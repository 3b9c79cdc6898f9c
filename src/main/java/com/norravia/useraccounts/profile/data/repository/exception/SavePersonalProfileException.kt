/*
 * Single failure type for saving a personal profile, carrying a nullable message.
 */
package com.norravia.useraccounts.profile.data.repository.exception

class SavePersonalProfileException(
    override val message: String?
) : Exception(message)
