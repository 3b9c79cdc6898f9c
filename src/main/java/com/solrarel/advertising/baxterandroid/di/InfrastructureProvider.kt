/*
 * Service locator holding lazily built singletons for the advertising data layer: repositories, ad
 * providers, the HTTP client, the Retrofit instance and a coroutine dispatcher. Each value is
 * created on first access, and they chain: baxterRepository needs Retrofit, which needs the OkHttp
 * client and the client configuration. The OkHttp interceptor reads the client configuration on
 * every request, so header changes apply without rebuilding the client. applicationContext must be
 * assigned before anything reads it.
 */
package com.solrarel.advertising.baxterandroid.di

import android.annotation.SuppressLint
import android.app.Application
import com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate.BaxterNativeTemplateProvider
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdProviders
import com.solrarel.advertising.baxterandroid.data.providers.google.GoogleAdProvider
import com.solrarel.advertising.baxterandroid.data.repository.BaxterAdvertisingRepository
import com.solrarel.advertising.baxterandroid.data.repository.ClientConfigurationRepository
import com.solrarel.advertising.baxterandroid.data.store.BaxterAdvertisingStore
import com.solrarel.advertising.baxterandroid.data.store.ClientConfigurationStore
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.ExperimentalSerializationApi
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalSerializationApi::class)
@SuppressLint("StaticFieldLeak")
object InfrastructureProvider {

    // Adds the client configured headers to every request
    private val headerInterceptor: Interceptor
        get() = Interceptor { chain ->
            val newBuilder: Request.Builder = addHeaderMap(
                chain.request().newBuilder(),
                clientConfigurationRepository.getClientConfig().headers
            )

            chain.proceed(newBuilder.build())
        }

    /**
     * As lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Application


    private fun addHeaderMap(
        builder: Request.Builder,
        headerMap: Map<String, String>?
    ): Request.Builder {
        // A null map adds nothing. addHeader appends, so a name already present on the request
        // gets a second value instead of being replaced.
        headerMap?.entries?.forEach { (name, value) ->
            builder.addHeader(name, value)
        }
        return builder
    }

    /**
     * Keys are the names callers look up providers by; both providers share the single
     * baxterRepository instance.
     */
    val providersList : Map<String, IAdProviders> by lazy {
        mapOf(
            "googleads" to GoogleAdProvider(baxterRepository),
            "client" to BaxterNativeTemplateProvider(baxterRepository)
        )
    }

    val providesOkHttpClient: OkHttpClient by lazy {
        // Application interceptors run in the order added, so headers are attached before logging;
        // BASIC level logs only the request and response lines, not headers or bodies.
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()
    }

    val providesRetrofit: Retrofit by lazy {
        // The base URL is taken once, on first access; later changes to the client config's
        // baseUrl do not reach this instance. Retrofit rejects a base URL whose path does not end
        // in a slash.
        Retrofit.Builder()
            .baseUrl(clientConfigurationRepository.getClientConfig().baseUrl)
            .client(providesOkHttpClient)
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .build()
    }

    /**
     * Five threads shared by every network flow; the pool is never shut down.
     */
    val dispatcher: CoroutineDispatcher by lazy {  Executors.newFixedThreadPool(5)
        .asCoroutineDispatcher() }

    /**
     * Reified, so T can be inferred from the expected type, as when baxterRepository passes the
     * result where a BaxterClient is required.
     */
    inline fun <reified T : Any> createWebService(retrofit: Retrofit) =
        retrofit.create(T::class.java)

    val baxterRepository : BaxterAdvertisingRepository by lazy {
        BaxterAdvertisingStore(createWebService(providesRetrofit),clientConfigurationRepository)
    }

    val clientConfigurationRepository : ClientConfigurationRepository by lazy {
        ClientConfigurationStore()
    }

}
