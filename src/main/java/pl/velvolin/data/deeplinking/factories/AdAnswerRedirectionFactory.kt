/*
 * Turns a deep-link response into an AdAnswerRedirection by decoding responseData as
 * DeepLinkingDataConversation and passing the result on together with the dependencies provider.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkingDataConversation
import pl.velvolin.data.deeplinking.redirections.AdAnswerRedirection

class AdAnswerRedirectionFactory : RedirectionFactory<AdAnswerRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : AdAnswerRedirection
    {
        // Only responseData is read, and url and isFromPushNotification are unused. The kotlinx
        // serializer of DeepLinkingDataConversation fixes the shape the payload must have.
        val deepLinkingData = RedirectionMapping.getDeepLinkingData(responseData,
                DeepLinkingDataConversation.serializer())
        return AdAnswerRedirection(deepLinkingData, dependenciesProvider)
    }
}
