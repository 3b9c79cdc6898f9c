/*
 * Declares optional Hilt bindings in the singleton component for the two loyalty hub services and
 * the listing banner and checkout integrations. Consumers inject Optional of each type, which
 * holds a value only when some other module binds that type.
 */
package com.norravia.loyaltyhub

import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccess
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration
import com.norravia.loyaltyhub.outsideintegration.listingbanner.LoyaltyListingBannerIntegration
import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LoyaltyHubPublicModule {


    /**
     * If nothing binds this type elsewhere, the injected Optional is empty rather than a build
     * error.
     */
    @BindsOptionalOf
    fun bindLoyaltyHubServiceAccess(): LoyaltyHubServiceAccess

    @BindsOptionalOf
    fun bindLoyaltyHubServicePublic(): LoyaltyHubServicePublic

    @BindsOptionalOf
    fun bindBannerIntegration(): LoyaltyListingBannerIntegration

    @BindsOptionalOf
    fun bindCheckoutIntegration(): LoyaltyCheckoutIntegration
}
