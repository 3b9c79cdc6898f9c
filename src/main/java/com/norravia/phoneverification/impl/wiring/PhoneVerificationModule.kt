/*
 * Hilt module in the singleton component that binds PhoneVerificationIntegration to
 * PhoneVerificationIntegrationImpl, so injecting the contract yields the implementation.
 */
package com.norravia.phoneverification.impl.wiring

import com.norravia.phoneverification.contract.PhoneVerificationIntegration
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PhoneVerificationModule {

    @Binds
    fun phoneVerificationIntegration(impl: PhoneVerificationIntegrationImpl): PhoneVerificationIntegration

}
