package pl.velvolin.data.deeplinking.factories

import com.norravia.common.deeplink.DeepLinkingFactorySet
import com.norravia.common.deeplink.RedirectionFactory
import javax.inject.Inject

/**
 * The app's own screens that a link names without data: the main screen, the app's settings, and
 * a page that only the browser shows.
 */
class CoreFactories @Inject constructor() : DeepLinkingFactorySet {

    override val factoryMap: HashMap<String, RedirectionFactory> = hashMapOf(
        "index:index" to openBottomNavigation,
        "myaccount:settings" to openAppSettings,
        "browser" to browserFactory,
    )
}
