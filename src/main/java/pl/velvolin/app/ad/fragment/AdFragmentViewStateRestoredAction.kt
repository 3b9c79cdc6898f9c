/*
 * Callback that makes the fragment track an ad view each time it is invoked.
 */
package pl.velvolin.app.ad.fragment

private class AdFragmentViewStateRestoredAction(private val fragment: AdFragment): () -> Unit {
    override fun invoke() = fragment.trackAdView()
}
