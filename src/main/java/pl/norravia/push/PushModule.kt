/*
 * Registers a Koin module that builds a Retrofit PushApi and a BindTokenService. The PushApi
 * factory pulls a named base URL, HTTP client, Chucker interceptor and Kotlin converter from other
 * modules. It then builds a Retrofit instance on a derived client. Both entries are factories, so
 * each lookup builds a new object.
 */
package pl.norravia.push

import com.norravia.common.extensions.attachInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import pl.norravia.push.bindtoken.BindTokenService
import pl.velvolin.logic.connection.adapter.SynchronousCallAdapterFactory

import retrofit2.Converter
import retrofit2.Retrofit

private val module: Module = module {

    factory {
        val baseUrl = get<String>(named("BASE_REST_API_URL"))
        val client = get<OkHttpClient>(named("HTTP_REST_API"))
        client.attachInterceptor(get<Interceptor>(named("CHUCKER_INTERCEPTOR")))
        val converterFactories = arrayOf(get<Converter.Factory>(named("KOTLIN_CONVERTER_FACTORY")))
        // newBuilder gives a separate client configuration, so the optional logging interceptor
        // reaches only this Retrofit client and not the shared named client.
        val clientBuilder = client.newBuilder()
        // Logging is added only when a logging interceptor is registered
        getOrNull<HttpLoggingInterceptor>()?.let { clientBuilder.interceptors().add(it) }
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)
        converterFactories.forEach { retrofitBuilder.addConverterFactory(it) }
        retrofitBuilder
            .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
            .client(clientBuilder.build())
            .build()
            .create(PushApi::class.java)
    }

    // Its constructor argument is resolved by type from the loaded Koin modules.
    factory { BindTokenService(get()) }

}

/**
 * Exposes the private module so that it can be loaded into the Koin setup.
 */
fun getModule() = module
