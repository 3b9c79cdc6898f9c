/*
 * Hands the password-change module a suspend callback that runs OnPasswordChangedUseCase. The
 * getter builds a new lambda on each read, and execute runs only when that lambda is invoked.
 */
package pl.velvolin.settings.profile.cognito.password.usecase

import com.norravia.useraccounts.profile.password.usecase.ChangePasswordUseCaseProvider
import javax.inject.Inject

internal class AppChangePasswordUseCaseProvider @Inject constructor(
    private val onPasswordChangedUseCase: OnPasswordChangedUseCase,
) : ChangePasswordUseCaseProvider {
    override val onChangedPasswordUseCase: suspend () -> Unit
        get() = { onPasswordChangedUseCase.execute() }
}
