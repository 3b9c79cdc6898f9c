package com.norravia.useraccounts.profile.password.usecase

/**
 * What the app runs after the password was changed (the app module binds it).
 */
interface ChangePasswordUseCaseProvider {
    val onChangedPasswordUseCase: suspend () -> Unit
}
