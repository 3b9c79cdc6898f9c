/*
 * Basic-data update failures for a rejected name or phone; as data classes, they compare by error
 * message.
 */
package com.norravia.useraccounts.profile.data.repository.exception

sealed class UpdateBasicUserDataExceptions : Exception() {
    data class WrongName(val errorMessage: String) : UpdateBasicUserDataExceptions()
    data class WrongPhone(val errorMessage: String) : UpdateBasicUserDataExceptions()
}
