/*
 * Hilt module installed in the singleton component. Any request for the chat booking status helper
 * interface is served by its Impl class.
 */
package com.norravia.services.chat.impl.wiring

import com.norravia.services.chat.ServicesChatBookingStatusHelper
import com.norravia.services.chat.impl.ServicesChatBookingStatusHelperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltServicesChatModule {

    @Binds
    fun bindServicesChatBookingStatusHelper(
        impl: ServicesChatBookingStatusHelperImpl
    ): ServicesChatBookingStatusHelper
}
