package com.norravia.loyaltyhub

import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccess
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Stand-in for the two service declarations of LoyaltyHubPublicModule, which stays out while its
 * checkout integration's section-flow types are out: My OLX's loyalty repositories get
 * Optional<...> of the services (empty: no module binds them yet, so the hub reads as no access).
 * Delete this when LoyaltyHubPublicModule comes in.
 */
@Module
@InstallIn(SingletonComponent::class)
interface LoyaltyHubServicesOptionalModule {

    @BindsOptionalOf
    fun bindLoyaltyHubServiceAccess(): LoyaltyHubServiceAccess

    @BindsOptionalOf
    fun bindLoyaltyHubServicePublic(): LoyaltyHubServicePublic
}
