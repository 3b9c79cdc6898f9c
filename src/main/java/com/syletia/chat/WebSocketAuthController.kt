package com.syletia.chat

import okhttp3.Response

/**
 * The chat's web socket auth: the Authorization value it connects with, and what to do when the
 * socket fails with an answer from the server.
 */
interface WebSocketAuthController {

    fun getAccessToken(): String

    fun handleFailure(response: Response)
}
