package pl.velvolin.logic.connection.services.apollo

import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.interceptors.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The client under the GraphQL (Apollo) clients: the app's User-Agent, and the device id and
 * language on requests to the app's own hosts. It carries no token: each Apollo client adds its
 * own auth interceptor (ApolloAuthInterceptor) on top.
 */
class ApolloOkHttpClientFactory(
    private val anonymousAuthManager: AnonymousAuthManager,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val authenticatedHosts: List<String>,
    private val languageProvider: () -> String?,
) {

    fun createClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                if (request.url.host !in authenticatedHosts) return@Interceptor chain.proceed(request)
                val builder = request.newBuilder()
                    .header("X-Device-Id", anonymousAuthManager.getUniqueIdentifier())
                languageProvider()?.takeIf { it.isNotEmpty() }?.let { builder.header("Accept-Language", it) }
                chain.proceed(builder.build())
            })
            .build()

    private companion object {
        const val TIMEOUT = 30L
    }
}
