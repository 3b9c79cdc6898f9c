package pl.velvolin.data.deeplinking.tracking

import pl.velvolin.data.deeplinking.redirections.DeepLinkingRedirection

/**
 * Reports an opened deep link once its redirection is known.
 */
interface DeepLinkTracker {
    fun trackRedirection(deeplink: String, redirection: DeepLinkingRedirection)
}
