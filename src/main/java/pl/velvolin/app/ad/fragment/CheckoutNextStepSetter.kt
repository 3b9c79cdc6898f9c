/*
 * Callback that assigns each lambda it receives to the fragment's checkoutNextStep property.
 */
package pl.velvolin.app.ad.fragment

internal class CheckoutNextStepSetter(
    private val fragment: AdFragment
) : Function1<() -> Unit, Unit> {
    override fun invoke(it: () -> Unit) {
        fragment.checkoutNextStep = it
    }
}
