/*
 * Passes a scroll position to the fragment so it can track impressions.
 */
package pl.norravia.homefeed.ui

internal class ImpressionScrollListenerReference(
    private val receiver: HomeAdListFragment,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        return receiver.trackImpressions(position)
    }
}
