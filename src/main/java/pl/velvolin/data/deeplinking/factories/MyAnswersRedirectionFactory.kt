/*
 * Creates a MyAnswersRedirection from a DeepLinkingTypeData payload and the dependencies provider,
 * following the same steps as MyAccountRedirectionFactory.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkingTypeData
import pl.velvolin.data.deeplinking.redirections.MyAnswersRedirection

class MyAnswersRedirectionFactory : RedirectionFactory<MyAnswersRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : MyAnswersRedirection
    {
        // responseData is the only input read. The decoded object is handed over as is, so the
        // redirection gets exactly the shape DeepLinkingTypeData declares.
        val deepLinkingData = RedirectionMapping.getDeepLinkingData(responseData,
                DeepLinkingTypeData.serializer())
        return MyAnswersRedirection(deepLinkingData, dependenciesProvider)
    }
}
