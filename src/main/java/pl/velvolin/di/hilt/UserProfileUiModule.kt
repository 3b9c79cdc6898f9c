/*
 * Supplies the change-password dependencies: two interfaces map to app implementations through
 * @Binds, and the companion creates the phone pattern validator.
 */
package pl.velvolin.di.hilt

import com.norravia.useraccounts.profile.password.usecase.ChangePasswordUseCaseProvider
import com.norravia.useraccounts.profile.password.validator.ChangePasswordValidators

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import pl.norravia.validators.pattern.enforce.EnforcePhonePatternStringValidator
import pl.velvolin.settings.profile.cognito.password.usecase.AppChangePasswordUseCaseProvider
import pl.velvolin.settings.profile.cognito.password.validator.LoginChangePasswordValidators

@Module
@InstallIn(SingletonComponent::class)
internal interface UserProfileUiModule {

    /**
     * Requests for ChangePasswordUseCaseProvider receive AppChangePasswordUseCaseProvider; no
     * scope is declared here.
     */
    @Binds
    fun bindChangePasswordUseCaseProvider(useCaseProvider: AppChangePasswordUseCaseProvider): ChangePasswordUseCaseProvider

    @Binds
    fun bindChangePasswordValidators(validators: LoginChangePasswordValidators): ChangePasswordValidators

    companion object {
        @Provides
        fun provideEnforcePhonePatternStringValidator(): EnforcePhonePatternStringValidator {
            // Unscoped, so each injection point gets its own validator instance.
            return EnforcePhonePatternStringValidator()
        }
    }
}
