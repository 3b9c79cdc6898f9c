/*
 * Floating button check: true when the fragment's ad is active and the ad is either someone else's
 * or has no view-model message.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.common.data.openapi.extension.isActive

private class AdFragmentFloatingButtonActiveCheck(private val fragment: AdFragment): () -> Boolean {
    override fun invoke() = (!fragment.adViewModel.isOwnAd || fragment.adViewModel.getMessage() == null) && isActive(fragment.ad)
}
