/*
 * Callback that reports the ad page as uncovered to the fragment's tracker helper.
 */
package pl.velvolin.app.ad.fragment

private class AdFragmentAdDescriptionUncoverAction(private val fragment: AdFragment): () -> Unit {
    override fun invoke() = fragment.trackerHelper.eventAdPageUncover()
}
