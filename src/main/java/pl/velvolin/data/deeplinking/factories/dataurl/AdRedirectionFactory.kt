package pl.velvolin.data.deeplinking.factories.dataurl

import pl.velvolin.data.deeplinking.data.DeepLinkingDataUrl
import pl.velvolin.data.deeplinking.factories.RedirectionFactory
import pl.velvolin.data.deeplinking.redirections.AdRedirection

/**
 * Reads isFromPushNotification from the base class field, so it relies on the base entry point
 * having set it just before.
 */
class AdRedirectionFactory: BaseDataUrlRedirectionFactory<AdRedirection>() {
    /* AdRedirection also receives whether the deep link came from a push notification */

    override fun createRedirection(
        dataUrl: DeepLinkingDataUrl,
        dependenciesProvider: RedirectionFactory.DependenciesProvider
    ): AdRedirection = AdRedirection(dataUrl, dependenciesProvider, isFromPushNotification)
}
