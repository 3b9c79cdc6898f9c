package com.norravia.useraccounts.profile.data.repository

import com.norravia.common.network.FieldValidationException
import com.norravia.common.network.bodyOrValidationError
import com.norravia.useraccounts.profile.data.model.DeleteAccountResult
import com.norravia.useraccounts.profile.data.repository.exception.ChangeEmailExceptions
import com.norravia.useraccounts.profile.data.repository.exception.ChangePasswordExceptions
import com.norravia.useraccounts.profile.data.repository.exception.DeleteAccountExceptions
import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import com.norravia.useraccounts.profile.data.source.account.AccountService
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val accountService: AccountService,
    private val accountI2Service: AccountI2Service,
) {

    /**
     * Sends a request to change the user's email address.
     *
     * @param newEmail The new email address provided by the user.
     * Completes normally if the response contains a status.
     * Throws:
     *   - [ChangeEmailExceptions.EmailExists] if the provided email is already in use.
     *   - [ChangeEmailExceptions.NoStatus] if the response does not contain a status for some reason.
     *   - [ChangeEmailExceptions.General] for other errors.
     */
    suspend fun changeEmail(newEmail: String) {
        // Every failure, including network errors, is rethrown as a ChangeEmailExceptions subtype,
        // so callers only need to handle that family.
        runCatching {
            accountService.changeMail(newEmail).bodyOrValidationError()
        }.onFailure {
            when (it) {
                is FieldValidationException -> {
                    val emailExists = it.errorFields[ERROR_EMAIL_FIELD]
                    when {
                        emailExists != null -> throw ChangeEmailExceptions.EmailExists(emailExists)
                        else -> throw ChangeEmailExceptions.General(it)
                    }
                }

                else -> throw ChangeEmailExceptions.General(it)
            }
        }.onSuccess {
            // A response that parses but has no data or no status is treated as a failed change
            // rather than success.
            if (it.data?.status == null) {
                throw ChangeEmailExceptions.NoStatus
            }
        }
    }

    /**
     * Tries to change the user's password.
     *
     * @param password The user's current password.
     * @param proposedPassword The user's new password.
     *
     * Throws:
     *   - [ChangePasswordExceptions.WrongCurrentPassword] if the current password is rejected.
     *   - [ChangePasswordExceptions.WrongNewPassword] if the new password is rejected.
     *   - [ChangePasswordExceptions.General] for other errors.
     */
    suspend fun changePassword(
        password: String,
        proposedPassword: String,
    ) {
        runCatching {
            accountService.changePassword(password, proposedPassword).bodyOrValidationError()
        }.onFailure {
            when (it) {
                is FieldValidationException -> {
                    // The current-password field is checked first, so when both fields are
                    // rejected only WrongCurrentPassword is thrown.
                    val wrongCurrentPassword = it.errorFields[ERROR_PASSWORD_FIELD]
                    if (wrongCurrentPassword != null) {
                        throw ChangePasswordExceptions.WrongCurrentPassword(wrongCurrentPassword)
                    } else {
                        val wrongNewPassword = it.errorFields[ERROR_NEW_PASSWORD_FIELD]
                        if (wrongNewPassword != null) {
                            throw ChangePasswordExceptions.WrongNewPassword(wrongNewPassword)
                        }
                    }
                    // Reached when the validation error names neither password field, so any other
                    // field error is reported as a general failure.
                    throw ChangePasswordExceptions.General(it)
                }

                else -> throw ChangePasswordExceptions.General(it)
            }
        }
    }

    suspend fun deleteAccount(): DeleteAccountResult {
        return runCatching {
            accountI2Service.deleteAccount(null)
        }.onFailure {
            // Throwing inside onFailure rethrows immediately, so the map and getOrThrow steps
            // below only ever see a successful call.
            throw DeleteAccountExceptions.General(it)
        }.map {
            // A response can arrive without a transport error and still report failure; that case
            // is turned into an exception that carries the server message.
            if (it.isSuccess()) {
                DeleteAccountResult(it.message)
            } else {
                throw DeleteAccountExceptions.General(
                    Exception("Response status is not success"), it.message
                )
            }
        }.getOrThrow()
    }

    companion object {
        /**
         * These keys must match the field names the server uses in errorFields; if they differ,
         * field errors fall through to General.
         */
        private const val ERROR_EMAIL_FIELD = "email"
        private const val ERROR_PASSWORD_FIELD = "password"
        private const val ERROR_NEW_PASSWORD_FIELD = "proposedPassword"
    }
}
