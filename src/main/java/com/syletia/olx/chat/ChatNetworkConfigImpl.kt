package com.syletia.olx.chat

import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.interceptors.AuthorizationInterceptor
import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.WebSocketAuthController
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * The chat lives on the app's own API host: its REST API under "api/chat/" and its socket under
 * "api/chat/ws" of the same host (secure socket scheme). Language and user agent are read on each
 * access, so a change of app language reaches later requests.
 */
class ChatNetworkConfigImpl @Inject constructor(
    @Named("BASE_API_URL") private val host: String,
    @Named("connection_config_language") private val languageProvider: Provider<String>,
    private val userAgentProvider: UserAgentProvider,
    override val authenticator: Authenticator,
    override val authorizationInterceptor: AuthorizationInterceptor,
    override val webSocketAuthController: WebSocketAuthController,
) : ChatNetworkConfig {

    override val chatApiUrl: String
        get() = host.trimEnd('/') + "/api/chat/"

    override val webSocketUrl: String
        get() = host.trimEnd('/').replaceFirst("https://", "wss://").replaceFirst("http://", "ws://") + "/api/chat/ws"

    override val language: String
        get() = languageProvider.get()

    override val userAgent: String
        get() = userAgentProvider.userAgent
}
