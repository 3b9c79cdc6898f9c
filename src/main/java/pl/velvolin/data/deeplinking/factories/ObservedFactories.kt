package pl.velvolin.data.deeplinking.factories

import com.norravia.common.deeplink.DeepLinkingFactorySet
import com.norravia.common.deeplink.RedirectionFactory
import javax.inject.Inject

/**
 * The user's saved ads and saved searches, both on the favourites tab.
 */
class ObservedFactories @Inject constructor() : DeepLinkingFactorySet {

    override val factoryMap: HashMap<String, RedirectionFactory> = hashMapOf(
        "myaccount:observed" to SavedAdsRedirectionFactory,
        "myaccount:observedsearches" to SavedSearchesRedirectionFactory,
    )
}
