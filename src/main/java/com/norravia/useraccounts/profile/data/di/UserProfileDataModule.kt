/*
 * Builds the profile feature's Retrofit services, a clock and two feature flags, and installs them
 * in the app-wide Hilt singleton graph. Each service provider passes its named base URL,
 * OkHttpClient, call adapter factory, logging interceptor and converter factory to buildL4Service,
 * which copies the client, adds network interceptors and creates the Retrofit interface. Four
 * services share the REST base URL and client, while AccountI2Service alone uses the I2 URL and
 * client. The flag providers are unscoped, so ExperimentHelper is asked again each time one of
 * those Booleans is injected.
 */
package com.norravia.useraccounts.profile.data.di

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.useraccounts.profile.data.GetCurrentTimeMillis
import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import com.norravia.useraccounts.profile.data.source.account.AccountService
import com.norravia.useraccounts.profile.data.source.notifications.NotificationApiService
import com.norravia.useraccounts.profile.data.source.settings.model.SettingsApiService
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService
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
@InstallIn(SingletonComponent::class)
internal interface UserProfileDataModule {

    companion object {

        /**
         * Singleton scope gives one UserProfileService per app component, and so one copied
         * OkHttpClient for it.
         */
        @Provides
        @Singleton
        fun provideUserProfileDataSource(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        ): UserProfileService {
            // The reified type parameter is inferred from the declared return type, so
            // buildL4Service creates UserProfileService without naming it here.
            return buildL4Service(
                baseUrl,
                client,
                callAdapterFactory,
                loggingInterceptor,
                converterFactory
            )
        }

        @Provides
        @Singleton
        fun provideNotificationApiService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        ): NotificationApiService {
            return buildL4Service(
                baseUrl,
                client,
                callAdapterFactory,
                loggingInterceptor,
                converterFactory
            )
        }

        @Provides
        @Singleton
        fun provideSettingsApiService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        ): SettingsApiService {
            return buildL4Service(
                baseUrl,
                client,
                callAdapterFactory,
                loggingInterceptor,
                converterFactory
            )
        }

        /**
         * Each call on the returned object reads System.currentTimeMillis() fresh; only the
         * wrapper is a singleton, not the time value.
         */
        @Provides
        @Singleton
        fun provideGetCurrentTimeMillis(): GetCurrentTimeMillis = GetCurrentTimeMillis {
            System.currentTimeMillis()
        }

        @Provides
        @Singleton
        fun provideAccountService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory
        ): AccountService {
            return buildL4Service(
                baseUrl,
                client,
                callAdapterFactory,
                loggingInterceptor,
                converterFactory
            )
        }

        /**
         * Interceptors already configured on the HTTP_I2 client stay in the copy and run before
         * the ones buildL4Service adds.
         */
        @Provides
        @Singleton
        fun provideAccountI2Service(
            @Named("BASE_I2_URL") baseUrl: String,
            @Named("HTTP_I2") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory
        ): AccountI2Service = buildL4Service(
            baseUrl,
            client,
            callAdapterFactory,
            loggingInterceptor,
            converterFactory
        )

        /**
         * Without a scope, an object that receives this Boolean keeps the value read when it was
         * constructed, even if the flag changes later.
         */
        @Provides
        @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
        fun provideDataCollectionVerificationEnabled(
            experimentHelper: ExperimentHelper
        ): Boolean = experimentHelper.isFeatureFlagEnabled("UP-90")

        @Provides
        @Named("SELLER_PROFILE_VISIBLE")
        fun provideSellerProfileVisible(
            experimentHelper: ExperimentHelper
        ): Boolean {
            return experimentHelper.isFeatureFlagEnabled("UP-861")
        }
    }
}

/**
 * Creates a Retrofit service of type [T] on a copy of [client] that has the logging interceptor,
 * the empty-body interceptor and any extra [interceptors] added as network interceptors.
 */
private inline fun <reified T> buildL4Service(
    baseUrl: String,
    client: OkHttpClient,
    callAdapterFactory: SynchronousCallAdapterFactory,
    loggingInterceptor: Interceptor,
    converterFactory: Converter.Factory,
    interceptors: List<Interceptor> = emptyList(),
): T {
    // newBuilder copies the configuration, so the interceptors added below do not change the
    // shared named client; the copy still shares that client's connection pool and dispatcher.
    val clientBuilder = client.newBuilder()
    // This is the builder's own mutable list, so adding to it directly changes the client built
    // from it.
    val networkInterceptors = clientBuilder.networkInterceptors()
    // Network interceptors run in list order on requests and in reverse order on responses, so
    // logging sees each request before EmptyBodyInterceptor and each response after it.
    networkInterceptors.add(loggingInterceptor)
    networkInterceptors.add(EmptyBodyInterceptor)
    // Extra interceptors go after the built-in two, nearest to the network.
    for (interceptor in interceptors) {
        networkInterceptors.add(interceptor)
    }
    // Retrofit rejects a base URL with path segments unless it ends in a slash, throwing
    // IllegalArgumentException here.
    val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(converterFactory)
    retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
    // T::class.java works only because the function is inline with a reified T.
    return retrofitBuilder.client(clientBuilder.build()).build().create(T::class.java)
}
