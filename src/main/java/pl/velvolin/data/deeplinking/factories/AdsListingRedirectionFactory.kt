/*
 * Decodes responseData as DeepLinkAdListingResponse and wraps the mapped result in an
 * AdsListingRedirection that also holds the dependencies provider.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkAdListingResponse
import pl.velvolin.data.deeplinking.data.mapToDomain
import pl.velvolin.data.deeplinking.redirections.AdsListingRedirection

class AdsListingRedirectionFactory : RedirectionFactory<AdsListingRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : AdsListingRedirection
    {
        // Decoding and mapToDomain run here, before the redirection exists. Any exception thrown
        // while decoding or mapping leaves the factory without returning a redirection. url and
        // the push flag are ignored.
        val listing = RedirectionMapping.getDeepLinkingData(responseData,
                DeepLinkAdListingResponse.serializer()).mapToDomain()
        return AdsListingRedirection(listing, dependenciesProvider)
    }
}
