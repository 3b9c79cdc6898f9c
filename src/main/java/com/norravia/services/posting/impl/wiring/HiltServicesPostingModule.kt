/*
 * Binds the ServicesPostingBookingHelper interface to ServicesPostingBookingHelperImpl, so
 * injection points in the singleton component graph receive the implementation.
 */
package com.norravia.services.posting.impl.wiring

import com.norravia.services.posting.ServicesPostingBookingHelper
import com.norravia.services.posting.impl.ServicesPostingBookingHelperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltServicesPostingModule {

    @Binds
    fun bindServicesPostingBookingHelper(
        impl: ServicesPostingBookingHelperImpl
    ): ServicesPostingBookingHelper

}
