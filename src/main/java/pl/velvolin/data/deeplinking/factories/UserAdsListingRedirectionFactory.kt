/*
 * Decodes responseData as DeepLinkingDataUserAd and wraps it, together with the dependencies
 * provider, in a UserAdsListingRedirection.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkingDataUserAd
import pl.velvolin.data.deeplinking.redirections.UserAdsListingRedirection

class UserAdsListingRedirectionFactory : RedirectionFactory<UserAdsListingRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : UserAdsListingRedirection
    {
        // The payload is handed over without mapToDomain, unlike in AdsListingRedirectionFactory.
        // Only responseData is read, and url and isFromPushNotification are ignored.
        val deepLinkingData = RedirectionMapping.getDeepLinkingData(responseData,
                DeepLinkingDataUserAd.serializer())
        return UserAdsListingRedirection(deepLinkingData, dependenciesProvider)
    }
}
