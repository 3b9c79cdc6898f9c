/*
 * Builds two Apollo GraphQL clients, one for the main gateway and one for the page-view gateway,
 * each pointed at staging or production by the injected is_staging flag. Both add
 * ApolloAuthInterceptor and run over an OkHttpClient that sets User-Agent, Accept-Language and
 * Site headers on every request, and logs full bodies in developer mode. Named qualifiers tie the
 * providers together, and the HTTP client's name constant is file-private, so other files cannot
 * refer to it.
 */
package com.norravia.myads.impl.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.network.UserAgentProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Public qualifier names, so injection sites such as PageViewApolloService receive the matching
 * client.
 */
const val MYADS_APOLLO_CLIENT = "MyAdsApolloClient"
private const val MYADS_HTTP_CLIENT = "MyAdsOkHttpClient"
const val MYADS_PAGE_VIEW_APOLLO_CLIENT = "MyAdsPageViewApolloClient"

private const val URL_PROD = "https://graphql.prod.marketplace.example/graphql"
private const val URL_PROD_PAGE_VIEW = "https://pageviews-gateway.prod.marketplace.example/graphql"

private const val URL_STAGE = "https://graphql.staging.marketplace.example/graphql"
private const val URL_STAGE_PAGE_VIEW = "https://pageviews-gateway.staging.marketplace.example/graphql"

/**
 * Header name under which NetworkModuleInterceptor sends the brand.
 */
private const val SITE = "Site"

@Module
@InstallIn(SingletonComponent::class)
@Suppress("UNUSED")
object NetworkModule {

    @Provides
    @Named(MYADS_APOLLO_CLIENT)
    fun provideGatewayClient(
        @Named(MYADS_HTTP_CLIENT) httpClient: OkHttpClient,
        @Named("is_staging") isStaging: Boolean,
        apolloAuthInterceptor: ApolloAuthInterceptor
    ): ApolloClient {
        // With is_staging true the client targets URL_STAGE, otherwise URL_PROD.
        return ApolloClient.Builder()
            .serverUrl(
                serverUrl = if (isStaging) URL_STAGE
                else URL_PROD
            )
            .okHttpClient(httpClient)
            .addInterceptor(apolloAuthInterceptor)
            .build()
    }

    @Provides
    @Named(MYADS_PAGE_VIEW_APOLLO_CLIENT)
    fun providePageViewClient(
        @Named(MYADS_HTTP_CLIENT) httpClient: OkHttpClient,
        @Named("is_staging") isStaging: Boolean,
        apolloAuthInterceptor: ApolloAuthInterceptor
    ): ApolloClient {
        // Identical to the gateway client except for the page-view URLs.
        return ApolloClient.Builder()
            .serverUrl(
                serverUrl = if (isStaging) URL_STAGE_PAGE_VIEW
                else URL_PROD_PAGE_VIEW
            )
            .okHttpClient(httpClient)
            .addInterceptor(apolloAuthInterceptor)
            .build()
    }

    /**
     * Unscoped, so Dagger calls this again for each client that is built.
     */
    @Provides
    @Named(MYADS_HTTP_CLIENT)
    fun provideOkHttpClient(
        userAgentProvider: UserAgentProvider,
        @Named("connection_config_language")
        language: String,
        @Named("BRAND_NAME")
        brandName: String,
        @Named("isDeveloperMode")
        developerMode: Boolean
    ): OkHttpClient = OkHttpClient.Builder()
        .apply {
            if (developerMode) {
                // Network interceptors run after application interceptors, so the logged request
                // already carries the headers that NetworkModuleInterceptor adds.
                networkInterceptors() += HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            }
        }
        .addInterceptor(
            NetworkModuleInterceptor(
                userAgentProvider = userAgentProvider,
                defaultLocale = language,
                brandName = brandName
            )
        )
        .build()
}

/**
 * Adds the headers every call to the GraphQL gateways carries: the app's User-Agent, the
 * connection's language and the site (brand) the app is for.
 */
internal class NetworkModuleInterceptor(
    private val userAgentProvider: UserAgentProvider,
    private val defaultLocale: String,
    private val brandName: String
) : Interceptor {
    /**
     * header() replaces any value of the same name, so an Accept-Language set by the caller is
     * overwritten with defaultLocale.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgentProvider.userAgentWithVersion)
                .header("Accept-Language", defaultLocale)
                .header(SITE, brandName)
                .build()
        )
}
