/*
 * Hilt module that binds the loyalty integration interfaces to their implementations and builds
 * the Retrofit clients for the loyalty hub services. Each service provider passes the same
 * authenticator, interceptors, unified delivery base URL and JSON converter into provideService,
 * which builds one OkHttp client and one Retrofit instance per call. Only the access and
 * welcome-program services attach a disk cache, and they share one lazily created Cache object
 * guarded by a lock. The checkout order API is the exception: it is created from an injected
 * Retrofit qualified with SectionFlow.
 */
package com.norravia.loyaltyhub.impl.wiring

import android.content.Context
import com.norravia.delivery.sectionflow.SectionFlow
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.LoyaltyCheckoutOrderApi
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.LoyaltyCheckoutOrderInternalApi
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.WelcomeProgramApi
import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccess
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration
import com.norravia.loyaltyhub.outsideintegration.listingbanner.LoyaltyListingBannerIntegration
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Named
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * No provider here has a scope annotation, so Dagger runs a provider again for each injection, and
 * each run builds a new OkHttpClient.
 */
@InstallIn(SingletonComponent::class)
@Module
interface LoyaltyHubModule {

    /**
     * Any request for LoyaltyCheckoutIntegration receives CheckoutIntegrationImpl, and Dagger
     * generates the body of this method.
     */
    @Binds
    fun checkoutIntegration(checkoutIntegrationImpl: CheckoutIntegrationImpl): LoyaltyCheckoutIntegration

    @Binds
    fun bannerIntegration(impl: ListingBannerIntegrationImpl): LoyaltyListingBannerIntegration


