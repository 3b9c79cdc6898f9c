/*
 * Wraps the fragment so invoking it runs the safe-deal availability check.
 */
package pl.velvolin.fragments.postad

// Method reference callbacks
private class VerifySafedealAvailabilityRef(private val fragment: PostAdFragment) : () -> Unit {
    override fun invoke() {
        fragment.verifySafedealAvailability()
    }
}
