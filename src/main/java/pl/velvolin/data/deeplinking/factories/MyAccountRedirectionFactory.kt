/*
 * Builds a MyAccountRedirection from responseData decoded as DeepLinkingTypeData, the same payload
 * type MyAnswersRedirectionFactory uses.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkingTypeData
import pl.velvolin.data.deeplinking.redirections.MyAccountRedirection

class MyAccountRedirectionFactory : RedirectionFactory<MyAccountRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : MyAccountRedirection
    {
        // The decoded data is passed on without mapping, unlike the ad factories that call
        // mapToDomain. The provider goes along unchanged, and url and isFromPushNotification are
        // unused.
        val deepLinkingData = RedirectionMapping.getDeepLinkingData(responseData,
                DeepLinkingTypeData.serializer())
        return MyAccountRedirection(deepLinkingData, dependenciesProvider)
    }
}
