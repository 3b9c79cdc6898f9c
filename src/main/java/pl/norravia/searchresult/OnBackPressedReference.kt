/*
 * Function object that triggers the given activity's back press when invoked.
 */
package pl.norravia.searchresult

import androidx.fragment.app.FragmentActivity

internal class OnBackPressedReference(
    private val receiver: FragmentActivity,
) : (() -> Unit) {
    override fun invoke() = receiver.onBackPressed()
}
