/*
 * Declares six optional bindings in the activity-retained component. Code can inject an Optional
 * of each KYC provider and receives an empty value when no module binds that type.
 */
package com.norravia.delivery.optin.kyc

import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
internal interface OptInKycPublicModule {

    /**
     * These methods are never implemented; Dagger reads only their return types.
     */
    @BindsOptionalOf
    fun bindOptInKycStatusProvider(): OptInKycStatusProvider

    @BindsOptionalOf
    fun bindOptInKycProvider(): OptInKycProvider

    @BindsOptionalOf
    fun bindBusinessKycSuccessWidgetProvider(): BusinessKycSuccessWidgetProvider

    @BindsOptionalOf
    fun bindKycProfileCardWidgetProvider(): KycProfileCardWidgetProvider

    @BindsOptionalOf
    fun bindWrapperOptInKycProvider(): WrapperOptInKycProvider

    @BindsOptionalOf
    fun bindOverviewKycStateUnifiedKycStatusProvider(): UnifiedOverviewKycStatusProvider
}
