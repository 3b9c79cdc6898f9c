/*
 * Hilt module, installed in the singleton component, that builds the Apollo client injected into
 * ApolloService. An OkHttp client adds User-Agent, Accept-Language and Site headers to every
 * request. The Apollo client wraps it, chooses its server by the is_staging flag and routes
 * operations through ApolloAuthInterceptor.
 */
package com.norravia.myads.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.network.UserAgentProvider

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Module

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
internal object NetworkModule {
    /**
     * Because the named OkHttp client carries the header interceptor, every GraphQL call gets
     * those headers, including ones re-sent by the auth interceptor.
     */
    @Provides
    @Named("MyAdsApolloClient")
    fun provideGatewayClient(
        @Named("MyAdsOkHttpClient") httpClient: OkHttpClient,
        @Named("is_staging") isStaging: Boolean,
        apolloAuthInterceptor: ApolloAuthInterceptor,
    ): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(
                if (isStaging) {
                    "https://staging.api.example/graphql"
                } else {
                    "https://api.example/graphql"
                },
            )
            .okHttpClient(httpClient)
            .addInterceptor(apolloAuthInterceptor)
            .build()

    /**
     * Header values are read inside the interceptor, so the user agent provider is queried on each
     * request. addHeader appends, so any same-named header already on the request stays in place.
     */
    @Provides
    @Named("MyAdsOkHttpClient")
    fun provideOkHttpClient(
        @Named("user_agent") userAgentProvider: UserAgentProvider,
        @Named("connection_config_language") language: String,
        @Named("BRAND_NAME") brandName: String,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(
                Interceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("User-Agent", userAgentProvider.getUserAgentWithVersion())
                            .addHeader("Accept-Language", language)
                            .addHeader("Site", brandName)
                            .build(),
                    )
                },
            )
            .build()
}
