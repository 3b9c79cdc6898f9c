/*
 * Sends the top bar's back tap to the activity's back dispatcher, doing nothing while no activity
 * is attached.
 */
package pl.velvolin.app.ad.fragment

internal class TopBarBackAction(
    private val fragment: AdFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
