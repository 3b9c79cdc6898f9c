/*
 * Provides, at ViewModel scope, one Hilt binding: a StringMultiValidator under the name
 * EMAIL_VALIDATOR, built by Validators.getEmailValidator.
 */
package com.norravia.useraccounts.profile.di

import com.norravia.useraccounts.profile.validator.Validators
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Named
import pl.norravia.validators.multi.StringMultiValidator

@Module
@InstallIn(ViewModelComponent::class)
interface ProfileModule {

    companion object {
        @Reusable
        @Provides
        @Named("EMAIL_VALIDATOR")
        fun provideEmailValidator(): StringMultiValidator {
            return Validators.getEmailValidator(true)
        }
    }
}
