/*
 * Reduces a failed update of basic user data to a phone or name validation error, or to null when
 * neither applies.
 */
package com.norravia.useraccounts.profile.data.repository.mapper

import com.norravia.common.network.FieldValidationException
import com.norravia.useraccounts.profile.data.repository.exception.UpdateBasicUserDataExceptions
import javax.inject.Inject

/**
 * Map [Throwable] to more understandable
 * type of exception: [UpdateBasicUserDataExceptions]
 */
class UpdateBasicUserDataExceptionMapper @Inject constructor() {

    fun map(throwable: Throwable): UpdateBasicUserDataExceptions? {
        return if (throwable is FieldValidationException) {
            // Phone is checked first, so when both fields are rejected only WrongPhone is
            // returned. Any other throwable, or errors on other fields only, gives null.
            throwable.errorFields[FIELD_PHONE]?.let { UpdateBasicUserDataExceptions.WrongPhone(it) }
                ?: throwable.errorFields[FIELD_NAME]?.let { UpdateBasicUserDataExceptions.WrongName(it) }
        } else {
            null
        }
    }

    companion object {
        const val FIELD_PHONE = "phone"
        /**
         * The name field's error key is "person", not "name".
         */
        const val FIELD_NAME = "person"
    }
}
