/*
 * Turns a Retrofit HttpException into the single business-data error type by way of the shared
 * user-accounts exception conversion.
 */
package com.norravia.useraccounts.profile.data.repository.mapper

import com.norravia.useraccounts.data.UserAccountsException
import com.norravia.useraccounts.data.toUserAccountsException
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import javax.inject.Inject
import retrofit2.HttpException

class BusinessDataExceptionMapper @Inject constructor() {

    fun map(httpException: HttpException): BusinessDataExceptions.General {
        // The when lists both UserAccountsException cases. A UserAlreadyDeclaredException becomes
        // General with no message.
        return when (val exception = httpException.toUserAccountsException()) {
            is UserAccountsException.GeneralException -> BusinessDataExceptions.General(exception.message)
            is UserAccountsException.UserAlreadyDeclaredException -> BusinessDataExceptions.General(null)
        }
    }
}
