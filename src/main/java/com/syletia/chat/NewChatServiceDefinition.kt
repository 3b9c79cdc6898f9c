/*
 * Creates NewChatService over a copy of the shared REST OkHttpClient, extended with an interceptor
 * that adds site code and API version headers to every request. A lazily injected SiteConfig
 * supplies both the header value and the base URL.
 */
package com.syletia.chat

import com.syletia.chat.network.SiteConfig
import com.syletia.chat.network.newchat.NewChatService
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal object NewChatServiceDefinition : Function2<Scope, org.koin.core.f.a, NewChatService> {
    override operator fun invoke(koinScope: Scope, it: org.koin.core.f.a): NewChatService {
        // The delegate resolves SiteConfig on its first read, at baseUrl below, and the
        // interceptor then reuses that same instance for each request.
        val siteConfig by koinScope.inject<SiteConfig>(mode = LazyThreadSafetyMode.NONE)
        val okHttpClient = koinScope.get<OkHttpClient>(named("HTTP_REST_API")).newBuilder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                request.addHeader("X-Site-Code", siteConfig.siteCode())
                request.addHeader("X-Api-Version", "1")
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(siteConfig.baseUrl())
            .addConverterFactory(koinScope.get<Converter.Factory>(named("CHAT_KOTLIN_CONVERTER_FACTORY")))
            .client(okHttpClient)
            .build()
            .create(NewChatService::class.java)
    }
}
