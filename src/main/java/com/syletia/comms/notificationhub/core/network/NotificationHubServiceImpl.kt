/*
 * Builds the Retrofit NotificationHubService the first time instance is read, then keeps reusing
 * it. Every piece is a lazy property, so reading instance pulls in retrofit, and retrofit pulls in
 * the URL, the OkHttp client and the JSON converter. The client in turn pulls in the authenticator
 * and interceptors, which are the only places the header provider and the two error callbacks go.
 */
package com.syletia.comms.notificationhub.core.network

import com.syletia.comms.notificationhub.core.AuthorizationHeaderProvider
import com.syletia.comms.notificationhub.core.network.authenticator.NotificationHubAuthenticator
import com.syletia.comms.notificationhub.core.network.interceptor.AuthorizationInterceptor
import com.syletia.comms.notificationhub.core.network.interceptor.SiteCodeInterceptor
import com.syletia.comms.notificationhub.core.network.interceptor.EmptyBodyInterceptor
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create

internal class NotificationHubServiceImpl(
    private val isStaging: Boolean,
    private val siteCodeHeader: String,
    private val authorizationHeaderProvider: AuthorizationHeaderProvider,
    private val onAuthorizationHeaderError: (Throwable) -> Unit,
    private val onAuthenticationError: (Throwable) -> Unit,
) {

    val instance: NotificationHubService by lazy {
        retrofit.create()
    }

    /**
     * Lazy rather than a plain val so it can read client, url and converterFactory, which are
     * declared further down; with plain vals, initialised in declaration order, those would still
     * be null at this point.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(url)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
    }

    private val notificationHubAuthenticator: NotificationHubAuthenticator by lazy {
        NotificationHubAuthenticator(authorizationHeaderProvider, onAuthenticationError)
    }

    private val authorizationInterceptor: AuthorizationInterceptor by lazy {
        AuthorizationInterceptor(authorizationHeaderProvider, onAuthorizationHeaderError)
    }

    private val siteCodeInterceptor: SiteCodeInterceptor by lazy {
        SiteCodeInterceptor(siteCodeHeader)
    }

    /**
     * Interceptors run on every request in the order added. OkHttp calls the authenticator only
     * when a response asks for authentication, such as a 401.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .authenticator(notificationHubAuthenticator)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(siteCodeInterceptor)
            .addInterceptor(EmptyBodyInterceptor)
            .build()
    }
    private val url: String by lazy {
        // The two hosts here must match the authenticator's ALLOWED_HOSTS, or re-authentication
        // fails for the chosen environment.
        if (isStaging) {
            "https://staging.api.example"
        } else {
            "https://api.example"
        }
    }

    private val converterFactory: Converter.Factory by lazy {
        json.asConverterFactory("application/json".toMediaType())
    }

    /**
     * With lenient parsing and ignoreUnknownKeys, responses that are loosely formatted or carry
     * fields the models lack still decode instead of throwing.
     */
    private val json: Json by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}
