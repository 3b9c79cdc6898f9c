/*
 * Function object that asks the fragment to verify safedeal availability when invoked.
 */
package pl.velvolin.fragments.postad

internal class VerifySafedealAvailabilityCallback(
    private val fragment: PostAdFragment
) : () -> Unit {
    override fun invoke() {
        fragment.verifySafedealAvailability()
    }
}
