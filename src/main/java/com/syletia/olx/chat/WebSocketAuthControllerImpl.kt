package com.syletia.olx.chat

import com.norravia.common.auth.CredentialsExchange
import com.syletia.chat.WebSocketAuthController
import javax.inject.Inject
import kotlin.concurrent.thread
import okhttp3.Response

/**
 * The socket connects with the stored token; a refused connection (401) renews the credentials,
 * so the socket's next reconnect uses the new token. The renewal blocks on the network, so it runs
 * off the caller's (main) thread.
 */
class WebSocketAuthControllerImpl @Inject constructor(
    private val credentialsExchange: CredentialsExchange,
) : WebSocketAuthController {

    override fun getAccessToken(): String =
        credentialsExchange.getLatestCredentials().authorizationHeader.orEmpty()

    override fun handleFailure(response: Response) {
        if (response.code == HTTP_UNAUTHORIZED) {
            thread { runCatching { credentialsExchange.updateCredentials() } }
        }
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
