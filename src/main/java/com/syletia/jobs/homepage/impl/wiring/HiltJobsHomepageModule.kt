/*
 * A Hilt module in the singleton component for the jobs homepage. It binds the helper interface to
 * its implementation and provides the UI config, a logging interceptor and the REST client. The
 * client is derived from the shared OkHttp client, converter and call adapter. Settings of the
 * shared client carry over, while the interceptors added here stay local to this client.
 */
package com.syletia.jobs.homepage.impl.wiring

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.syletia.jobs.homepage.JobsHomepageHelper
import com.syletia.jobs.homepage.impl.JobsHomepageHelperImpl
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.config.JobsHomepageUiConfig
import com.syletia.jobs.homepage.impl.network.rest.JobsHomepageRestClient
import dagger.Binds
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The jobs homepage's wiring: whether it is on, its screen's settings and its REST client (on the app's REST API,
 * its calls logged with bodies in developer mode).
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
internal interface HiltJobsHomepageModule {

    @Binds
    fun bindJobsHomepageHelper(impl: JobsHomepageHelperImpl): JobsHomepageHelper

    companion object {

        /**
         * Scoped as a singleton, so every reader of the config gets this one instance with a 300
         * ms debounce and a minimum query length of 2.
         */
        @Provides
        @Singleton
        fun provideJobsHomepageUiConfig(): JobsHomepageUiConfig =
            JobsHomepageUiConfig(debounceTimeMs = 300L, minQueryLength = 2)

        /**
         * Not scoped, so each injection gets a new interceptor; BODY level logs headers and full
         * bodies of requests and responses.
         */
        @Provides
        @Named("JobsHomepageLoggingInterceptor")
        fun provideLoggingInterceptor(): HttpLoggingInterceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

        /**
         * A singleton under this name, so all injections share one Retrofit proxy and one derived
         * OkHttp client.
         */
        @Provides
        @Named("JobsHomepageRestClient")
        @Singleton
        fun provideJobsHomepageRestClient(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("JobsHomepageLoggingInterceptor") loggingInterceptor: HttpLoggingInterceptor,
            @Named("isDeveloperMode") developerMode: Boolean,
        ): JobsHomepageRestClient {
            // newBuilder keeps the shared client's settings, and the interceptors added below
            // apply only to the client built here.
            val client = client.newBuilder().apply {
                // Added only in developer mode and before EmptyBodyInterceptor, so the logger sees
                // each request before that interceptor and each response after it.
                if (developerMode) networkInterceptors().add(loggingInterceptor)
                networkInterceptors().add(EmptyBodyInterceptor as Interceptor)
            }.build()
            // The shared converter and call adapter decode and adapt calls as elsewhere in the
            // app; create returns a proxy whose calls go through the client above.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .build()
                .create(JobsHomepageRestClient::class.java)
        }
    }
}
