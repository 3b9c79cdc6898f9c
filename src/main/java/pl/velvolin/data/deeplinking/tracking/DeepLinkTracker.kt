package pl.velvolin.data.deeplinking.tracking

import com.norravia.common.deeplink.DeepLinkingRedirection

/**
 * Reports an opened deep link once its redirection is known.
 */
interface DeepLinkTracker {
    fun trackRedirection(deeplink: String, redirection: DeepLinkingRedirection)
}
