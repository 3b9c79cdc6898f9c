/*
 * Builds an AdRemoveRedirection from a response decoded as DeepLinkAdIdTitleResponse, the same
 * payload type DeactivateAdRedirectionFactory reads.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkAdIdTitleResponse
import pl.velvolin.data.deeplinking.data.mapToDomain
import pl.velvolin.data.deeplinking.redirections.AdRemoveRedirection

class AdRemoveRedirectionFactory : RedirectionFactory<AdRemoveRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : AdRemoveRedirection
    {
        // The decoded response goes through mapToDomain before use, so the redirection gets the
        // mapped value rather than the raw response class. url and the push flag are not read.
        val title = RedirectionMapping.getDeepLinkingData(responseData,
                DeepLinkAdIdTitleResponse.serializer()).mapToDomain()
        return AdRemoveRedirection(title, dependenciesProvider)
    }
}
