package pl.velvolin.data.deeplinking.factories

import android.net.Uri
import com.norravia.common.deeplink.DeepLinkingFactorySet
import com.norravia.common.deeplink.RedirectionFactory
import javax.inject.Inject

/**
 * A seller's feedback request: the link's `id` opens the feedback screen.
 */
class FeedbackFactories @Inject constructor() : DeepLinkingFactorySet {

    override val factoryMap: HashMap<String, RedirectionFactory> = hashMapOf(
        "feedback" to FeedbackRedirectionFactory,
    )

    companion object {
        /** The first value of query parameter [name] of [url]; null when it has none. */
        fun getParameterFromUrl(url: String, name: String): String? =
            Uri.parse(url).takeIf { it.isHierarchical }?.getQueryParameter(name)
    }
}