    companion object {

        /**
         * All converter factories wrap this one Json. isLenient accepts relaxed syntax such as
         * unquoted strings, ignoreUnknownKeys drops fields the models do not declare, and
         * coerceInputValues uses a property's default when the input holds null for a non-nullable
         * property or an unknown enum value.
         */
        private val json: Json = Json {
            serializersModule = SerializersModule {
                polymorphic(RewardWithUsage::class) {
                    // Reward types this client doesn't know are read as Unknown
                    defaultDeserializer { RewardWithUsage.Unknown.serializer() }
                }
            }
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
        private const val JSON_MEDIA_TYPE = "application/json"


        /**
         * A new factory is made on each call, but every factory decodes through the same json
         * settings.
         */
        @OptIn(ExperimentalSerializationApi::class)
        private fun provideJsonConverterFactory(): Converter.Factory =
            json.asConverterFactory(JSON_MEDIA_TYPE.toMediaType())

        /**
         * The function is inline so that the reified T is still known at runtime for
         * T::class.java. The app interceptor runs once per call. The network interceptors are
         * added to the builder's list, so they see each network request, redirects included, but
         * they do not see responses served from the cache.
         */
        private inline fun <reified T> provideService(
            authenticator: Authenticator,
            networkInterceptors: List<Interceptor>,
            interceptor: Interceptor,
            converterFactory: Converter.Factory,
            baseUrl: String,
            context: Context? = null,
            useCache: Boolean = false
        ): T = OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(interceptor)
            .apply { networkInterceptors().addAll(networkInterceptors) }
            .apply {
                // The cache is attached only when both conditions hold. provideCheckoutApi passes
                // neither value, so its client has no cache. If a cached provider receives a null
                // context, its client is built without a cache and no error is raised.
                if (context != null && useCache) {
                    // Both cache-enabled providers build separate clients that point at this same
                    // directory. OkHttp expects one Cache instance per directory, so they all
                    // share the one Cache object held by this module.
                    cache(sharedCache(context))
                }
            }
            .build()
            .let {
                // If the base URL's path does not end in '/', Retrofit's build throws. create
                // returns a proxy that implements the interface T.
                Retrofit.Builder()
                    .client(it)
                    .baseUrl(baseUrl)
                    .addConverterFactory(converterFactory)
                    .build()
                    .create(T::class.java)

            }

        /**
         * Builds a client with no cache, because context and useCache keep their defaults.
         */
        @Provides
        @JvmSuppressWildcards
        fun provideCheckoutApi(
            authenticator: Authenticator,
            @Named("delivery_interceptors_network")networkInterceptors: List<@JvmSuppressWildcards Interceptor>,
            @Named("delivery_interceptors_app") interceptor: Interceptor,
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String
        ): LoyaltyCheckoutOrderInternalApi = provideService<LoyaltyCheckoutOrderInternalApi>(
            authenticator = authenticator,
            networkInterceptors = networkInterceptors,
            interceptor = interceptor,
            converterFactory = provideJsonConverterFactory(),
            baseUrl = baseUrl
        )

        @Provides
        @JvmSuppressWildcards
        fun provideUnifiedLoyaltyHubApi(
            authenticator: Authenticator,
            @Named("delivery_interceptors_network")networkInterceptors: List<@JvmSuppressWildcards Interceptor>,
            @Named("delivery_interceptors_app") interceptor: Interceptor,
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String
        ): LoyaltyHubService = provideService<LoyaltyHubService>(
            authenticator = authenticator,
            networkInterceptors = networkInterceptors,
            interceptor = interceptor,
            converterFactory = provideJsonConverterFactory(),
            baseUrl = baseUrl
        )

        /**
         * Builds a cached client that uses the cache shared with provideWelcomeProgramApi.
         */
        @Provides
        @JvmSuppressWildcards
        fun provideUnifiedLoyaltyHubApiAccess(
            authenticator: Authenticator,
            @Named("delivery_interceptors_network")networkInterceptors: List<@JvmSuppressWildcards Interceptor>,
            @Named("delivery_interceptors_app") interceptor: Interceptor,
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
            @ApplicationContext context: Context?
        ): LoyaltyHubServiceAccess = provideService<LoyaltyHubServiceAccess>(
            authenticator = authenticator,
            networkInterceptors = networkInterceptors,
            interceptor = interceptor,
            converterFactory = provideJsonConverterFactory(),
            baseUrl = baseUrl,
            context = context,
            useCache = true
        )

        @Provides
        @JvmSuppressWildcards
        fun provideUnifiedLoyaltyHubApiPublic(
            authenticator: Authenticator,
            @Named("delivery_interceptors_network")networkInterceptors: List<@JvmSuppressWildcards Interceptor>,
            @Named("delivery_interceptors_app") interceptor: Interceptor,
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String
        ): LoyaltyHubServicePublic = provideService<LoyaltyHubServicePublic>(
            authenticator = authenticator,
            networkInterceptors = networkInterceptors,
            interceptor = interceptor,
            converterFactory = provideJsonConverterFactory(),
            baseUrl = baseUrl
        )

        /**
         * Builds a cached client that uses the same cache directory and Cache object as
         * provideUnifiedLoyaltyHubApiAccess.
         */
        @Provides
        @JvmSuppressWildcards
        fun provideWelcomeProgramApi(
            authenticator: Authenticator,
            @Named("delivery_interceptors_network")networkInterceptors: List<@JvmSuppressWildcards Interceptor>,
            @Named("delivery_interceptors_app") interceptor: Interceptor,
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
            @ApplicationContext context: Context?
        ): WelcomeProgramApi = provideService<WelcomeProgramApi>(
            authenticator = authenticator,
            networkInterceptors = networkInterceptors,
            interceptor = interceptor,
            converterFactory = provideJsonConverterFactory(),
            baseUrl = baseUrl,
            context = context,
            useCache = true
        )

        /**
         * The client, base URL and converters here are whatever the SectionFlow Retrofit carries,
         * so the json settings of this module do not apply.
         */
        @Provides
        fun providesCheckoutIntegrationApi(@SectionFlow retrofit: Retrofit): LoyaltyCheckoutOrderApi =
            retrofit.create(LoyaltyCheckoutOrderApi::class.java)

        /**
         * The directory is created under the app's cache dir, and every cached service reads and
         * writes there.
         */
        private const val CACHE_DIR_NAME = "loyaltyhubaccess-okhttp"

        /**
         * The value is null until the first call to sharedCache and is never reset afterwards.
         */
        private var cacheInstance: Cache? = null

        /**
         * The lock is the companion object, so two providers that run on different threads cannot
         * each create a Cache on the same directory. The first caller's context fixes the
         * directory, and contexts passed in later calls are ignored.
         */
        private fun sharedCache(context: Context): Cache = synchronized(this) {
            cacheInstance ?: Cache(File(context.cacheDir, CACHE_DIR_NAME), CACHE_MAX_SIZE)
                .also { cacheInstance = it }
        }
        /**
         * 100L * 1024L = 102400 bytes, a single limit shared by all cached services. OkHttp evicts
         * the least recently used entries once this limit is exceeded.
         */
        private const val CACHE_MAX_SIZE = 100L * 1024L
    }
}
