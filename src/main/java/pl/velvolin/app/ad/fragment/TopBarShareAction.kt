/*
 * Tracks a share and then opens a chooser for sharing the ad's title and url as text.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.common.util.IntentOpenHelper

internal class TopBarShareAction(
    private val fragment: AdFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.trackerHelper.eventShareAd()
        // requireContext throws when the fragment is detached, and by then the share event has
        // already been tracked.
        fragment.startActivity(
            IntentOpenHelper.generateShareTextWithChooser(
                fragment.requireContext(),
                fragment.ad.title,
                fragment.ad.url
            )
        )
    }
}
