package com.syletia.chat

import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * What the chat's network layer takes from the host app: where the chat API and its web socket
 * live, the language and user agent its requests carry, and the app's auth (the authenticator and
 * authorization interceptor for the REST calls, the socket's own auth controller).
 */
interface ChatNetworkConfig {
    /** Base URL of the chat REST API; ends with a slash. */
    val chatApiUrl: String

    /** URL the chat web socket connects to. */
    val webSocketUrl: String

    val language: String

    val userAgent: String

    val authenticator: Authenticator

    val authorizationInterceptor: Interceptor

    val webSocketAuthController: WebSocketAuthController
}
