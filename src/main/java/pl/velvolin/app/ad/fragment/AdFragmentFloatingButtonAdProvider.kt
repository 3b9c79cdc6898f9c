/*
 * Supplier that returns the fragment's current ad on each call; the result may be null.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.common.data.openapi.Ad

private class AdFragmentFloatingButtonAdProvider(private val fragment: AdFragment): () -> Ad? {
    override fun invoke() = fragment.ad
}
