/*
 * Creates the Retrofit-backed ChatApiService from the shared REST OkHttpClient, the base URL
 * string and the chat converter factory, each looked up by a named qualifier.
 * ChatCallAdapterFactory is added for call adaptation.
 */
package com.syletia.chat

import com.syletia.chat.network.ChatApiService
import com.syletia.chat.network.ChatCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal object ChatApiServiceDefinition : Function2<Scope, org.koin.core.f.a, ChatApiService> {
    override operator fun invoke(koinScope: Scope, it: org.koin.core.f.a): ChatApiService {
        // newBuilder derives a new builder from the shared client, so anything added to it here
        // would not change the client that other consumers receive.
        val okHttpClientBuilder = koinScope.get<OkHttpClient>(named("HTTP_REST_API")).newBuilder()
        return Retrofit.Builder()
            .baseUrl(koinScope.get<String>(named("BASE_REST_API_URL")))
            .addConverterFactory(koinScope.get<Converter.Factory>(named("CHAT_KOTLIN_CONVERTER_FACTORY")))
            .client(
                okHttpClientBuilder
                    .build()
            )
            .addCallAdapterFactory(ChatCallAdapterFactory.create())
            .build()
            .create(ChatApiService::class.java)
    }
}
