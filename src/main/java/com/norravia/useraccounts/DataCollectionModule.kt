/*
 * Hilt bindings in the singleton component for trader data collection: a FormConfiguration picked
 * by the app's brand_name string, the DataCollectionUtils implementation, and a named OkHttp
 * interceptor.
 */
package com.norravia.useraccounts

import android.content.Context
import com.norravia.useraccounts.data.CountryFormConfiguration
import com.norravia.useraccounts.data.DataCollectionTraderInfoInterceptor
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.norravia.useraccounts.datacollection.FormConfiguration
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
@InstallIn(SingletonComponent::class)
interface DataCollectionModule {

    companion object {
        @Provides
        @Singleton
        fun bindTraderFormConfiguration(
            @ApplicationContext context: Context
        ): FormConfiguration {
            val brandName = context.getString(R.string.brand_name)
            // An unmatched brand name throws when the configuration is first injected, instead of
            // returning null.
            return CountryFormConfiguration.countryFormConfigurations[brandName]
                ?: throw IllegalStateException(
                    "No form configuration found for brand name '$brandName'"
                )
        }
    }

    @Binds
    @Singleton
    fun bindDataCollectionUtils(impl: DataCollectionUtilsImpl): DataCollectionUtils

    @Binds
    @Named("DATA_COLLECTION_TRADER_INFO_INTERCEPTOR")
    fun bindDataCollectionTraderInfoInterceptor(impl: DataCollectionTraderInfoInterceptor): Interceptor
}
