/*
 * Provides a ServicesApiConfig to the app-wide Hilt graph, built from three values other bindings
 * must supply: the staging flag, the Country and the connection language.
 */
package com.norravia.services.common.impl.wiring

import com.norravia.common.core.Country
import com.norravia.services.common.impl.network.ServicesApiConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
interface HiltServicesCommonModule {

    companion object {

        /**
         * Unscoped, so each injection point gets a newly built config.
         */
        @Provides
        @Named("ServicesApiConfig")
        fun provideServicesBookingConfig(
            @Named("is_staging") isStaging: Boolean,
            country: Country,
            @Named("connection_config_language") language: String
        ): ServicesApiConfig = ServicesApiConfig(isStaging, country, language)
    }
}
