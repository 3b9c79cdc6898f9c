/*
 * Callback that reports the ad page as hidden to the fragment's tracker helper.
 */
package pl.velvolin.app.ad.fragment

private class AdFragmentAdDescriptionHiddenAction(private val fragment: AdFragment): () -> Unit {
    override fun invoke() = fragment.trackerHelper.eventAdPageHidden()
}
