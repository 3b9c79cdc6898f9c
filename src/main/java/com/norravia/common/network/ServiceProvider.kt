/*
 * Builds a Retrofit service of type T on a copy of the given client. The copy gets the logging
 * interceptor, then EmptyBodyInterceptor if enabled, then any extra interceptors, all as network
 * interceptors in that order.
 */
package com.norravia.common.network

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

inline fun <reified T> provideService(
    baseUrl: String,
    client: OkHttpClient,
    callAdapterFactory: CallAdapter.Factory? = null,
    loggingInterceptor: Interceptor,
    converterFactory: Converter.Factory,
    extraInterceptors: List<Interceptor> = emptyList(),
    addEmptyBodyInterceptor: Boolean = true
): T {
    // newBuilder leaves the passed client's own interceptor list untouched, so a shared client
    // does not pick up these interceptors.
    val clientBuilder = client.newBuilder()
    clientBuilder.networkInterceptors().add(loggingInterceptor)
    if (addEmptyBodyInterceptor) {
        clientBuilder.networkInterceptors().add(EmptyBodyInterceptor)
    }
    extraInterceptors.forEach {
        clientBuilder.addNetworkInterceptor(it)
    }

    val builder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)

    // Without a factory, Retrofit keeps only its built-in call adapters.
    if (callAdapterFactory != null) {
        builder.addCallAdapterFactory(callAdapterFactory)
    }

    val retrofit = builder
        .client(clientBuilder.build())
        .build()

    return retrofit.create(T::class.java)
}
