/*
 * Adapts an injected provider into a no-argument function; each call returns whatever
 * HomeFeedAdsPagingSource the provider currently hands out.
 */
package com.norravia.homefeed

import com.norravia.homefeed.ads.HomeFeedAdsPagingSource
import javax.inject.Provider

private class HomeFeedViewModelCurrentPagingSourceFactory1(
    private val provider: Provider<HomeFeedAdsPagingSource>
): Function0<HomeFeedAdsPagingSource> {
    override fun invoke(): HomeFeedAdsPagingSource {
        return provider.get()
    }
}
