/*
 * Supplies the ad report Retrofit service as a singleton. It builds an OkHttp client with an
 * authenticator, then the injected auth interceptor, then an interceptor that sets the language
 * and user-agent headers, and finally a logging network interceptor. That client and the named
 * converter factory back a Retrofit instance pointed at the named base URL. All the inputs are
 * resolved through @Named qualifiers or by type.
 */
package com.norravia.adreport.data.di

import com.norravia.adreport.data.AdReportApiService
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.UserAgentProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface AdReportModule {

    companion object {
        /**
         * Application interceptors run in the order they are added, so the header interceptor sees
         * the request after the auth interceptor has handled it.
         */
        @Singleton
        @Provides
        fun provideAdReportApiService(
            @Named("AD_REPORT_URL") baseUrl: String,
            @Named("connection_config_language") language: String,
            userAgentProvider: UserAgentProvider,
            @Named("AUTH_HEADER_INTERCEPTOR") authInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            authenticator: Authenticator,
            anonymousAuthManager: AnonymousAuthManager
        ): AdReportApiService {
            val httpClientBuilder = OkHttpClient.Builder()
                .authenticator(authenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(
                    // Adds the common request headers
                    object : Interceptor {
                        // header() replaces any earlier value with the same name. The user agent
                        // is read again for each request rather than once when the client is
                        // built.
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val request = chain.request().newBuilder()
                                .header("Accept-Language", language)
                                .header("User-Agent", userAgentProvider.getUserAgent())
                                .build()
                            return chain.proceed(request)
                        }
                    }
                ).apply {
                    // The interceptor is added as a network interceptor, so it logs the request
                    // after the application interceptors have added their headers.
                    networkInterceptors().add(loggingInterceptor)
                }
            // Retrofit throws IllegalArgumentException if a base URL that has path segments does
            // not end in "/".
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .client(httpClientBuilder.build())
                .build()
                .create(AdReportApiService::class.java)
        }
    }
}
