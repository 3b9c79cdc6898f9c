/*
 * Adapts the fragment's apply-to-offer click handler into a no-argument callback.
 */
package pl.velvolin.app.ad.fragment

internal class ApplyToOfferAction(
    private val fragment: AdFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.applyToOfferClickListener()
    }
}
