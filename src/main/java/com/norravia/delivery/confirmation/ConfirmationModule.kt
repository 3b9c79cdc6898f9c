/*
 * Registers Hilt bindings in the singleton component for two confirmation services: a static
 * delivery-confirmation info source and an order-counters API built from a named Retrofit.
 */
package com.norravia.delivery.confirmation

import android.content.Context
import com.norravia.delivery.confirmation.ordercounters.OrderCountersService
import com.norravia.delivery.confirmation.postingmethod.DeliveryConfirmationService
import com.norravia.delivery.confirmation.postingmethod.StaticDeliveryConfirmationInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface ConfirmationModule {

    companion object {
        /**
         * Unscoped, so each injection builds a new StaticDeliveryConfirmationInfo from the
         * application context.
         */
        @Provides
        fun provideDeliveryConfirmationService(
            @ApplicationContext context: Context
        ): DeliveryConfirmationService {
            return StaticDeliveryConfirmationInfo(context = context)
        }

        /**
         * Requires a Retrofit bound under this exact name or the graph fails to build; Retrofit
         * generates the interface implementation.
         */
        @Provides
        fun provideUnifiedCountersService(
            @Named("UNIFIED_DELIVERY_RETROFIT") retrofit: Retrofit,
        ): OrderCountersService {
            return retrofit.create(OrderCountersService::class.java)
        }
    }
}
