/*
 * Builds the single app-wide TraderApiService by handing Retrofit a copy of the shared REST
 * OkHttpClient with extra network interceptors. Hilt supplies every input by qualifier name, and
 * the shared client itself stays unchanged.
 */
package com.norravia.useraccounts.di

import com.norravia.common.core.getOrNull
import com.norravia.useraccounts.data.TraderApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Optional
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface TraderApiModule {

    companion object {

        @Provides
        @Singleton
        fun provideTraderApiService(
            @Named("USERACCOUNTS_HOST") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("DATA_COLLECTION_TRADER_INFO_INTERCEPTOR") dataCollectionInterceptor: Optional<Interceptor>,
        ): TraderApiService {

            // newBuilder copies the shared client's settings, so interceptors added here apply to
            // trader calls only.
            val traderClient = client.newBuilder().apply {
                networkInterceptors().add(loggingInterceptor)
                // The let block runs only when getOrNull gives a non-null interceptor; otherwise
                // logging is the sole addition.
                dataCollectionInterceptor.getOrNull()?.let {
                    networkInterceptors().add(it)
                }
            }.build()

            // Retrofit rejects a base URL whose path does not end in a slash, so baseUrl must keep
            // that form.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .client(traderClient)
                .build()
                .create(TraderApiService::class.java)
        }
    }
}
