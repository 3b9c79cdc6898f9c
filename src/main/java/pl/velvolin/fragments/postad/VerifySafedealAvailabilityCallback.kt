/*
 * Callback object that triggers the fragment's safe-deal availability check when invoked.
 */
package pl.velvolin.fragments.postad

private class VerifySafedealAvailabilityCallback(
    private val fragment: PostAdFragment
) : () -> Unit {
    override fun invoke() { fragment.verifySafedealAvailability() }
}
