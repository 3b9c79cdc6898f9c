package com.norravia.common.deeplink

import com.norravia.common.deeplink.model.DeepLinkingData

/**
 * Builds the redirection of one link type from the link and its decoded data; null when the data
 * leads nowhere.
 */
fun interface RedirectionFactory {
    suspend fun createRedirection(url: String, data: DeepLinkingData): DeepLinkingRedirection?
}
