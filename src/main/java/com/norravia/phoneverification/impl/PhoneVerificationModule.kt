/*
 * Provides VerificationApi as a singleton Retrofit service built from the shared REST base URL,
 * converter and OkHttp client. Its client is a copy of the shared one with a logging interceptor
 * and EmptyBodyInterceptor added as network interceptors, so only this API's calls pass through
 * them.
 */
package com.norravia.phoneverification.impl

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(value = [SingletonComponent::class])
interface PhoneVerificationModule {

    companion object {
        @Provides
        @Singleton
        fun provideVerificationApi(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): VerificationApi {
            val interceptors = emptyList<Interceptor>()
            // newBuilder copies the injected client's settings. Interceptors added to this builder
            // leave the shared client unchanged.
            val builder = client.newBuilder()
            val networkInterceptors = builder.networkInterceptors()
            networkInterceptors.add(loggingInterceptor)
            // Network interceptors run in list order, so on each request logging runs ahead of
            // EmptyBodyInterceptor.
            networkInterceptors.add(EmptyBodyInterceptor)
            for (interceptor in interceptors) {
                networkInterceptors.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .client(builder.build())
                .build()
            // Retrofit generates the implementation of the VerificationApi interface, bound to the
            // base URL and the client built above.
            return retrofit.create(VerificationApi::class.java)
        }
    }
}
