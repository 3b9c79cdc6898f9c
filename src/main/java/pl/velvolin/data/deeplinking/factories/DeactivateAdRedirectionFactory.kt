/*
 * Creates a DeactivateAdRedirection from a DeepLinkAdIdTitleResponse payload. It takes the same
 * steps as AdRemoveRedirectionFactory and differs only in the redirection type it returns.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkAdIdTitleResponse
import pl.velvolin.data.deeplinking.data.mapToDomain
import pl.velvolin.data.deeplinking.redirections.DeactivateAdRedirection

class DeactivateAdRedirectionFactory : RedirectionFactory<DeactivateAdRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : DeactivateAdRedirection
    {
        // Only responseData matters: it is decoded, then mapped with mapToDomain, and the mapped
        // value plus the provider are handed to the redirection. url and isFromPushNotification
        // play no part.
        val title = RedirectionMapping.getDeepLinkingData(responseData,
                DeepLinkAdIdTitleResponse.serializer()).mapToDomain()
        return DeactivateAdRedirection(title, dependenciesProvider)
    }
}
